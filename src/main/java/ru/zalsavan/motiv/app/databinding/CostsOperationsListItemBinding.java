/*
 * Gives typed access to the seven required children of the costs_operations_list_item layout under
 * its ConstraintLayout root. inflate creates the views and forwards the root to bind. bind checks
 * the children one by one in field order and calls the private constructor only when all seven
 * exist. The result exposes the root through getRoot and each child as a final public field, so no
 * repeated lookups are needed while the item is shown.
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

import com.google.android.material.card.MaterialCardView;

import ru.zalsavan.motiv.app.R;

public final class CostsOperationsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView colorCircleOperation;

  @NonNull
  public final MaterialCardView cvAboutService;

  @NonNull
  public final MaterialCardView cvAboutTariff;

  @NonNull
  public final ImageView iconOperationCosts;

  @NonNull
  public final TextView tvCostsOperationName;

  @NonNull
  public final TextView tvDescriptionOperationCosts;

  @NonNull
  public final TextView tvSumOperation;

  private CostsOperationsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView colorCircleOperation, @NonNull MaterialCardView cvAboutService,
      @NonNull MaterialCardView cvAboutTariff, @NonNull ImageView iconOperationCosts,
      @NonNull TextView tvCostsOperationName, @NonNull TextView tvDescriptionOperationCosts,
      @NonNull TextView tvSumOperation) {
    this.rootView = rootView;
    this.colorCircleOperation = colorCircleOperation;
    this.cvAboutService = cvAboutService;
    this.cvAboutTariff = cvAboutTariff;
    this.iconOperationCosts = iconOperationCosts;
    this.tvCostsOperationName = tvCostsOperationName;
    this.tvDescriptionOperationCosts = tvDescriptionOperationCosts;
    this.tvSumOperation = tvSumOperation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, for callers that add the root to a container
   * later.
   */
  @NonNull
  public static CostsOperationsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CostsOperationsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the item root that bind expects; when
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.costs_operations_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast on the first missing id. A layout lacking both cv_about_service and tvSumOperation
   * reports only cv_about_service, the earlier lookup.
   */
  @NonNull
  public static CostsOperationsListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id local is set before each search, so a break leaves it pointing at the view that was
    // not found.
    missingId: {
      id = R.id.colorCircleOperation;
      ImageView colorCircleOperation = ViewBindings.findChildViewById(rootView, id);
      if (colorCircleOperation == null) {
        break missingId;
      }

      id = R.id.cv_about_service;
      MaterialCardView cvAboutService = ViewBindings.findChildViewById(rootView, id);
      if (cvAboutService == null) {
        break missingId;
      }

      id = R.id.cv_about_tariff;
      MaterialCardView cvAboutTariff = ViewBindings.findChildViewById(rootView, id);
      if (cvAboutTariff == null) {
        break missingId;
      }

      id = R.id.icon_operation_costs;
      ImageView iconOperationCosts = ViewBindings.findChildViewById(rootView, id);
      if (iconOperationCosts == null) {
        break missingId;
      }

      id = R.id.tvCostsOperationName;
      TextView tvCostsOperationName = ViewBindings.findChildViewById(rootView, id);
      if (tvCostsOperationName == null) {
        break missingId;
      }

      id = R.id.tvDescriptionOperationCosts;
      TextView tvDescriptionOperationCosts = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionOperationCosts == null) {
        break missingId;
      }

      id = R.id.tvSumOperation;
      TextView tvSumOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvSumOperation == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all seven
      // lookups succeed.
      return new CostsOperationsListItemBinding((ConstraintLayout) rootView, colorCircleOperation,
          cvAboutService, cvAboutTariff, iconOperationCosts, tvCostsOperationName,
          tvDescriptionOperationCosts, tvSumOperation);
    }
    // The message carries the id's resource name rather than its number, for example ending in
    // icon_operation_costs when that ImageView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
