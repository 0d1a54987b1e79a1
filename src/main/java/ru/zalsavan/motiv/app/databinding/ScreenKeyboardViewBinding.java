/*
 * Wraps an inflated PIN keypad and keeps typed references to its twelve keys, so callers need no
 * view lookups of their own. Either inflate overload builds the tree from
 * R.layout.screen_keyboard_view and passes it to bind; a caller that already has the tree calls
 * bind directly. bind searches for each key under the root in a fixed order and throws at the
 * first one it cannot find. The root is cast and the instance built only when all twelve keys are
 * found. The fields are final and set once, so a binding describes one view tree for its whole
 * life.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

/**
 * Binding for screen_keyboard_view, the PIN keypad included by the PIN screens: ten digit
 * keys, a delete key and a fingerprint key.
 */
public final class ScreenKeyboardViewBinding implements ViewBinding {
  /**
   * The GridLayout that holds every key, reachable only through getRoot, so callers add or remove
   * the whole keypad as one view.
   */
  @NonNull
  private final GridLayout rootView;

  /**
   * Typed as ImageButton, unlike the digit keys; bind's lookup must return this type or the
   * assignment fails.
   */
  @NonNull
  public final ImageButton btnFingerprint;

  /**
   * Same ImageButton type as btnFingerprint, and just as required: a layout without it cannot be
   * bound.
   */
  @NonNull
  public final ImageButton delete;

  /**
   * number0 to number9 are ten separate required Buttons, one per digit, each found by its own id.
   */
  @NonNull
  public final Button number0;

  @NonNull
  public final Button number1;

  @NonNull
  public final Button number2;

  @NonNull
  public final Button number3;

  @NonNull
  public final Button number4;

  @NonNull
  public final Button number5;

  @NonNull
  public final Button number6;

  @NonNull
  public final Button number7;

  @NonNull
  public final Button number8;

  @NonNull
  public final Button number9;

  /**
   * Private, so every instance comes from bind, which passes only views it has actually found.
   */
  private ScreenKeyboardViewBinding(@NonNull GridLayout rootView,
      @NonNull ImageButton btnFingerprint, @NonNull ImageButton delete, @NonNull Button number0,
      @NonNull Button number1, @NonNull Button number2, @NonNull Button number3,
      @NonNull Button number4, @NonNull Button number5, @NonNull Button number6,
      @NonNull Button number7, @NonNull Button number8, @NonNull Button number9) {
    this.rootView = rootView;
    this.btnFingerprint = btnFingerprint;
    this.delete = delete;
    this.number0 = number0;
    this.number1 = number1;
    this.number2 = number2;
    this.number3 = number3;
    this.number4 = number4;
    this.number5 = number5;
    this.number6 = number6;
    this.number7 = number7;
    this.number8 = number8;
    this.number9 = number9;
  }

  /**
   * Returns the root typed as GridLayout rather than View, so callers can use grid methods without
   * a cast.
   */
  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout attributes have nothing to build params against, and
   * attachToParent is false, so no parent is needed.
   */
  @NonNull
  public static ScreenKeyboardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenKeyboardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params; the view is added
    // below only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_keyboard_view, parent, false);
    // True together with a null parent fails here with NullPointerException, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing key is reported only once the view is already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static ScreenKeyboardViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break leaves exactly that id for the
    // message below. Example: if btnFingerprint and delete are found but number0 is not, the third
    // check breaks and the message names number0.
    missingId: {
      // This order, not the order of the keys in the layout, decides which id is reported when
      // several keys are missing.
      id = R.id.btnFingerprint;
      ImageButton btnFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (btnFingerprint == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.number0;
      Button number0 = ViewBindings.findChildViewById(rootView, id);
      if (number0 == null) {
        break missingId;
      }

      id = R.id.number1;
      Button number1 = ViewBindings.findChildViewById(rootView, id);
      if (number1 == null) {
        break missingId;
      }

      id = R.id.number2;
      Button number2 = ViewBindings.findChildViewById(rootView, id);
      if (number2 == null) {
        break missingId;
      }

      id = R.id.number3;
      Button number3 = ViewBindings.findChildViewById(rootView, id);
      if (number3 == null) {
        break missingId;
      }

      id = R.id.number4;
      Button number4 = ViewBindings.findChildViewById(rootView, id);
      if (number4 == null) {
        break missingId;
      }

      id = R.id.number5;
      Button number5 = ViewBindings.findChildViewById(rootView, id);
      if (number5 == null) {
        break missingId;
      }

      id = R.id.number6;
      Button number6 = ViewBindings.findChildViewById(rootView, id);
      if (number6 == null) {
        break missingId;
      }

      id = R.id.number7;
      Button number7 = ViewBindings.findChildViewById(rootView, id);
      if (number7 == null) {
        break missingId;
      }

      id = R.id.number8;
      Button number8 = ViewBindings.findChildViewById(rootView, id);
      if (number8 == null) {
        break missingId;
      }

      id = R.id.number9;
      Button number9 = ViewBindings.findChildViewById(rootView, id);
      if (number9 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only
      // below it. A root that is not a GridLayout throws ClassCastException here.
      return new ScreenKeyboardViewBinding((GridLayout) rootView, btnFingerprint, delete, number0,
          number1, number2, number3, number4, number5, number6, number7, number8, number9);
    }
    // Reached only after a break; id then names the first missing view, and the views
    // after it were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the full resource name of the missing id, in the form
    // package:id/number0.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
