/*
 * Wraps the item_additional_number_option layout: an option icon and two text views, one for the
 * remaining amount and one for the total amount. The inflate overloads inflate the layout and pass
 * the root to bind. bind looks up the three children in order and either returns the holder or
 * throws a NullPointerException carrying the resource name of the first missing id.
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

public final class ItemAdditionalNumberOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the id ic_option; the field name differs from the id's spelling.
   */
  @NonNull
  public final ImageView icOption;

  @NonNull
  public final TextView tvOptionRestAmount;

  @NonNull
  public final TextView tvOptionTotalAmount;

  private ItemAdditionalNumberOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icOption, @NonNull TextView tvOptionRestAmount,
      @NonNull TextView tvOptionTotalAmount) {
    this.rootView = rootView;
    this.icOption = icOption;
    this.tvOptionRestAmount = tvOptionRestAmount;
    this.tvOptionTotalAmount = tvOptionTotalAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdditionalNumberOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdditionalNumberOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout params but leaves the addView to the
    // flag check below.
    View root = inflater.inflate(R.layout.item_additional_number_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdditionalNumberOptionBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with its id for the error below.
    int id;
    missingId: {
      // If the icon is missing, the break happens before any other lookup, and the message names
      // ic_option.
      id = R.id.ic_option;
      ImageView icOption = ViewBindings.findChildViewById(rootView, id);
      if (icOption == null) {
        break missingId;
      }

      id = R.id.tvOptionRestAmount;
      TextView tvOptionRestAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionRestAmount == null) {
        break missingId;
      }

      id = R.id.tvOptionTotalAmount;
      TextView tvOptionTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionTotalAmount == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemAdditionalNumberOptionBinding((ConstraintLayout) rootView, icOption,
          tvOptionRestAmount, tvOptionTotalAmount);
    }
    // For example, a layout lacking tvOptionTotalAmount fails here with a message ending in
    // id/tvOptionTotalAmount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
