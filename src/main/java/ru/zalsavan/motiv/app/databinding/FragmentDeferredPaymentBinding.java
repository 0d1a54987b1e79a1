/*
 * Binds the views of the fragment_deferred_payment layout, whose root is a NestedScrollView, to
 * typed final fields. These are two buttons, a banner card and image, four separator views,
 * several ConstraintLayout rows with title and value TextViews, a progress bar, an
 * IndicatorSeekBar and an IndicatorStayLayout, and an included no-internet block. inflate always
 * produces a root that is not yet attached and hands it to bind. bind looks up the twenty-six
 * views in declaration order and constructs the object only when every one is present. The
 * included block is exposed not as a View but as a NoInternetLayoutBinding built from that view,
 * so its contents are reached through the nested binding.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;
import ru.zalsavan.motiv.app.utils.seekbar.IndicatorSeekBar;
import ru.zalsavan.motiv.app.utils.seekbar.IndicatorStayLayout;

/**
 * Every public field is final and set once by the private constructor, so a binding never mixes
 * views from different inflations.
 */
public final class FragmentDeferredPaymentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as NestedScrollView because bind casts the
   * layout root to that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnProcess;

  @NonNull
  public final CardView cvBanner;

  /**
   * The four separators are declared as plain View, so their lookups accept any view class under
   * those ids; bind checks only that they are present.
   */
  @NonNull
  public final View delimeter;

  @NonNull
  public final View delimeter2;

  @NonNull
  public final View delimeter3;

  @NonNull
  public final View delimeter4;

  @NonNull
  public final ConstraintLayout endDate;

  /**
   * Found independently of paymentSeekbar; bind does not check that the seek bar sits inside this
   * layout.
   */
  @NonNull
  public final IndicatorStayLayout indicatorStayLayout;

  @NonNull
  public final ImageView ivBanner;

  /**
   * A nested binding object rather than a View, built in bind from the view found under
   * R.id.noInternetView.
   */
  @NonNull
  public final NoInternetLayoutBinding noInternetView;

  @NonNull
  public final IndicatorSeekBar paymentSeekbar;

  @NonNull
  public final ConstraintLayout paymentSum;

  @NonNull
  public final ConstraintLayout priceService;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvAdditionalService;

  @NonNull
  public final TextView tvEndDateTitle;

  @NonNull
  public final TextView tvEndDateValue;

  @NonNull
  public final TextView tvInfoText;

  @NonNull
  public final TextView tvPaymentTitle;

  @NonNull
  public final TextView tvPaymentValue;

  @NonNull
  public final TextView tvServicePrice;

  @NonNull
  public final TextView tvServiceTitle;

  @NonNull
  public final TextView tvValidDaysTitle;

  @NonNull
  public final TextView tvValidDaysValue;

  @NonNull
  public final ConstraintLayout validDays;

  /**
   * Private so that bind is the only caller, which means all twenty-six arguments are the non-null
   * results of its lookups.
   */
  private FragmentDeferredPaymentBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnConnect, @NonNull Button btnProcess, @NonNull CardView cvBanner,
      @NonNull View delimeter, @NonNull View delimeter2, @NonNull View delimeter3,
      @NonNull View delimeter4, @NonNull ConstraintLayout endDate,
      @NonNull IndicatorStayLayout indicatorStayLayout, @NonNull ImageView ivBanner,
      @NonNull NoInternetLayoutBinding noInternetView, @NonNull IndicatorSeekBar paymentSeekbar,
      @NonNull ConstraintLayout paymentSum, @NonNull ConstraintLayout priceService,
      @NonNull ProgressBar progress, @NonNull TextView tvAdditionalService,
      @NonNull TextView tvEndDateTitle, @NonNull TextView tvEndDateValue,
      @NonNull TextView tvInfoText, @NonNull TextView tvPaymentTitle,
      @NonNull TextView tvPaymentValue, @NonNull TextView tvServicePrice,
      @NonNull TextView tvServiceTitle, @NonNull TextView tvValidDaysTitle,
      @NonNull TextView tvValidDaysValue, @NonNull ConstraintLayout validDays) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.btnProcess = btnProcess;
    this.cvBanner = cvBanner;
    this.delimeter = delimeter;
    this.delimeter2 = delimeter2;
    this.delimeter3 = delimeter3;
    this.delimeter4 = delimeter4;
    this.endDate = endDate;
    this.indicatorStayLayout = indicatorStayLayout;
    this.ivBanner = ivBanner;
    this.noInternetView = noInternetView;
    this.paymentSeekbar = paymentSeekbar;
    this.paymentSum = paymentSum;
    this.priceService = priceService;
    this.progress = progress;
    this.tvAdditionalService = tvAdditionalService;
    this.tvEndDateTitle = tvEndDateTitle;
    this.tvEndDateValue = tvEndDateValue;
    this.tvInfoText = tvInfoText;
    this.tvPaymentTitle = tvPaymentTitle;
    this.tvPaymentValue = tvPaymentValue;
    this.tvServicePrice = tvServicePrice;
    this.tvServiceTitle = tvServiceTitle;
    this.tvValidDaysTitle = tvValidDaysTitle;
    this.tvValidDaysValue = tvValidDaysValue;
    this.validDays = validDays;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so the root's layout params are not derived from any
   * container.
   */
  @NonNull
  public static FragmentDeferredPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeferredPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root itself, which bind
    // needs, rather than the parent; attaching happens explicitly afterwards.
    View root = inflater.inflate(R.layout.fragment_deferred_payment, parent, false);
    // Requires a non-null parent when true; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from inflate or one inflated elsewhere; throws NullPointerException naming the
   * first missing id in lookup order, and ClassCastException if rootView is not a
   * NestedScrollView.
   */
  @NonNull
  public static FragmentDeferredPaymentBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null; for example, if btnConnect and
    // btnProcess exist but cvBanner is missing, the break leaves id at R.id.cvBanner and the
    // remaining twenty-three views are never searched.
    missingId: {
      id = R.id.btnConnect;
      Button btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btnProcess;
      Button btnProcess = ViewBindings.findChildViewById(rootView, id);
      if (btnProcess == null) {
        break missingId;
      }

      id = R.id.cvBanner;
      CardView cvBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvBanner == null) {
        break missingId;
      }

      id = R.id.delimeter;
      View delimeter = ViewBindings.findChildViewById(rootView, id);
      if (delimeter == null) {
        break missingId;
      }

      id = R.id.delimeter2;
      View delimeter2 = ViewBindings.findChildViewById(rootView, id);
      if (delimeter2 == null) {
        break missingId;
      }

      id = R.id.delimeter3;
      View delimeter3 = ViewBindings.findChildViewById(rootView, id);
      if (delimeter3 == null) {
        break missingId;
      }

      id = R.id.delimeter4;
      View delimeter4 = ViewBindings.findChildViewById(rootView, id);
      if (delimeter4 == null) {
        break missingId;
      }

      id = R.id.endDate;
      ConstraintLayout endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.indicatorStayLayout;
      IndicatorStayLayout indicatorStayLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorStayLayout == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      // Looked up as a plain View because only its existence is checked here; the nested bind
      // below works inside it.
      id = R.id.noInternetView;
      View noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }
      // Runs only after the null check, so NoInternetLayoutBinding.bind never receives null; any
      // exception it throws leaves this method before the remaining lookups.
      NoInternetLayoutBinding binding_noInternetView = NoInternetLayoutBinding.bind(noInternetView);

      // The id resource is payment_seekbar with an underscore, unlike the camel-case ids around
      // it, so renaming either side needs the other to match.
      id = R.id.payment_seekbar;
      IndicatorSeekBar paymentSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentSeekbar == null) {
        break missingId;
      }

      id = R.id.paymentSum;
      ConstraintLayout paymentSum = ViewBindings.findChildViewById(rootView, id);
      if (paymentSum == null) {
        break missingId;
      }

      id = R.id.priceService;
      ConstraintLayout priceService = ViewBindings.findChildViewById(rootView, id);
      if (priceService == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvAdditionalService;
      TextView tvAdditionalService = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalService == null) {
        break missingId;
      }

      id = R.id.tvEndDateTitle;
      TextView tvEndDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateTitle == null) {
        break missingId;
      }

      id = R.id.tvEndDateValue;
      TextView tvEndDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateValue == null) {
        break missingId;
      }

      id = R.id.tvInfoText;
      TextView tvInfoText = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoText == null) {
        break missingId;
      }

      id = R.id.tvPaymentTitle;
      TextView tvPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTitle == null) {
        break missingId;
      }

      id = R.id.tvPaymentValue;
      TextView tvPaymentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentValue == null) {
        break missingId;
      }

      id = R.id.tvServicePrice;
      TextView tvServicePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePrice == null) {
        break missingId;
      }

      id = R.id.tvServiceTitle;
      TextView tvServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTitle == null) {
        break missingId;
      }

      id = R.id.tvValidDaysTitle;
      TextView tvValidDaysTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvValidDaysTitle == null) {
        break missingId;
      }

      id = R.id.tvValidDaysValue;
      TextView tvValidDaysValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValidDaysValue == null) {
        break missingId;
      }

      id = R.id.validDays;
      ConstraintLayout validDays = ViewBindings.findChildViewById(rootView, id);
      if (validDays == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the nested binding, not the raw included view,
      // is passed for noInternetView.
      return new FragmentDeferredPaymentBinding((NestedScrollView) rootView, btnConnect, btnProcess,
          cvBanner, delimeter, delimeter2, delimeter3, delimeter4, endDate, indicatorStayLayout,
          ivBanner, binding_noInternetView, paymentSeekbar, paymentSum, priceService, progress,
          tvAdditionalService, tvEndDateTitle, tvEndDateValue, tvInfoText, tvPaymentTitle,
          tvPaymentValue, tvServicePrice, tvServiceTitle, tvValidDaysTitle, tvValidDaysValue,
          validDays);
    }
    // Converts the int id of the failed lookup into its package:type/entry resource name for the
    // message; an id unknown to these resources would make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
