/*
 * Binds the item_additional_number layout: a data container, five guidelines, a nested
 * RecyclerView for options and four text views for the number, balance, charge date and tariff
 * name. Both inflate overloads inflate the layout and hand the root to bind. bind resolves the
 * eleven children one by one and either builds the holder or throws a NullPointerException naming
 * the first id that is absent. Every field is final and non-null once construction succeeds, so
 * callers never need their own null checks.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

public final class ItemAdditionalNumberBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, since bind casts the given root to that type before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout dataView;

  /**
   * Guidelines 5 to 9 are found and held like any other child, so each of their ids must exist in
   * the layout or bind fails.
   */
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guideline9;

  /**
   * bind only locates this list; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView rvAdditionalNumberOptions;

  @NonNull
  public final TextView tvAbonBalance;

  @NonNull
  public final TextView tvAbonNumber;

  @NonNull
  public final TextView tvChargeDate;

  @NonNull
  public final TextView tvTariffName;

  private ItemAdditionalNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dataView, @NonNull Guideline guideline5,
      @NonNull Guideline guideline6, @NonNull Guideline guideline7, @NonNull Guideline guideline8,
      @NonNull Guideline guideline9, @NonNull RecyclerView rvAdditionalNumberOptions,
      @NonNull TextView tvAbonBalance, @NonNull TextView tvAbonNumber,
      @NonNull TextView tvChargeDate, @NonNull TextView tvTariffName) {
    this.rootView = rootView;
    this.dataView = dataView;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.rvAdditionalNumberOptions = rvAdditionalNumberOptions;
    this.tvAbonBalance = tvAbonBalance;
    this.tvAbonNumber = tvAbonNumber;
    this.tvChargeDate = tvChargeDate;
    this.tvTariffName = tvTariffName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdditionalNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdditionalNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params; attaching follows separately when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_additional_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdditionalNumberBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with its id for the error below.
    int id;
    missingId: {
      // Children are resolved in field order, and id always holds the id being tried, so the error
      // after the block names the exact child that was not found.
      id = R.id.dataView;
      ConstraintLayout dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      // For example, if guideline7 is missing, dataView, guideline5 and guideline6 are found, then
      // the break leaves id set to the guideline7 id.
      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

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

      id = R.id.tvChargeDate;
      TextView tvChargeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeDate == null) {
        break missingId;
      }

      id = R.id.tvTariffName;
      TextView tvTariffName = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffName == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed.
      return new ItemAdditionalNumberBinding((ConstraintLayout) rootView, dataView, guideline5,
          guideline6, guideline7, guideline8, guideline9, rvAdditionalNumberOptions, tvAbonBalance,
          tvAbonNumber, tvChargeDate, tvTariffName);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
