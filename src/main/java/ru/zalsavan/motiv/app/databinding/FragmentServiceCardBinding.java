/*
 * Wraps the service-card screen layout so callers reach its views through typed final fields
 * instead of repeated id lookups. Either inflate method ends in bind, and bind can also be called
 * on a root inflated elsewhere. bind resolves each required view in a fixed order, wraps the
 * included no-internet block in its own binding, and only then calls the private constructor, so
 * an instance exists only once every view was found. The references are captured once and cannot
 * be reassigned.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;
import ru.zalsavan.motiv.app.utils.MyNestedScrollView;
import ru.zalsavan.motiv.app.utils.NonScrollExpandableListView;

public final class FragmentServiceCardBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; its FrameLayout type matches the cast bind applies
   * to the root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnServiceCardServiceOnOff;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout cvConnecting;

  /**
   * A nested binding over the included block, not a view, so the views inside it are read through
   * that object's own fields.
   */
  @NonNull
  public final NoInternetLayoutBinding noInternetView;

  @NonNull
  public final ProgressBar pgData;

  @NonNull
  public final NonScrollExpandableListView rvCardSections;

  @NonNull
  public final MyNestedScrollView serviceCardMainData;

  @NonNull
  public final TextView tvOnDate;

  @NonNull
  public final TextView tvOnDateDesc;

  @NonNull
  public final TextView tvServiceCardAdditionallyInfo;

  @NonNull
  public final TextView tvServiceCardConnectingCost;

  @NonNull
  public final TextView tvServiceCardConnectingCostLabel;

  @NonNull
  public final TextView tvServiceCardServiceCost;

  @NonNull
  public final TextView tvServiceCardServiceCostLabel;

  @NonNull
  public final TextView tvServiceCardServiceName;

  @NonNull
  public final TextView tvServiceCardShortDescription;

  /**
   * Private so bind is the only way in; every argument has already passed a null check there.
   */
  private FragmentServiceCardBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnServiceCardServiceOnOff, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ConstraintLayout cvConnecting, @NonNull NoInternetLayoutBinding noInternetView,
      @NonNull ProgressBar pgData, @NonNull NonScrollExpandableListView rvCardSections,
      @NonNull MyNestedScrollView serviceCardMainData, @NonNull TextView tvOnDate,
      @NonNull TextView tvOnDateDesc, @NonNull TextView tvServiceCardAdditionallyInfo,
      @NonNull TextView tvServiceCardConnectingCost,
      @NonNull TextView tvServiceCardConnectingCostLabel,
      @NonNull TextView tvServiceCardServiceCost, @NonNull TextView tvServiceCardServiceCostLabel,
      @NonNull TextView tvServiceCardServiceName, @NonNull TextView tvServiceCardShortDescription) {
    this.rootView = rootView;
    this.btnServiceCardServiceOnOff = btnServiceCardServiceOnOff;
    this.constraintLayout3 = constraintLayout3;
    this.cvConnecting = cvConnecting;
    this.noInternetView = noInternetView;
    this.pgData = pgData;
    this.rvCardSections = rvCardSections;
    this.serviceCardMainData = serviceCardMainData;
    this.tvOnDate = tvOnDate;
    this.tvOnDateDesc = tvOnDateDesc;
    this.tvServiceCardAdditionallyInfo = tvServiceCardAdditionallyInfo;
    this.tvServiceCardConnectingCost = tvServiceCardConnectingCost;
    this.tvServiceCardConnectingCostLabel = tvServiceCardConnectingCostLabel;
    this.tvServiceCardServiceCost = tvServiceCardServiceCost;
    this.tvServiceCardServiceCostLabel = tvServiceCardServiceCostLabel;
    this.tvServiceCardServiceName = tvServiceCardServiceName;
    this.tvServiceCardShortDescription = tvServiceCardShortDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is left detached and the inflater applies no container layout
    // parameters to it; the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes become parameters for that container, while
    // attachToRoot stays false so the inflater itself never adds it; attaching happens below only
    // when asked.
    View root = inflater.inflate(R.layout.fragment_service_card, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceCardBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed, which the message below resolves.
    int id;
    // The first null lookup breaks out of this block, skipping every later lookup and the
    // constructor; a successful run leaves only through the return.
    missingId: {
      id = R.id.btn_service_card_service_on_off;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id, which the null checks rely on.
      Button btnServiceCardServiceOnOff = ViewBindings.findChildViewById(rootView, id);
      if (btnServiceCardServiceOnOff == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.cv_connecting;
      ConstraintLayout cvConnecting = ViewBindings.findChildViewById(rootView, id);
      if (cvConnecting == null) {
        break missingId;
      }

      id = R.id.noInternetView;
      View noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }
      // Found as a plain View and wrapped at once, before the next lookup; an absent include
      // breaks out before any wrapping happens.
      NoInternetLayoutBinding binding_noInternetView = NoInternetLayoutBinding.bind(noInternetView);

      id = R.id.pgData;
      ProgressBar pgData = ViewBindings.findChildViewById(rootView, id);
      if (pgData == null) {
        break missingId;
      }

      id = R.id.rv_card_sections;
      NonScrollExpandableListView rvCardSections = ViewBindings.findChildViewById(rootView, id);
      if (rvCardSections == null) {
        break missingId;
      }

      id = R.id.service_card_main_data;
      MyNestedScrollView serviceCardMainData = ViewBindings.findChildViewById(rootView, id);
      if (serviceCardMainData == null) {
        break missingId;
      }

      id = R.id.tvOnDate;
      TextView tvOnDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOnDate == null) {
        break missingId;
      }

      id = R.id.tvOnDateDesc;
      TextView tvOnDateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOnDateDesc == null) {
        break missingId;
      }

      id = R.id.tv_service_card_additionally_info;
      TextView tvServiceCardAdditionallyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCardAdditionallyInfo == null) {
        break missingId;
      }

      id = R.id.tv_service_card_connecting_cost;
      TextView tvServiceCardConnectingCost = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCardConnectingCost == null) {
        break missingId;
      }

      id = R.id.tv_service_card_connecting_cost_label;
      TextView tvServiceCardConnectingCostLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCardConnectingCostLabel == null) {
        break missingId;
      }

      id = R.id.tv_service_card_service_cost;
      TextView tvServiceCardServiceCost = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCardServiceCost == null) {
        break missingId;
      }

      id = R.id.tv_service_card_service_cost_label;
      TextView tvServiceCardServiceCostLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCardServiceCostLabel == null) {
        break missingId;
      }

      id = R.id.tv_service_card_service_name;
      TextView tvServiceCardServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCardServiceName == null) {
        break missingId;
      }

      id = R.id.tv_service_card_short_description;
      TextView tvServiceCardShortDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCardShortDescription == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast requires the root itself to be a
      // FrameLayout; any other root throws ClassCastException here, after all lookups.
      return new FragmentServiceCardBinding((FrameLayout) rootView, btnServiceCardServiceOnOff,
          constraintLayout3, cvConnecting, binding_noInternetView, pgData, rvCardSections,
          serviceCardMainData, tvOnDate, tvOnDateDesc, tvServiceCardAdditionallyInfo,
          tvServiceCardConnectingCost, tvServiceCardConnectingCostLabel, tvServiceCardServiceCost,
          tvServiceCardServiceCostLabel, tvServiceCardServiceName, tvServiceCardShortDescription);
    }
    // Example: if the button is found but constraintLayout3 is absent, id still holds
    // R.id.constraintLayout3, the resource name takes the form package:id/constraintLayout3, and
    // the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore fails bind at once instead of leaving a null field to fail later on
    // first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
