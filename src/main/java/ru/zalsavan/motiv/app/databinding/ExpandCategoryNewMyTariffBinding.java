/*
 * Wraps one inflated expand_category_new_my_tariff tree, giving typed access to its name, arrow,
 * divider and nested list. Inflation goes through bind, which requires all four children and
 * builds the holder only when every lookup succeeds. Nothing here sets an adapter, a rotation or a
 * visibility; the class only locates views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

/**
 * Binding for expand_category_new_my_tariff: a category row with its name, arrow, divider
 * and the nested options list.
 */
public final class ExpandCategoryNewMyTariffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowExpand;

  /**
   * Typed as plain View, so any view type carrying the divider id satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView name;

  /**
   * Only located; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView rvOptions;

  private ExpandCategoryNewMyTariffBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowExpand, @NonNull View divider, @NonNull TextView name,
      @NonNull RecyclerView rvOptions) {
    this.rootView = rootView;
    this.arrowExpand = arrowExpand;
    this.divider = divider;
    this.name = name;
    this.rvOptions = rvOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandCategoryNewMyTariffBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root has no parent-derived layout params until
    // something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandCategoryNewMyTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params; the view is added
    // below only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.expand_category_new_my_tariff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the root after it may already have been added to parent, so a failure there leaves
    // the view attached.
    return bind(root);
  }

  @NonNull
  public static ExpandCategoryNewMyTariffBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookup order is arrowExpand, divider, name, rvOptions; e.g. a row lacking both name and
      // rvOptions is reported as missing name.
      id = R.id.arrowExpand;
      ImageView arrowExpand = ViewBindings.findChildViewById(rootView, id);
      if (arrowExpand == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rvOptions;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only
      // below it. A root that is not a ConstraintLayout throws ClassCastException here.
      return new ExpandCategoryNewMyTariffBinding((ConstraintLayout) rootView, arrowExpand, divider,
          name, rvOptions);
    }
    // Reached only after a break; id then names the first missing view, and the views
    // after it were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the package-qualified resource name, so it stays readable without mapping
    // numeric ids back.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
