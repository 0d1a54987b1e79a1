/*
 * Binds the item_profitable_offer layout, whose root is a ConstraintLayout, to four typed child
 * views: three text views and a toggle. inflate builds the view tree and passes its root to bind.
 * bind finds each child by id in a fixed order and builds the object only when all four exist;
 * otherwise it throws a NullPointerException naming the first missing id. The fields are final and
 * never change after construction.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

public final class ItemProfitableOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ToggleButton toggle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvWithoutDiscountPrice;

  /**
   * Private, so every instance comes from bind with all four views already checked non-null.
   */
  private ItemProfitableOfferBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name,
      @NonNull ToggleButton toggle, @NonNull TextView tvPrice,
      @NonNull TextView tvWithoutDiscountPrice) {
    this.rootView = rootView;
    this.name = name;
    this.toggle = toggle;
    this.tvPrice = tvPrice;
    this.tvWithoutDiscountPrice = tvWithoutDiscountPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static ItemProfitableOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent would call addView on null, so a parent must be given
   * in that case.
   */
  @NonNull
  public static ItemProfitableOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profitable_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfitableOfferBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If the layout lacks tvPrice, name and toggle are still found, the third check breaks out,
    // and id is R.id.tvPrice when the message is built.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.toggle;
      ToggleButton toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvWithoutDiscountPrice;
      TextView tvWithoutDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvWithoutDiscountPrice == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or it throws ClassCastException.
      return new ItemProfitableOfferBinding((ConstraintLayout) rootView, name, toggle, tvPrice,
          tvWithoutDiscountPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
