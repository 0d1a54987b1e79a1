/*
 * Binds the dialog_bank_apps layout, whose RelativeLayout root holds a barrier, a no-apps card,
 * two images, a nested scroll view, a RecyclerView and three text views. inflate creates the tree
 * and hands the root to bind. bind finds nine children by id and reuses the root as containerSbp
 * before calling the private constructor. Callers get the root through getRoot and each child
 * through a final public field. bind throws if any of the nine ids is absent, so a partial binding
 * never exists.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

public final class DialogBankAppsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * Holds the same object as rootView, so it is another name for the root rather than a separate
   * nested container.
   */
  @NonNull
  public final RelativeLayout containerSbp;

  @NonNull
  public final CardView cvNoApps;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgSbp;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCompletePayment;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNoApps;

  private DialogBankAppsBinding(@NonNull RelativeLayout rootView, @NonNull Barrier barrier,
      @NonNull RelativeLayout containerSbp, @NonNull CardView cvNoApps, @NonNull ImageView imgArrow,
      @NonNull ImageView imgSbp, @NonNull NestedScrollView nestedScroll,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCompletePayment,
      @NonNull TextView tvHint, @NonNull TextView tvNoApps) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.containerSbp = containerSbp;
    this.cvNoApps = cvNoApps;
    this.imgArrow = imgArrow;
    this.imgSbp = imgSbp;
    this.nestedScroll = nestedScroll;
    this.recyclerView = recyclerView;
    this.tvCompletePayment = tvCompletePayment;
    this.tvHint = tvHint;
    this.tvNoApps = tvNoApps;
  }

  /**
   * Returns RelativeLayout because this layout's root is one, and bind casts the root to that
   * type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBankAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBankAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the dialog root, while a given parent still supplies
    // layout params. Attachment happens afterwards through addView, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_bank_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBankAppsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.barrier;
      // The Barrier is a ConstraintLayout helper view, but it is required like any other child;
      // its absence stops bind just as a missing TextView would.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by search, so it is never reported missing. A root
      // that is not a RelativeLayout throws ClassCastException here once barrier has been found.
      RelativeLayout containerSbp = (RelativeLayout) rootView;

      id = R.id.cvNoApps;
      CardView cvNoApps = ViewBindings.findChildViewById(rootView, id);
      if (cvNoApps == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgSbp;
      ImageView imgSbp = ViewBindings.findChildViewById(rootView, id);
      if (imgSbp == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCompletePayment;
      TextView tvCompletePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletePayment == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvNoApps;
      TextView tvNoApps = ViewBindings.findChildViewById(rootView, id);
      if (tvNoApps == null) {
        break missingId;
      }

      // rootView and containerSbp receive the same object, cast twice to RelativeLayout.
      return new DialogBankAppsBinding((RelativeLayout) rootView, barrier, containerSbp, cvNoApps,
          imgArrow, imgSbp, nestedScroll, recyclerView, tvCompletePayment, tvHint, tvNoApps);
    }
    // id was last written before the failed search, so the message names, for example, the
    // recyclerView entry when that list is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
