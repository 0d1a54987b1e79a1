/*
 * Binds the replenichment_item layout to typed fields: a ConstraintLayout root with a Guideline,
 * four text views and a plain View. inflate builds the tree and calls bind. bind looks up the
 * children by id in order and either returns a binding or throws, naming the first id not found.
 * The root is stored twice, as rootView and as lvMainHolder.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

public final class ReplenichmentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held like any other view, although a Guideline only positions constraints and is not drawn.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ConstraintLayout lvMainHolder;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGateway;

  @NonNull
  public final TextView tvMonthDivider;

  @NonNull
  public final TextView tvSum;

  /**
   * Typed as a plain View, so the lookup accepts any view class with this id.
   */
  @NonNull
  public final View view3;

  private ReplenichmentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull ConstraintLayout lvMainHolder,
      @NonNull TextView tvDate, @NonNull TextView tvGateway, @NonNull TextView tvMonthDivider,
      @NonNull TextView tvSum, @NonNull View view3) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.lvMainHolder = lvMainHolder;
    this.tvDate = tvDate;
    this.tvGateway = tvGateway;
    this.tvMonthDivider = tvMonthDivider;
    this.tvSum = tvSum;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplenichmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplenichmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns this layout root for bind even when a parent is given; attachment
    // follows through addView and needs parent to be non-null.
    View root = inflater.inflate(R.layout.replenichment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplenichmentItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // The guideline lookup runs before the root cast, so a missing guideline1 is reported even
      // if the root has the wrong type.
      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      // lvMainHolder is the root itself, cast rather than looked up; a root that is not a
      // ConstraintLayout throws ClassCastException here, before tvDate is checked.
      ConstraintLayout lvMainHolder = (ConstraintLayout) rootView;

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvGateway;
      TextView tvGateway = ViewBindings.findChildViewById(rootView, id);
      if (tvGateway == null) {
        break missingId;
      }

      id = R.id.tvMonthDivider;
      TextView tvMonthDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDivider == null) {
        break missingId;
      }

      id = R.id.tvSum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      // view3 is checked last, so it is reported only when every other child was found.
      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // rootView and lvMainHolder receive the same object.
      return new ReplenichmentItemBinding((ConstraintLayout) rootView, guideline1, lvMainHolder,
          tvDate, tvGateway, tvMonthDivider, tvSum, view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
