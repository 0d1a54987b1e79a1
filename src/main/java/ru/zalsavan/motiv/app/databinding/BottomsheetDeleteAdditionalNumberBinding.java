/*
 * Inflates the bottomsheet_delete_additional_number layout and holds typed references to its three
 * required children. Both inflate overloads end in bind, which resolves each child by ID under the
 * root and builds the binding only when all three are found; otherwise it throws, naming the first
 * missing ID. Callers use getRoot as the content view and the public fields to set text and
 * listeners.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

/**
 * Binding for bottomsheet_delete_additional_number: the confirmation text and the unlink and
 * cancel buttons.
 */
public final class BottomsheetDeleteAdditionalNumberBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout; bind casts the root once, so getRoot can return this
   * narrower type instead of plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnUnlink;

  @NonNull
  public final TextView tvInfoText;

  /**
   * Private, so every instance comes from bind after all lookups succeeded, which is what keeps
   * the NonNull fields true.
   */
  private BottomsheetDeleteAdditionalNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnUnlink, @NonNull TextView tvInfoText) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnUnlink = btnUnlink;
    this.tvInfoText = tvInfoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetDeleteAdditionalNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout_ attributes produce no layout params, and a
    // container that adds it later falls back to its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetDeleteAdditionalNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params; the view is added
    // below only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_delete_additional_number, parent, false);
    // Passing true with a null parent fails here with a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetDeleteAdditionalNumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // IDs are tried in alphabetical order, so when several views are missing, the message names
      // btnCancel before btnUnlink or tvInfoText.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnUnlink;
      Button btnUnlink = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlink == null) {
        break missingId;
      }

      id = R.id.tvInfoText;
      TextView tvInfoText = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only
      // below it. A root that is not a ConstraintLayout throws ClassCastException here.
      return new BottomsheetDeleteAdditionalNumberBinding((ConstraintLayout) rootView, btnCancel,
          btnUnlink, tvInfoText);
    }
    // Reached only after a break; id then names the first missing view, and the views
    // after it were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
