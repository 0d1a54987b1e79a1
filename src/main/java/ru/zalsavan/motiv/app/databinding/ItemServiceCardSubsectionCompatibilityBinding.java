/*
 * Binds the item_service_card_subsection_compatibility layout to its ConstraintLayout root, an
 * image and two text views. inflate creates the view tree and delegates to bind. bind searches for
 * the three children by id in a fixed order and returns a binding only when all three are found.
 * The first missing child ends the search, and bind throws a NullPointerException naming it. The
 * fields are final and are set only by the private constructor.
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

public final class ItemServiceCardSubsectionCompatibilityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final TextView tvServiceCardCompatibilityItem;

  @NonNull
  public final TextView tvServiceCardSubsectionCompatibilityLabel;

  /**
   * Private; bind is the only caller, so every instance holds non-null views.
   */
  private ItemServiceCardSubsectionCompatibilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView14, @NonNull TextView tvServiceCardCompatibilityItem,
      @NonNull TextView tvServiceCardSubsectionCompatibilityLabel) {
    this.rootView = rootView;
    this.imageView14 = imageView14;
    this.tvServiceCardCompatibilityItem = tvServiceCardCompatibilityItem;
    this.tvServiceCardSubsectionCompatibilityLabel = tvServiceCardSubsectionCompatibilityLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false.
   */
  @NonNull
  public static ItemServiceCardSubsectionCompatibilityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is optional unless attachToParent is true, in which case it receives the root through
   * addView.
   */
  @NonNull
  public static ItemServiceCardSubsectionCompatibilityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens only through the flag below; a
    // given parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_service_card_subsection_compatibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceCardSubsectionCompatibilityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: with imageView14 and the item text present but the label missing, two lookups pass,
    // the third breaks out, and the message names tv_service_card_subsection_compatibility_label.
    missingId: {
      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.tv_service_card_compatibility_item;
      TextView tvServiceCardCompatibilityItem = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCardCompatibilityItem == null) {
        break missingId;
      }

      id = R.id.tv_service_card_subsection_compatibility_label;
      TextView tvServiceCardSubsectionCompatibilityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCardSubsectionCompatibilityLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemServiceCardSubsectionCompatibilityBinding((ConstraintLayout) rootView,
          imageView14, tvServiceCardCompatibilityItem, tvServiceCardSubsectionCompatibilityLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
