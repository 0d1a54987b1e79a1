/*
 * Wraps the inflated city_number_item layout and keeps direct references to its seventeen required
 * child views, so callers do not repeat id lookups. Control enters through inflate, which builds
 * the view tree and passes its root to bind, or goes straight to bind for a view that already
 * exists. bind resolves every child by id and hands them all to the private constructor. A layout
 * missing any listed id cannot be bound, because bind throws instead of returning a partial
 * object.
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

import com.google.android.material.card.MaterialCardView;

import ru.zalsavan.motiv.app.R;

public final class CityNumberItemBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, as the ViewBinding interface requires; it is the
   * view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final ImageView categoryNarrowDown;

  @NonNull
  public final ImageView categoryNarrowUp;

  @NonNull
  public final ConstraintLayout categoryView;

  @NonNull
  public final MaterialCardView cityNumberCard;

  @NonNull
  public final ConstraintLayout dataView;

  @NonNull
  public final ImageView ivNumberAlert;

  @NonNull
  public final ImageView ivNumberAlertExtended;

  @NonNull
  public final TextView tvAbonNumber;

  @NonNull
  public final TextView tvAddCityNumberName;

  @NonNull
  public final TextView tvCityBalance;

  @NonNull
  public final TextView tvCityNumberName;

  @NonNull
  public final TextView tvCityOfNumber;

  @NonNull
  public final TextView tvInformationLine;

  @NonNull
  public final TextView tvNumberStatus;

  @NonNull
  public final TextView tvReplenish;

  @NonNull
  public final TextView tvServiceCost;

  /**
   * Private so that instances come only from bind, which has already verified every argument.
   */
  private CityNumberItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView categoryName,
      @NonNull ImageView categoryNarrowDown, @NonNull ImageView categoryNarrowUp,
      @NonNull ConstraintLayout categoryView, @NonNull MaterialCardView cityNumberCard,
      @NonNull ConstraintLayout dataView, @NonNull ImageView ivNumberAlert,
      @NonNull ImageView ivNumberAlertExtended, @NonNull TextView tvAbonNumber,
      @NonNull TextView tvAddCityNumberName, @NonNull TextView tvCityBalance,
      @NonNull TextView tvCityNumberName, @NonNull TextView tvCityOfNumber,
      @NonNull TextView tvInformationLine, @NonNull TextView tvNumberStatus,
      @NonNull TextView tvReplenish, @NonNull TextView tvServiceCost) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.categoryNarrowDown = categoryNarrowDown;
    this.categoryNarrowUp = categoryNarrowUp;
    this.categoryView = categoryView;
    this.cityNumberCard = cityNumberCard;
    this.dataView = dataView;
    this.ivNumberAlert = ivNumberAlert;
    this.ivNumberAlertExtended = ivNumberAlertExtended;
    this.tvAbonNumber = tvAbonNumber;
    this.tvAddCityNumberName = tvAddCityNumberName;
    this.tvCityBalance = tvCityBalance;
    this.tvCityNumberName = tvCityNumberName;
    this.tvCityOfNumber = tvCityOfNumber;
    this.tvInformationLine = tvInformationLine;
    this.tvNumberStatus = tvNumberStatus;
    this.tvReplenish = tvReplenish;
    this.tvServiceCost = tvServiceCost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to resolve the root's layout attributes against until
   * the root is added somewhere.
   */
  @NonNull
  public static CityNumberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityNumberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the item root itself rather than the
    // parent, which bind needs for its cast. Passing the parent still lets the root's layout
    // attributes be resolved against it.
    View root = inflater.inflate(R.layout.city_number_item, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child in a fixed order and stops at the first id that cannot be found,
   * so later ids are never checked.
   */
  @NonNull
  public static CityNumberItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in the shared local first, so after any break the local names the
    // view that was missing. For example, if category_name is found but categoryNarrowDown is not,
    // id is left equal to R.id.categoryNarrowDown.
    missingId: {
      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.categoryNarrowDown;
      ImageView categoryNarrowDown = ViewBindings.findChildViewById(rootView, id);
      if (categoryNarrowDown == null) {
        break missingId;
      }

      id = R.id.category_narrow_up;
      ImageView categoryNarrowUp = ViewBindings.findChildViewById(rootView, id);
      if (categoryNarrowUp == null) {
        break missingId;
      }

      id = R.id.categoryView;
      ConstraintLayout categoryView = ViewBindings.findChildViewById(rootView, id);
      if (categoryView == null) {
        break missingId;
      }

      id = R.id.city_number_card;
      MaterialCardView cityNumberCard = ViewBindings.findChildViewById(rootView, id);
      if (cityNumberCard == null) {
        break missingId;
      }

      id = R.id.dataView;
      ConstraintLayout dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      id = R.id.iv_number_alert;
      ImageView ivNumberAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivNumberAlert == null) {
        break missingId;
      }

      id = R.id.iv_number_alert_extended;
      ImageView ivNumberAlertExtended = ViewBindings.findChildViewById(rootView, id);
      if (ivNumberAlertExtended == null) {
        break missingId;
      }

      id = R.id.tvAbonNumber;
      TextView tvAbonNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAbonNumber == null) {
        break missingId;
      }

      id = R.id.tvAddCityNumberName;
      TextView tvAddCityNumberName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCityNumberName == null) {
        break missingId;
      }

      id = R.id.tvCityBalance;
      TextView tvCityBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCityBalance == null) {
        break missingId;
      }

      id = R.id.tvCityNumberName;
      TextView tvCityNumberName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityNumberName == null) {
        break missingId;
      }

      id = R.id.tvCityOfNumber;
      TextView tvCityOfNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCityOfNumber == null) {
        break missingId;
      }

      id = R.id.tvInformationLine;
      TextView tvInformationLine = ViewBindings.findChildViewById(rootView, id);
      if (tvInformationLine == null) {
        break missingId;
      }

      id = R.id.tvNumberStatus;
      TextView tvNumberStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberStatus == null) {
        break missingId;
      }

      id = R.id.tv_replenish;
      TextView tvReplenish = ViewBindings.findChildViewById(rootView, id);
      if (tvReplenish == null) {
        break missingId;
      }

      id = R.id.tvServiceCost;
      TextView tvServiceCost = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCost == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here even when all children were found.
      return new CityNumberItemBinding((ConstraintLayout) rootView, categoryName, categoryNarrowDown,
          categoryNarrowUp, categoryView, cityNumberCard, dataView, ivNumberAlert,
          ivNumberAlertExtended, tvAbonNumber, tvAddCityNumberName, tvCityBalance, tvCityNumberName,
          tvCityOfNumber, tvInformationLine, tvNumberStatus, tvReplenish, tvServiceCost);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message; the String may share the label's name because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
