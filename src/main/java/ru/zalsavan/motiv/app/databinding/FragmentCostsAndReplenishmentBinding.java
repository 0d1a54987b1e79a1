/*
 * Builds and holds typed references to the views of the fragment_costs_and_replenishment layout,
 * so calling code reads fields instead of looking views up by id. A caller can get the layout in
 * two ways: inflate creates it and hands the new root to bind, or an already inflated root is
 * passed straight to bind. bind looks up each id in a fixed order and builds an instance only when
 * all of them are found. If any is absent, it throws and names the first absent id. The fields are
 * final, so an instance stays tied to one view tree and must be rebuilt if that tree is replaced.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

import ru.zalsavan.motiv.app.R;
import ru.zalsavan.motiv.app.utils.NoScrollListView;
import ru.zalsavan.motiv.app.utils.PieChartView;

/**
 * Instances come only from bind, because the constructor is private. Every field points into the
 * same tree whose root getRoot returns.
 */
public final class FragmentCostsAndReplenishmentBinding implements ViewBinding {
  /**
   * Top of the bound tree. It is kept private and reached through getRoot, as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btOrderDetails;

  @NonNull
  public final MaterialButton btnReplenish;

  @NonNull
  public final RadioGroup costsAndReplenishmentGroup;

  @NonNull
  public final RadioButton costsButton;

  @NonNull
  public final ConstraintLayout costsLayout;

  @NonNull
  public final ConstraintLayout description;

  @NonNull
  public final ChipGroup groupCategories;

  /**
   * The four Guideline fields are ConstraintLayout positioning helpers that draw nothing, but bind
   * still requires each of them to exist.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final Guideline guideline18;

  @NonNull
  public final Guideline guideline19;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView ivLeftMonth;

  @NonNull
  public final ImageView ivRightMonth;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final NestedScrollView nestedScroll;

  /**
   * Unlike the other fields, this is a nested binding rather than a View. The views inside the
   * noInternetView subtree are reached through this object.
   */
  @NonNull
  public final NoInternetLayoutBinding noInternetView;

  @NonNull
  public final ConstraintLayout periodSelectionLayout;

  @NonNull
  public final ProgressBar pgCostsData;

  @NonNull
  public final ProgressBar pgMainData;

  /**
   * PieChartView is a class from the app's utils package. bind only requires that a view of this
   * class exists under the pieChart id.
   */
  @NonNull
  public final PieChartView pieChart;

  @NonNull
  public final NoScrollListView repListView;

  @NonNull
  public final RadioButton replenishmentButton;

  @NonNull
  public final ConstraintLayout replenishmentLayout;

  @NonNull
  public final RecyclerView rvOperationsCosts;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View subLine;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCats;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNoCost;

  @NonNull
  public final TextView tvPeriodChart;

  @NonNull
  public final TextView tvPeriodCosts;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvRepPeriod;

  @NonNull
  public final TextView tvRepSum;

  @NonNull
  public final TextView tvSumCosts;

  @NonNull
  public final LinearLayout viewRepCalendar;

  private FragmentCostsAndReplenishmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btOrderDetails, @NonNull MaterialButton btnReplenish,
      @NonNull RadioGroup costsAndReplenishmentGroup, @NonNull RadioButton costsButton,
      @NonNull ConstraintLayout costsLayout, @NonNull ConstraintLayout description,
      @NonNull ChipGroup groupCategories, @NonNull Guideline guideline10,
      @NonNull Guideline guideline13, @NonNull Guideline guideline18,
      @NonNull Guideline guideline19, @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull ImageView ivLeftMonth, @NonNull ImageView ivRightMonth, @NonNull ImageView ivUp,
      @NonNull NestedScrollView nestedScroll, @NonNull NoInternetLayoutBinding noInternetView,
      @NonNull ConstraintLayout periodSelectionLayout, @NonNull ProgressBar pgCostsData,
      @NonNull ProgressBar pgMainData, @NonNull PieChartView pieChart,
      @NonNull NoScrollListView repListView, @NonNull RadioButton replenishmentButton,
      @NonNull ConstraintLayout replenishmentLayout, @NonNull RecyclerView rvOperationsCosts,
      @NonNull View subLine, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textView20, @NonNull TextView tvBalance, @NonNull TextView tvCats,
      @NonNull TextView tvDescription, @NonNull TextView tvNoCost, @NonNull TextView tvPeriodChart,
      @NonNull TextView tvPeriodCosts, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvRepPeriod, @NonNull TextView tvRepSum, @NonNull TextView tvSumCosts,
      @NonNull LinearLayout viewRepCalendar) {
    this.rootView = rootView;
    this.btOrderDetails = btOrderDetails;
    this.btnReplenish = btnReplenish;
    this.costsAndReplenishmentGroup = costsAndReplenishmentGroup;
    this.costsButton = costsButton;
    this.costsLayout = costsLayout;
    this.description = description;
    this.groupCategories = groupCategories;
    this.guideline10 = guideline10;
    this.guideline13 = guideline13;
    this.guideline18 = guideline18;
    this.guideline19 = guideline19;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.ivLeftMonth = ivLeftMonth;
    this.ivRightMonth = ivRightMonth;
    this.ivUp = ivUp;
    this.nestedScroll = nestedScroll;
    this.noInternetView = noInternetView;
    this.periodSelectionLayout = periodSelectionLayout;
    this.pgCostsData = pgCostsData;
    this.pgMainData = pgMainData;
    this.pieChart = pieChart;
    this.repListView = repListView;
    this.replenishmentButton = replenishmentButton;
    this.replenishmentLayout = replenishmentLayout;
    this.rvOperationsCosts = rvOperationsCosts;
    this.subLine = subLine;
    this.swipeRefresh = swipeRefresh;
    this.textView20 = textView20;
    this.tvBalance = tvBalance;
    this.tvCats = tvCats;
    this.tvDescription = tvDescription;
    this.tvNoCost = tvNoCost;
    this.tvPeriodChart = tvPeriodChart;
    this.tvPeriodCosts = tvPeriodCosts;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvRepPeriod = tvRepPeriod;
    this.tvRepSum = tvRepSum;
    this.tvSumCosts = tvSumCosts;
    this.viewRepCalendar = viewRepCalendar;
  }

  /**
   * Returns the exact ConstraintLayout that was passed to bind, which is the view to attach or
   * return for this layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent. The root gets no layout params from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentCostsAndReplenishmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A caller passing attachToParent as true must also pass a non-null parent, because the attach
   * step calls parent.addView.
   */
  @NonNull
  public static FragmentCostsAndReplenishmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment always false, so the returned View is this layout's own root rather
    // than the parent. Passing parent still lets the inflater build layout params for the root
    // from it.
    View root = inflater.inflate(R.layout.fragment_costs_and_replenishment, parent, false);
    // Attaching by hand after inflation keeps root pointing at the new subtree, which is the
    // starting point bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere. The root must be a ConstraintLayout and must contain each
   * looked-up id among its descendants, or the call throws.
   */
  @NonNull
  public static FragmentCostsAndReplenishmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup stores its id in the shared variable before searching, so a break carries out
    // exactly the id that failed. When several views are absent, only the first in this order is
    // reported. For example, with both tvRepSum and tvSumCosts absent, the message names tvRepSum.
    missingId: {
      id = R.id.btOrderDetails;
      // findChildViewById searches the children of rootView and their subtrees, and yields null
      // when no view has the id. Assigning the generic result to a typed local casts it, so a view
      // of the wrong class fails here with ClassCastException instead of returning null.
      Button btOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (btOrderDetails == null) {
        break missingId;
      }

      // Field names are camelCase forms of the ids, and some ids are snake_case, such as
      // btn_replenish for btnReplenish. Search by the id form when tracing a field back to the
      // layout.
      id = R.id.btn_replenish;
      MaterialButton btnReplenish = ViewBindings.findChildViewById(rootView, id);
      if (btnReplenish == null) {
        break missingId;
      }

      id = R.id.costsAndReplenishmentGroup;
      RadioGroup costsAndReplenishmentGroup = ViewBindings.findChildViewById(rootView, id);
      if (costsAndReplenishmentGroup == null) {
        break missingId;
      }

      id = R.id.costsButton;
      RadioButton costsButton = ViewBindings.findChildViewById(rootView, id);
      if (costsButton == null) {
        break missingId;
      }

      id = R.id.costsLayout;
      ConstraintLayout costsLayout = ViewBindings.findChildViewById(rootView, id);
      if (costsLayout == null) {
        break missingId;
      }

      id = R.id.description;
      ConstraintLayout description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.groupCategories;
      ChipGroup groupCategories = ViewBindings.findChildViewById(rootView, id);
      if (groupCategories == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline13;
      Guideline guideline13 = ViewBindings.findChildViewById(rootView, id);
      if (guideline13 == null) {
        break missingId;
      }

      id = R.id.guideline18;
      Guideline guideline18 = ViewBindings.findChildViewById(rootView, id);
      if (guideline18 == null) {
        break missingId;
      }

      id = R.id.guideline19;
      Guideline guideline19 = ViewBindings.findChildViewById(rootView, id);
      if (guideline19 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.iv_left_month;
      ImageView ivLeftMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftMonth == null) {
        break missingId;
      }

      id = R.id.iv_right_month;
      ImageView ivRightMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivRightMonth == null) {
        break missingId;
      }

      id = R.id.iv_up;
      ImageView ivUp = ViewBindings.findChildViewById(rootView, id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.noInternetView;
      // Looked up as a plain View because it roots its own subtree. Typed access to that subtree
      // comes from the nested binding built just below.
      View noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }
      // Wraps the found subtree so the constructor's noInternetView slot receives a binding
      // object, not the View itself.
      NoInternetLayoutBinding binding_noInternetView = NoInternetLayoutBinding.bind(noInternetView);

      id = R.id.periodSelectionLayout;
      ConstraintLayout periodSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (periodSelectionLayout == null) {
        break missingId;
      }

      id = R.id.pgCostsData;
      ProgressBar pgCostsData = ViewBindings.findChildViewById(rootView, id);
      if (pgCostsData == null) {
        break missingId;
      }

      id = R.id.pgMainData;
      ProgressBar pgMainData = ViewBindings.findChildViewById(rootView, id);
      if (pgMainData == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChartView pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.repListView;
      NoScrollListView repListView = ViewBindings.findChildViewById(rootView, id);
      if (repListView == null) {
        break missingId;
      }

      id = R.id.replenishmentButton;
      RadioButton replenishmentButton = ViewBindings.findChildViewById(rootView, id);
      if (replenishmentButton == null) {
        break missingId;
      }

      id = R.id.replenishmentLayout;
      ConstraintLayout replenishmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (replenishmentLayout == null) {
        break missingId;
      }

      id = R.id.rvOperationsCosts;
      RecyclerView rvOperationsCosts = ViewBindings.findChildViewById(rootView, id);
      if (rvOperationsCosts == null) {
        break missingId;
      }

      id = R.id.subLine;
      View subLine = ViewBindings.findChildViewById(rootView, id);
      if (subLine == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCats;
      TextView tvCats = ViewBindings.findChildViewById(rootView, id);
      if (tvCats == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvNoCost;
      TextView tvNoCost = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCost == null) {
        break missingId;
      }

      id = R.id.tvPeriodChart;
      TextView tvPeriodChart = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodChart == null) {
        break missingId;
      }

      id = R.id.tv_period_costs;
      TextView tvPeriodCosts = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodCosts == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvRepPeriod;
      TextView tvRepPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvRepPeriod == null) {
        break missingId;
      }

      id = R.id.tvRepSum;
      TextView tvRepSum = ViewBindings.findChildViewById(rootView, id);
      if (tvRepSum == null) {
        break missingId;
      }

      id = R.id.tvSumCosts;
      TextView tvSumCosts = ViewBindings.findChildViewById(rootView, id);
      if (tvSumCosts == null) {
        break missingId;
      }

      id = R.id.viewRepCalendar;
      LinearLayout viewRepCalendar = ViewBindings.findChildViewById(rootView, id);
      if (viewRepCalendar == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded. The root itself is never among the checked
      // ids, so a root that is not a ConstraintLayout fails at this cast with ClassCastException.
      // Arguments must follow the constructor's parameter order exactly. Many neighbours share a
      // type, so a swap such as tvRepPeriod with tvRepSum would still compile.
      return new FragmentCostsAndReplenishmentBinding((ConstraintLayout) rootView, btOrderDetails,
          btnReplenish, costsAndReplenishmentGroup, costsButton, costsLayout, description,
          groupCategories, guideline10, guideline13, guideline18, guideline19, imageView4,
          imageView5, ivLeftMonth, ivRightMonth, ivUp, nestedScroll, binding_noInternetView,
          periodSelectionLayout, pgCostsData, pgMainData, pieChart, repListView, replenishmentButton,
          replenishmentLayout, rvOperationsCosts, subLine, swipeRefresh, textView20, tvBalance,
          tvCats, tvDescription, tvNoCost, tvPeriodChart, tvPeriodCosts, tvPhoneNumber, tvRepPeriod,
          tvRepSum, tvSumCosts, viewRepCalendar);
    }
    // Runs only when the block was left early. getResourceName turns the stored numeric id back
    // into its full package:type/entry name so the message is readable; for example, a missing
    // tvNoCost gives a name ending in id/tvNoCost.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as NullPointerException, matching the null that the lookup produced.
    // Callers never receive a partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
