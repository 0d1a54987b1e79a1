/*
 * Binds the item_service_card_sections layout to its ConstraintLayout root, one image and one text
 * view. inflate builds the tree and calls bind. bind finds both children by id, imageView14 first.
 * It either returns a binding holding all three views or throws a NullPointerException naming the
 * first id it could not find.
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

public final class ItemServiceCardSectionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final TextView tvServiceCardSectionItem;

  /**
   * Private, so the only way to get an instance is through bind, after its checks.
   */
  private ItemServiceCardSectionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView14, @NonNull TextView tvServiceCardSectionItem) {
    this.rootView = rootView;
    this.imageView14 = imageView14;
    this.tvServiceCardSectionItem = tvServiceCardSectionItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root is returned on its own.
   */
  @NonNull
  public static ItemServiceCardSectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, since the root is passed to parent.addView.
   */
  @NonNull
  public static ItemServiceCardSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_service_card_sections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceCardSectionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If imageView14 is absent, the block exits at once and tv_service_card_section_item is never
    // looked up.
    missingId: {
      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.tv_service_card_section_item;
      TextView tvServiceCardSectionItem = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCardSectionItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new ItemServiceCardSectionsBinding((ConstraintLayout) rootView, imageView14,
          tvServiceCardSectionItem);
    }
    // The message carries the full resource name of the missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
