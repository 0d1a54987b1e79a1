/*
 * Binds the views of the subscription-fee bottom-sheet layout to typed final fields, so callers
 * reach them without repeating id lookups. A caller either calls inflate, which inflates the
 * layout, optionally adds it to a parent and passes it to bind, or calls bind directly on a view
 * that already holds this layout. bind looks up each of the 29 child views by id in a fixed order
 * and fails on the first one that is absent, so any binding it returns holds every view. Fields
 * are set once in the private constructor and never change, and getRoot returns the LinearLayout
 * the lookups ran against.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

public final class BottomsheetSubscriptionFeeMyTariffBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; every public view field below is a descendant found under this
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowDaily;

  @NonNull
  public final ImageView arrowMonthly;

  /**
   * Barrier, Group and Guideline are ConstraintLayout helpers that draw nothing themselves; they
   * only steer the position or visibility of the views that reference them.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final ConstraintLayout baseConstraint;

  @NonNull
  public final View dailyContainer;

  /**
   * Setting this Group's visibility applies it to every view the group references, so hiding one
   * of those views on its own can be overridden by the group.
   */
  @NonNull
  public final Group dailyGroup;

  @NonNull
  public final TextView dailyPaymentOnOptions;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View monthlyContainer;

  @NonNull
  public final Group monthlyGroup;

  @NonNull
  public final TextView monthlyPaymentOnOptions;

  @NonNull
  public final TextView monthlyPaymentOnTariff;

  /**
   * The binding attaches no adapter here, so this list and rvMonthlyPayment show no items until a
   * caller sets one.
   */
  @NonNull
  public final RecyclerView rvDailyPayment;

  @NonNull
  public final RecyclerView rvMonthlyPayment;

  @NonNull
  public final TextView subscriptionFee;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView textAbon;

  @NonNull
  public final TextView textDaily;

  @NonNull
  public final TextView textMonthly;

  /**
   * Private, so only bind creates instances, after every lookup has returned non-null; the
   * constructor itself stores the references without checking them.
   */
  private BottomsheetSubscriptionFeeMyTariffBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowDaily, @NonNull ImageView arrowMonthly,
      @NonNull Barrier barrier1, @NonNull ConstraintLayout baseConstraint,
      @NonNull View dailyContainer, @NonNull Group dailyGroup,
      @NonNull TextView dailyPaymentOnOptions, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull Guideline guideline4, @NonNull ImageView imageView10, @NonNull ImageView ivClose,
      @NonNull View monthlyContainer, @NonNull Group monthlyGroup,
      @NonNull TextView monthlyPaymentOnOptions, @NonNull TextView monthlyPaymentOnTariff,
      @NonNull RecyclerView rvDailyPayment, @NonNull RecyclerView rvMonthlyPayment,
      @NonNull TextView subscriptionFee, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text5, @NonNull TextView textAbon,
      @NonNull TextView textDaily, @NonNull TextView textMonthly) {
    this.rootView = rootView;
    this.arrowDaily = arrowDaily;
    this.arrowMonthly = arrowMonthly;
    this.barrier1 = barrier1;
    this.baseConstraint = baseConstraint;
    this.dailyContainer = dailyContainer;
    this.dailyGroup = dailyGroup;
    this.dailyPaymentOnOptions = dailyPaymentOnOptions;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline4 = guideline4;
    this.imageView10 = imageView10;
    this.ivClose = ivClose;
    this.monthlyContainer = monthlyContainer;
    this.monthlyGroup = monthlyGroup;
    this.monthlyPaymentOnOptions = monthlyPaymentOnOptions;
    this.monthlyPaymentOnTariff = monthlyPaymentOnTariff;
    this.rvDailyPayment = rvDailyPayment;
    this.rvMonthlyPayment = rvMonthlyPayment;
    this.subscriptionFee = subscriptionFee;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text5 = text5;
    this.textAbon = textAbon;
    this.textDaily = textDaily;
    this.textMonthly = textMonthly;
  }

  /**
   * Returns the same LinearLayout that bind was given; this is the view callers place on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so root layout attributes that need a parent are
   * dropped by LayoutInflater and the caller must attach the view itself.
   */
  @NonNull
  public static BottomsheetSubscriptionFeeMyTariffBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetSubscriptionFeeMyTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching: with true, LayoutInflater would return the parent instead
    // of the inflated root, and bind would then search the wrong view. Passing the parent still
    // lets the root's layout params be built for it.
    View root = inflater.inflate(R.layout.bottomsheet_subscription_fee_my_tariff, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here, so callers
    // passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be the LinearLayout root of this layout; another root type passes
   * every lookup and then fails the cast in the return with ClassCastException.
   */
  @NonNull
  public static BottomsheetSubscriptionFeeMyTariffBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error thrown below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first absent view, so the error names only that
      // view even if several are missing. Example: arrowDaily is found, arrowMonthly is not, so
      // the code breaks with id = R.id.arrowMonthly and the message ends with that resource's
      // name.
      id = R.id.arrowDaily;
      // findChildViewById searches rootView's descendants and returns null when none has the id;
      // the result type is taken from the variable, so a view of a different class fails with
      // ClassCastException, not null.
      ImageView arrowDaily = ViewBindings.findChildViewById(rootView, id);
      if (arrowDaily == null) {
        break missingId;
      }

      id = R.id.arrowMonthly;
      ImageView arrowMonthly = ViewBindings.findChildViewById(rootView, id);
      if (arrowMonthly == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.baseConstraint;
      ConstraintLayout baseConstraint = ViewBindings.findChildViewById(rootView, id);
      if (baseConstraint == null) {
        break missingId;
      }

      id = R.id.dailyContainer;
      View dailyContainer = ViewBindings.findChildViewById(rootView, id);
      if (dailyContainer == null) {
        break missingId;
      }

      id = R.id.dailyGroup;
      Group dailyGroup = ViewBindings.findChildViewById(rootView, id);
      if (dailyGroup == null) {
        break missingId;
      }

      id = R.id.dailyPaymentOnOptions;
      TextView dailyPaymentOnOptions = ViewBindings.findChildViewById(rootView, id);
      if (dailyPaymentOnOptions == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.monthlyContainer;
      View monthlyContainer = ViewBindings.findChildViewById(rootView, id);
      if (monthlyContainer == null) {
        break missingId;
      }

      id = R.id.monthlyGroup;
      Group monthlyGroup = ViewBindings.findChildViewById(rootView, id);
      if (monthlyGroup == null) {
        break missingId;
      }

      id = R.id.monthlyPaymentOnOptions;
      TextView monthlyPaymentOnOptions = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPaymentOnOptions == null) {
        break missingId;
      }

      id = R.id.monthlyPaymentOnTariff;
      TextView monthlyPaymentOnTariff = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPaymentOnTariff == null) {
        break missingId;
      }

      id = R.id.rvDailyPayment;
      RecyclerView rvDailyPayment = ViewBindings.findChildViewById(rootView, id);
      if (rvDailyPayment == null) {
        break missingId;
      }

      id = R.id.rvMonthlyPayment;
      RecyclerView rvMonthlyPayment = ViewBindings.findChildViewById(rootView, id);
      if (rvMonthlyPayment == null) {
        break missingId;
      }

      id = R.id.subscriptionFee;
      TextView subscriptionFee = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionFee == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.textAbon;
      TextView textAbon = ViewBindings.findChildViewById(rootView, id);
      if (textAbon == null) {
        break missingId;
      }

      id = R.id.textDaily;
      TextView textDaily = ViewBindings.findChildViewById(rootView, id);
      if (textDaily == null) {
        break missingId;
      }

      id = R.id.textMonthly;
      TextView textMonthly = ViewBindings.findChildViewById(rootView, id);
      if (textMonthly == null) {
        break missingId;
      }

      // Reached only when all 29 lookups returned a view.
      return new BottomsheetSubscriptionFeeMyTariffBinding((LinearLayout) rootView, arrowDaily,
          arrowMonthly, barrier1, baseConstraint, dailyContainer, dailyGroup, dailyPaymentOnOptions,
          divider1, divider2, divider3, guideline1, guideline2, guideline4, imageView10, ivClose,
          monthlyContainer, monthlyGroup, monthlyPaymentOnOptions, monthlyPaymentOnTariff,
          rvDailyPayment, rvMonthlyPayment, subscriptionFee, text1, text2, text3, text5, textAbon,
          textDaily, textMonthly);
    }
    // Converts the numeric id to its package:type/entry resource name so the message names the
    // view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with a view missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
