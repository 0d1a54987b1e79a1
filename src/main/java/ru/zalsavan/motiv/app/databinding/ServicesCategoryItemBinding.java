/*
 * Gives a services category row typed access to its name text and its expand arrow, so a list
 * adapter can fill and turn the row without lookups. The three-argument inflate with a parent and
 * attachToParent false gives the row its parent's layout params and leaves adding it to the
 * caller. That is the form a RecyclerView adapter uses, since the list adds rows itself. bind
 * finds ivCategoryExpand and then tvCategoryName under the root, and throws naming the first one
 * absent.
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
 * Binding for services_category_item: a category header row with its name and expand
 * arrow.
 */
public final class ServicesCategoryItemBinding implements ViewBinding {
  /**
   * The row's top-level ConstraintLayout, also the view an adapter hands to its holder.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required ImageView; if it is absent, bind stops before tvCategoryName is searched.
   */
  @NonNull
  public final ImageView ivCategoryExpand;

  @NonNull
  public final TextView tvCategoryName;

  /**
   * Private, so only bind, after finding both child views, creates instances.
   */
  private ServicesCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCategoryExpand, @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.ivCategoryExpand = ivCategoryExpand;
    this.tvCategoryName = tvCategoryName;
  }

  /**
   * Returns the row typed as ConstraintLayout, so no cast is needed.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the row's layout_width and layout_height are not turned into params, so it is
   * sized by whoever adds it later.
   */
  @NonNull
  public static ServicesCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicesCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params; the view is added
    // below only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.services_category_item, parent, false);
    // True with a null parent throws NullPointerException here, before any lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicesCategoryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If ivCategoryExpand is missing, the break comes first, so the message names it even when
    // tvCategoryName is absent too.
    missingId: {
      id = R.id.ivCategoryExpand;
      ImageView ivCategoryExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryExpand == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only
      // below it. A root that is not a ConstraintLayout throws ClassCastException here.
      return new ServicesCategoryItemBinding((ConstraintLayout) rootView, ivCategoryExpand,
          tvCategoryName);
    }
    // Reached only after a break; id then names the first missing view, and the views
    // after it were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The text joins the fixed prefix with the full resource name, such as
    // package:id/tvCategoryName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
