/*
 * Wraps the item_category layout: a ConstraintLayout root with an expand image, a category name
 * text and a plain view named delimeter. The inflate overloads inflate the layout and pass the
 * root to bind. bind looks up the three children in that order and builds the holder, or throws a
 * NullPointerException naming the first id it could not find.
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

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView categoryExpandImg;

  @NonNull
  public final TextView categoryName;

  /**
   * Held as a plain View, so any view type declared under the delimeter id satisfies the lookup.
   */
  @NonNull
  public final View delimeter;

  private ItemCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView categoryExpandImg, @NonNull TextView categoryName,
      @NonNull View delimeter) {
    this.rootView = rootView;
    this.categoryExpandImg = categoryExpandImg;
    this.categoryName = categoryName;
    this.delimeter = delimeter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only to build layout params; addView happens separately under the
    // attachToParent check.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with its id for the error below.
    int id;
    missingId: {
      // The ids use underscores, as in category_expandImg and category_name, while the fields use
      // camel case, so an error message shows the id spelling.
      id = R.id.category_expandImg;
      ImageView categoryExpandImg = ViewBindings.findChildViewById(rootView, id);
      if (categoryExpandImg == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.delimeter;
      View delimeter = ViewBindings.findChildViewById(rootView, id);
      if (delimeter == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires a ConstraintLayout root.
      return new ItemCategoryBinding((ConstraintLayout) rootView, categoryExpandImg, categoryName,
          delimeter);
    }
    // For example, if category_name is absent, the message ends in id/category_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
