/*
 * Binds dialog_google_pay: two image views (ivClose and ivGpay) and two text views (tvPhone and
 * tvSum), all required. Inflation always goes through the three-argument inflate, which attaches
 * the root to the parent only on request and then calls bind. bind resolves the four children in a
 * fixed order beneath the root and builds the binding once all are present, so the public fields
 * never hold null.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

/**
 * Binding for dialog_google_pay: phone and sum texts, the Google Pay image button and a close
 * icon.
 */
public final class DialogGooglePayBinding implements ViewBinding {
  /**
   * Returned by getRoot; held separately, since findChildViewById never returns the root itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGpay;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSum;

  /**
   * Private; bind is the only caller, and it passes only references it has already checked.
   */
  private DialogGooglePayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivGpay, @NonNull TextView tvPhone, @NonNull TextView tvSum) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivGpay = ivGpay;
    this.tvPhone = tvPhone;
    this.tvSum = tvSum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGooglePayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGooglePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params; the view is added
    // below only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_google_pay, parent, false);
    // parent is dereferenced only on this branch, so a null parent is allowed when the flag is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGooglePayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Order is ivClose, ivGpay, tvPhone, tvSum; each step overwrites id before searching, so the
      // error path always knows which lookup failed.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGpay;
      ImageView ivGpay = ViewBindings.findChildViewById(rootView, id);
      if (ivGpay == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      // Reached only when both image views were found; a missing tvPhone stops the search before
      // tvSum is tried.
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvSum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only
      // below it. A root that is not a ConstraintLayout throws ClassCastException here.
      return new DialogGooglePayBinding((ConstraintLayout) rootView, ivClose, ivGpay, tvPhone,
          tvSum);
    }
    // Reached only after a break; id then names the first missing view, and the views
    // after it were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout lacking tvSum alone reaches this line with id equal to R.id.tvSum, and the
    // message reports its package-qualified resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
