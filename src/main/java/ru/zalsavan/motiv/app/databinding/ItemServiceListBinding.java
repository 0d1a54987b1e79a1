/*
 * Binds the item_service_list layout to its ConstraintLayout root, two text views and an image,
 * and exposes the root a second time as layoutSetOwnTariff. inflate creates the tree and calls
 * bind. bind looks up the three children by id and throws a NullPointerException naming the first
 * absent one; otherwise it builds the binding.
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

public final class ItemServiceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cvNew;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView image;

  /**
   * The same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final ConstraintLayout layoutSetOwnTariff;

  /**
   * Private; only bind constructs instances.
   */
  private ItemServiceListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cvNew,
      @NonNull TextView desc, @NonNull ImageView image,
      @NonNull ConstraintLayout layoutSetOwnTariff) {
    this.rootView = rootView;
    this.cvNew = cvNew;
    this.desc = desc;
    this.image = image;
    this.layoutSetOwnTariff = layoutSetOwnTariff;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static ItemServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null if attachToParent is true, because of the addView call.
   */
  @NonNull
  public static ItemServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_service_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // cvNew, desc and image are searched in that order. For example, a missing desc leaves id at
    // R.id.desc, and image is not searched.
    missingId: {
      id = R.id.cvNew;
      TextView cvNew = ViewBindings.findChildViewById(rootView, id);
      if (cvNew == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as this field, so it cannot be missing. The cast
      // requires the root to be a ConstraintLayout.
      ConstraintLayout layoutSetOwnTariff = (ConstraintLayout) rootView;

      return new ItemServiceListBinding((ConstraintLayout) rootView, cvNew, desc, image,
          layoutSetOwnTariff);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
