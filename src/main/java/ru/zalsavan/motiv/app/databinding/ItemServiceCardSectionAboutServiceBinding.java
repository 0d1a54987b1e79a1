/*
 * Binds the item_service_card_section_about_service layout to typed fields: its ConstraintLayout
 * root, an image, a text view and a plain View named delimeter. inflate builds the tree and calls
 * bind. bind finds the three children by id in order and constructs the binding only when all
 * three are found. The first absent child makes bind throw a NullPointerException naming its id.
 * All fields are final and set once.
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

public final class ItemServiceCardSectionAboutServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aboutServiceCategoryExpandImg;

  @NonNull
  public final TextView aboutServiceItemName;

  /**
   * Typed as a plain View, so any view class under this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View delimeter;

  /**
   * Private, so only bind creates instances, and only after its null checks.
   */
  private ItemServiceCardSectionAboutServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView aboutServiceCategoryExpandImg, @NonNull TextView aboutServiceItemName,
      @NonNull View delimeter) {
    this.rootView = rootView;
    this.aboutServiceCategoryExpandImg = aboutServiceCategoryExpandImg;
    this.aboutServiceItemName = aboutServiceItemName;
    this.delimeter = delimeter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with no parent and no attaching.
   */
  @NonNull
  public static ItemServiceCardSectionAboutServiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since true leads to parent.addView.
   */
  @NonNull
  public static ItemServiceCardSectionAboutServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The addView below attaches only when asked, and a
    // given parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_service_card_section_about_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceCardSectionAboutServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Order decides the reported id: if both the text view and the delimiter are missing, id is
    // about_service_item_name when the block exits.
    missingId: {
      id = R.id.about_service_category_expandImg;
      ImageView aboutServiceCategoryExpandImg = ViewBindings.findChildViewById(rootView, id);
      if (aboutServiceCategoryExpandImg == null) {
        break missingId;
      }

      id = R.id.about_service_item_name;
      TextView aboutServiceItemName = ViewBindings.findChildViewById(rootView, id);
      if (aboutServiceItemName == null) {
        break missingId;
      }

      id = R.id.delimeter;
      View delimeter = ViewBindings.findChildViewById(rootView, id);
      if (delimeter == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ItemServiceCardSectionAboutServiceBinding((ConstraintLayout) rootView,
          aboutServiceCategoryExpandImg, aboutServiceItemName, delimeter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
