/*
 * Binds the dialog_delete_account_confirmation layout, whose required children are two buttons,
 * btnNo and btnYes. The static inflate overloads create the view tree and pass its root to bind,
 * which finds both buttons by ID beneath the root and either wraps them with the root or throws a
 * NullPointerException carrying the missing ID's resource name.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

/**
 * Binding for dialog_delete_account_confirmation. The root is resized by the dialog, so it
 * must be laid out with MarginLayoutParams.
 */
public final class DialogDeleteAccountConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  /**
   * All three references arrive non-null from bind; nothing else can call this constructor.
   */
  private DialogDeleteAccountConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNo, @NonNull Button btnYes) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteAccountConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root has no layout params until someone adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAccountConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params; the view is added
    // below only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_delete_account_confirmation, parent, false);
    // A true flag requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAccountConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // btnNo is searched first, so if both buttons are missing, only btnNo appears in the error.
      id = R.id.btnNo;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only
      // below it. A root that is not a ConstraintLayout throws ClassCastException here.
      return new DialogDeleteAccountConfirmationBinding((ConstraintLayout) rootView, btnNo, btnYes);
    }
    // Reached only after a break; id then names the first missing view, and the views
    // after it were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so a caller
    // catching failures must expect that type, with the resource name in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
