/*
 * Binds the own_tariff_picker_item layout, exposing its text views, two ImageViews, two nested
 * ConstraintLayouts and a plain View. inflate parses the layout and passes its root to bind. bind
 * checks each child id in turn and either builds the immutable binding or throws, naming the first
 * id absent from the layout. getRoot gives the ConstraintLayout root to whatever container shows
 * the item.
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

public final class OwnTariffPickerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icInfinity;

  @NonNull
  public final ImageView icInfinitySelected;

  @NonNull
  public final ConstraintLayout infinity;

  @NonNull
  public final ConstraintLayout selectedItem;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvOwnTariffInterval;

  @NonNull
  public final TextView tvOwnTariffPrice;

  /**
   * Declared as a plain View, so a view of any type under this id satisfies the lookup. Callers
   * that need a specific type must cast it themselves.
   */
  @NonNull
  public final View view;

  private OwnTariffPickerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icInfinity, @NonNull ImageView icInfinitySelected,
      @NonNull ConstraintLayout infinity, @NonNull ConstraintLayout selectedItem,
      @NonNull TextView tvItem, @NonNull TextView tvOwnTariffInterval,
      @NonNull TextView tvOwnTariffPrice, @NonNull View view) {
    this.rootView = rootView;
    this.icInfinity = icInfinity;
    this.icInfinitySelected = icInfinitySelected;
    this.infinity = infinity;
    this.selectedItem = selectedItem;
    this.tvItem = tvItem;
    this.tvOwnTariffInterval = tvOwnTariffInterval;
    this.tvOwnTariffPrice = tvOwnTariffPrice;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OwnTariffPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OwnTariffPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other overloads, the inflater never attaches here; parent only supplies layout
    // params. Passing true for attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.own_tariff_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OwnTariffPickerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the options item, the root is not bound to a field here, so every field comes from
      // a search beneath rootView.
      id = R.id.ic_infinity;
      ImageView icInfinity = ViewBindings.findChildViewById(rootView, id);
      if (icInfinity == null) {
        break missingId;
      }

      id = R.id.ic_infinity_selected;
      ImageView icInfinitySelected = ViewBindings.findChildViewById(rootView, id);
      if (icInfinitySelected == null) {
        break missingId;
      }

      // infinity and selectedItem are ConstraintLayouts, and the generic lookup casts to the
      // declared type on assignment. A different view type under these ids therefore throws
      // ClassCastException rather than breaking out.
      id = R.id.infinity;
      ConstraintLayout infinity = ViewBindings.findChildViewById(rootView, id);
      if (infinity == null) {
        break missingId;
      }

      id = R.id.selected_item;
      ConstraintLayout selectedItem = ViewBindings.findChildViewById(rootView, id);
      if (selectedItem == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tv_own_tariff_interval;
      TextView tvOwnTariffInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnTariffInterval == null) {
        break missingId;
      }

      id = R.id.tv_own_tariff_price;
      TextView tvOwnTariffPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnTariffPrice == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast happens only after all eight lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-id error.
      return new OwnTariffPickerItemBinding((ConstraintLayout) rootView, icInfinity,
          icInfinitySelected, infinity, selectedItem, tvItem, tvOwnTariffInterval,
          tvOwnTariffPrice, view);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into a readable
    // package:id/entry name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
