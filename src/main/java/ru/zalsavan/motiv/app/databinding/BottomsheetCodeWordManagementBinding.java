/*
 * Binds the code word management bottom sheet. inflate creates the view tree from its layout, and
 * bind collects the continue button, its loader and the two included action cards into one object.
 * Each card is bound by handing its view to ActionCardItemBinding. A missing card or button is
 * reported here; anything that card binding throws passes straight out. Callers show getRoot and
 * drive the sheet through the fields.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.zalsavan.motiv.app.R;

/**
 * Binding for bottomsheet_code_word_management. cardActionChange and cardActionDelete are
 * bindings of two included action_card_item layouts, not views.
 */
public final class BottomsheetCodeWordManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  /**
   * A ProgressBar held next to the button; the binding sets no visibility, so showing one or the
   * other is up to the caller.
   */
  @NonNull
  public final ProgressBar btnLoader;

  /**
   * A nested binding, not a view. Its children are reached through it, and
   * cardActionChange.getRoot() gives the card view itself.
   */
  @NonNull
  public final ActionCardItemBinding cardActionChange;

  @NonNull
  public final ActionCardItemBinding cardActionDelete;

  /**
   * Private, so instances come only from bind, with all four parts present.
   */
  private BottomsheetCodeWordManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull ProgressBar btnLoader,
      @NonNull ActionCardItemBinding cardActionChange,
      @NonNull ActionCardItemBinding cardActionDelete) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnLoader = btnLoader;
    this.cardActionChange = cardActionChange;
    this.cardActionDelete = cardActionDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetCodeWordManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attach; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetCodeWordManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params; the view is added
    // below only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_code_word_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetCodeWordManagementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // findChildViewById searches every descendant of the root, so the included cards are found at
    // any depth.
    missingId: {
      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnLoader;
      ProgressBar btnLoader = ViewBindings.findChildViewById(rootView, id);
      if (btnLoader == null) {
        break missingId;
      }

      // The included layout is found by the id set on its <include> tag and then bound
      // in place; its own binding reports its own missing children.
      id = R.id.cardActionChange;
      View cardActionChange = ViewBindings.findChildViewById(rootView, id);
      if (cardActionChange == null) {
        break missingId;
      }
      // The card is bound right after it is found and before the next lookup. A card whose own
      // children fail to bind throws before cardActionDelete is even checked.
      ActionCardItemBinding binding_cardActionChange = ActionCardItemBinding.bind(cardActionChange);

      id = R.id.cardActionDelete;
      View cardActionDelete = ViewBindings.findChildViewById(rootView, id);
      if (cardActionDelete == null) {
        break missingId;
      }
      // Both cards use the ActionCardItemBinding type, but each field holds its own instance over
      // a separate copy of the included layout.
      ActionCardItemBinding binding_cardActionDelete = ActionCardItemBinding.bind(cardActionDelete);

      // The root is cast rather than looked up, because findChildViewById searches only
      // below it. A root that is not a ConstraintLayout throws ClassCastException here.
      return new BottomsheetCodeWordManagementBinding((ConstraintLayout) rootView, btnContinue,
          btnLoader, binding_cardActionChange, binding_cardActionDelete);
    }
    // Reached only after a break; id then names the first missing view, and the views
    // after it were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // id here is one of the four ids tried above. Once a card view is found, errors from its own
    // bind never reach this line; they leave the method directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
