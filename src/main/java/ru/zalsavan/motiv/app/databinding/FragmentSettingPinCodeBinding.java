/*
 * Binds the views of the fragment_setting_pin_code layout to typed fields. The inflate methods
 * build the view tree and pass its root to bind, which looks up each required child by id and only
 * then calls the private constructor, so every instance holds all five views. getRoot returns the
 * root to use as the fragment's content.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

public final class FragmentSettingPinCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnChangePin;

  @NonNull
  public final TextView pinCodeInput;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final ToggleButton tgActivatePinCode;

  @NonNull
  public final View view;

  private FragmentSettingPinCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnChangePin, @NonNull TextView pinCodeInput,
      @NonNull TextView textView16, @NonNull ToggleButton tgActivatePinCode, @NonNull View view) {
    this.rootView = rootView;
    this.btnChangePin = btnChangePin;
    this.pinCodeInput = pinCodeInput;
    this.textView16 = textView16;
    this.tgActivatePinCode = tgActivatePinCode;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The root is added by hand below, so a caller passing true for
    // attachToParent must also pass a non-null parent.
    View root = inflater.inflate(R.layout.fragment_setting_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingPinCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so breaking out of this labelled block leaves id
    // holding the first missing view's id. Lookups stop at that first miss.
    missingId: {
      id = R.id.btn_change_pin;
      TextView btnChangePin = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePin == null) {
        break missingId;
      }

      id = R.id.pin_code_input;
      TextView pinCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeInput == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.tgActivatePinCode;
      ToggleButton tgActivatePinCode = ViewBindings.findChildViewById(rootView, id);
      if (tgActivatePinCode == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentSettingPinCodeBinding((ConstraintLayout) rootView, btnChangePin,
          pinCodeInput, textView16, tgActivatePinCode, view);
    }
    // getResourceName gives the full name in package:type/entry form, for example ending in
    // id/view when the last lookup fails, which makes the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
