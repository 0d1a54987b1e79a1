/*
 * Gives the period-selection dialog typed access to its cancel button and its RecyclerView list.
 * inflate builds the tree from R.layout.select_period_costs_dialog, adds it to a parent only on
 * request, and passes it to bind. bind checks btnCancel, then rvPeriodCosts, and throws naming the
 * first one absent. Only a complete tree yields an instance, and its fields never change
 * afterwards.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

/**
 * Binding for select_period_costs_dialog: the list of periods and a cancel button.
 */
public final class SelectPeriodCostsDialogBinding implements ViewBinding {
  /**
   * The dialog's top-level layout; getRoot returns it already typed, so no cast is needed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final RecyclerView rvPeriodCosts;

  /**
   * Private, so every instance has passed bind's checks.
   */
  private SelectPeriodCostsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull RecyclerView rvPeriodCosts) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.rvPeriodCosts = rvPeriodCosts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout attributes are not applied; the container the dialog is
   * shown in decides its size.
   */
  @NonNull
  public static SelectPeriodCostsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPeriodCostsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params; the view is added
    // below only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.select_period_costs_dialog, parent, false);
    // True together with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after any attach, so a failing bind can leave the view already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static SelectPeriodCostsDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing btnCancel breaks before the RecyclerView is searched, so when both are absent the
    // message names only btnCancel.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.rvPeriodCosts;
      RecyclerView rvPeriodCosts = ViewBindings.findChildViewById(rootView, id);
      if (rvPeriodCosts == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only
      // below it. A root that is not a ConstraintLayout throws ClassCastException here.
      return new SelectPeriodCostsDialogBinding((ConstraintLayout) rootView, btnCancel,
          rvPeriodCosts);
    }
    // Reached only after a break; id then names the first missing view, and the views
    // after it were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The text is the prefix plus the full resource name, for example package:id/rvPeriodCosts.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
