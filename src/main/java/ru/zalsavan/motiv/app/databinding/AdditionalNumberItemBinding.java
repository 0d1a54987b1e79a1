/*
 * Binds the additional_number_item layout, a ConstraintLayout root holding 25 required child views
 * of mixed types, into one object with a final public field per child. Either inflate overload
 * builds the view tree and hands it to bind. bind looks up each id in a fixed order, stops at the
 * first one not found and reports that id's resource name in a NullPointerException. Every field
 * is assigned once in the private constructor, so a holder either has all 25 views or is never
 * built.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.zalsavan.motiv.app.R;

public final class AdditionalNumberItemBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as ConstraintLayout rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and filled from the view with the matching id. The Java name
   * is camelCase even where the id is snake_case, for example btnHint comes from R.id.btn_hint.
   */
  @NonNull
  public final MaterialCardView additionalNumberCard;

  @NonNull
  public final ImageButton btnHint;

  @NonNull
  public final TextView categoryName;

  /**
   * Looked up by R.id.categoryNarrowDown while categoryNarrowUp uses R.id.category_narrow_up, so
   * each id must keep its own spelling in the layout.
   */
  @NonNull
  public final ImageView categoryNarrowDown;

  @NonNull
  public final ImageView categoryNarrowUp;

  @NonNull
  public final ConstraintLayout categoryView;

  @NonNull
  public final ConstraintLayout dataView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivNumberAlert;

  @NonNull
  public final ImageView ivNumberAlertExtended;

  @NonNull
  public final LinearLayout llLogInToAccount;

  @NonNull
  public final LinearLayout llLogInToAccountExpanded;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView rvAdditionalNumberOptions;

  @NonNull
  public final TextView tvAbonBalance;

  @NonNull
  public final TextView tvAbonNumber;

  @NonNull
  public final TextView tvAddContactName;

  @NonNull
  public final TextView tvAdditionalCityNumber;

  @NonNull
  public final TextView tvBlocked;

  @NonNull
  public final TextView tvChargeDate;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvLeftoversFromTrips;

  @NonNull
  public final TextView tvNoPackages;

  @NonNull
  public final TextView tvReplenish;

  @NonNull
  public final TextView tvReplenishAlert;

  @NonNull
  public final TextView tvTariffName;

  /**
   * Argument order must match the field list. All arguments are views of the same inflated tree,
   * so the holder keeps references into that one tree.
   */
  private AdditionalNumberItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView additionalNumberCard, @NonNull ImageButton btnHint,
      @NonNull TextView categoryName, @NonNull ImageView categoryNarrowDown,
      @NonNull ImageView categoryNarrowUp, @NonNull ConstraintLayout categoryView,
      @NonNull ConstraintLayout dataView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivNumberAlert, @NonNull ImageView ivNumberAlertExtended,
      @NonNull LinearLayout llLogInToAccount, @NonNull LinearLayout llLogInToAccountExpanded,
      @NonNull RecyclerView rvAdditionalNumberOptions, @NonNull TextView tvAbonBalance,
      @NonNull TextView tvAbonNumber, @NonNull TextView tvAddContactName,
      @NonNull TextView tvAdditionalCityNumber, @NonNull TextView tvBlocked,
      @NonNull TextView tvChargeDate, @NonNull TextView tvContactName,
      @NonNull TextView tvLeftoversFromTrips, @NonNull TextView tvNoPackages,
      @NonNull TextView tvReplenish, @NonNull TextView tvReplenishAlert,
      @NonNull TextView tvTariffName) {
    this.rootView = rootView;
    this.additionalNumberCard = additionalNumberCard;
    this.btnHint = btnHint;
    this.categoryName = categoryName;
    this.categoryNarrowDown = categoryNarrowDown;
    this.categoryNarrowUp = categoryNarrowUp;
    this.categoryView = categoryView;
    this.dataView = dataView;
    this.ivDelete = ivDelete;
    this.ivNumberAlert = ivNumberAlert;
    this.ivNumberAlertExtended = ivNumberAlertExtended;
    this.llLogInToAccount = llLogInToAccount;
    this.llLogInToAccountExpanded = llLogInToAccountExpanded;
    this.rvAdditionalNumberOptions = rvAdditionalNumberOptions;
    this.tvAbonBalance = tvAbonBalance;
    this.tvAbonNumber = tvAbonNumber;
    this.tvAddContactName = tvAddContactName;
    this.tvAdditionalCityNumber = tvAdditionalCityNumber;
    this.tvBlocked = tvBlocked;
    this.tvChargeDate = tvChargeDate;
    this.tvContactName = tvContactName;
    this.tvLeftoversFromTrips = tvLeftoversFromTrips;
    this.tvNoPackages = tvNoPackages;
    this.tvReplenish = tvReplenish;
    this.tvReplenishAlert = tvReplenishAlert;
    this.tvTariffName = tvTariffName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdditionalNumberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdditionalNumberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching. With attachToParent
    // true, the parent must not be null or the addView call below fails.
    View root = inflater.inflate(R.layout.additional_number_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated view, such as a recycled list item. rootView must be a
   * ConstraintLayout and must contain every id checked below.
   */
  @NonNull
  public static AdditionalNumberItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.additionalNumberCard;
      // findChildViewById searches among rootView's descendants, and its generic result is cast on
      // assignment. A view of another class under this id therefore throws ClassCastException
      // rather than taking the missing-id path.
      MaterialCardView additionalNumberCard = ViewBindings.findChildViewById(rootView, id);
      if (additionalNumberCard == null) {
        break missingId;
      }

      // Example: if the card is found but btn_hint is absent, id holds R.id.btn_hint when the
      // break runs, so the message names that id and later ids are never checked.
      id = R.id.btn_hint;
      ImageButton btnHint = ViewBindings.findChildViewById(rootView, id);
      if (btnHint == null) {
        break missingId;
      }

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

      id = R.id.dataView;
      ConstraintLayout dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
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

      id = R.id.ll_log_in_to_account;
      LinearLayout llLogInToAccount = ViewBindings.findChildViewById(rootView, id);
      if (llLogInToAccount == null) {
        break missingId;
      }

      id = R.id.ll_log_in_to_account_expanded;
      LinearLayout llLogInToAccountExpanded = ViewBindings.findChildViewById(rootView, id);
      if (llLogInToAccountExpanded == null) {
        break missingId;
      }

      // Nothing is set up between lookups, so reordering these steps only changes which missing id
      // gets reported first.
      id = R.id.rvAdditionalNumberOptions;
      RecyclerView rvAdditionalNumberOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvAdditionalNumberOptions == null) {
        break missingId;
      }

      id = R.id.tvAbonBalance;
      TextView tvAbonBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAbonBalance == null) {
        break missingId;
      }

      id = R.id.tvAbonNumber;
      TextView tvAbonNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAbonNumber == null) {
        break missingId;
      }

      id = R.id.tvAddContactName;
      TextView tvAddContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddContactName == null) {
        break missingId;
      }

      id = R.id.tvAdditionalCityNumber;
      TextView tvAdditionalCityNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalCityNumber == null) {
        break missingId;
      }

      id = R.id.tv_blocked;
      TextView tvBlocked = ViewBindings.findChildViewById(rootView, id);
      if (tvBlocked == null) {
        break missingId;
      }

      id = R.id.tvChargeDate;
      TextView tvChargeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeDate == null) {
        break missingId;
      }

      id = R.id.tvContactName;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_leftovers_from_trips;
      TextView tvLeftoversFromTrips = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftoversFromTrips == null) {
        break missingId;
      }

      id = R.id.tv_no_packages;
      TextView tvNoPackages = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPackages == null) {
        break missingId;
      }

      id = R.id.tv_replenish;
      TextView tvReplenish = ViewBindings.findChildViewById(rootView, id);
      if (tvReplenish == null) {
        break missingId;
      }

      id = R.id.tv_replenish_alert;
      TextView tvReplenishAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvReplenishAlert == null) {
        break missingId;
      }

      id = R.id.tvTariffName;
      TextView tvTariffName = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffName == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded. The cast of rootView throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new AdditionalNumberItemBinding((ConstraintLayout) rootView, additionalNumberCard,
          btnHint, categoryName, categoryNarrowDown, categoryNarrowUp, categoryView, dataView,
          ivDelete, ivNumberAlert, ivNumberAlertExtended, llLogInToAccount,
          llLogInToAccountExpanded, rvAdditionalNumberOptions, tvAbonBalance, tvAbonNumber,
          tvAddContactName, tvAdditionalCityNumber, tvBlocked, tvChargeDate, tvContactName,
          tvLeftoversFromTrips, tvNoPackages, tvReplenish, tvReplenishAlert, tvTariffName);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name, so the
    // exception names the view as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
