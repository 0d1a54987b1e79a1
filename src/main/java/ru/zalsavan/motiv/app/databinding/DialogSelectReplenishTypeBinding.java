/*
 * Binds dialog_select_replenish_type: four MaterialCardView children and a close icon, all
 * required. Both inflate overloads end in bind, which resolves the five children in a fixed order
 * beneath the root and builds the binding only if none is missing. Callers reach each card through
 * its final field, for example to set a click listener, and show getRoot as the dialog content.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.zalsavan.motiv.app.R;

/**
 * Binding for dialog_select_replenish_type: one card per payment method and a close icon.
 */
public final class DialogSelectReplenishTypeBinding implements ViewBinding {
  /**
   * Held as ConstraintLayout; bind casts the passed view to it after all children are found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four card fields share the MaterialCardView type, so a view with one of these IDs but
   * another class throws ClassCastException during bind.
   */
  @NonNull
  public final MaterialCardView cvBc;

  @NonNull
  public final MaterialCardView cvGpay;

  @NonNull
  public final MaterialCardView cvSbp;

  @NonNull
  public final MaterialCardView cvSbpNew;

  @NonNull
  public final ImageView ivClose;

  /**
   * Arguments are positional and four share a type, so an order mix-up among cvBc, cvGpay, cvSbp
   * and cvSbpNew would compile without error; bind is the only caller.
   */
  private DialogSelectReplenishTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvBc, @NonNull MaterialCardView cvGpay,
      @NonNull MaterialCardView cvSbp, @NonNull MaterialCardView cvSbpNew,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.cvBc = cvBc;
    this.cvGpay = cvGpay;
    this.cvSbp = cvSbp;
    this.cvSbpNew = cvSbpNew;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectReplenishTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectReplenishTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params; the view is added
    // below only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_replenish_type, parent, false);
    // A true flag with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the same root either way; attaching does not widen its search.
    return bind(root);
  }

  @NonNull
  public static DialogSelectReplenishTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Order is cvBc, cvGpay, cvSbp, cvSbpNew, then ivClose; the first failure ends the search,
      // and later IDs are never checked.
      id = R.id.cvBc;
      MaterialCardView cvBc = ViewBindings.findChildViewById(rootView, id);
      if (cvBc == null) {
        break missingId;
      }

      id = R.id.cvGpay;
      MaterialCardView cvGpay = ViewBindings.findChildViewById(rootView, id);
      if (cvGpay == null) {
        break missingId;
      }

      id = R.id.cvSbp;
      MaterialCardView cvSbp = ViewBindings.findChildViewById(rootView, id);
      if (cvSbp == null) {
        break missingId;
      }

      id = R.id.cvSbpNew;
      MaterialCardView cvSbpNew = ViewBindings.findChildViewById(rootView, id);
      if (cvSbpNew == null) {
        break missingId;
      }

      // Checked last, so a missing ivClose is reported only when all four cards were found.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only
      // below it. A root that is not a ConstraintLayout throws ClassCastException here.
      return new DialogSelectReplenishTypeBinding((ConstraintLayout) rootView, cvBc, cvGpay, cvSbp,
          cvSbpNew, ivClose);
    }
    // Reached only after a break; id then names the first missing view, and the views
    // after it were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with cvSbp absent, id is R.id.cvSbp when the search stops, so the message names
    // cvSbp even if cvSbpNew or ivClose is also missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
