/*
 * Binds the own-tariff screen: a LinearLayout root with a custom scroll container, tariff name
 * input, data and minute value fields, two picker lists, an options list, price and info texts, a
 * progress bar and an included no-internet block. inflate creates the layout and hands it to bind.
 * bind resolves 21 views in one pass, checking each for null, and then passes them all at once to
 * the private constructor. No field can be null after construction, because a failed lookup stops
 * bind before the constructor runs. Adding or removing a view means changing the field,
 * constructor parameter, lookup and constructor call together.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.zalsavan.motiv.app.R;
import ru.zalsavan.motiv.app.utils.MyNestedScrollView;

public final class FragmentOwnTariffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A MaterialCardView is held here rather than a Button, so click handling goes through the card
   * view.
   */
  @NonNull
  public final MaterialCardView btnTariffChange;

  @NonNull
  public final EditText etDataValue;

  @NonNull
  public final EditText etMinValue;

  /**
   * Unlike the two EditText fields above, this one must be a TextInputEditText, matching the
   * TextInputLayout held below it.
   */
  @NonNull
  public final TextInputEditText etTariffName;

  @NonNull
  public final ConstraintLayout gbLayout;

  @NonNull
  public final TextInputLayout layoutTextInputTariffName;

  /**
   * bind casts the view at this id to MyNestedScrollView, so the layout must use that class there
   * and not a plain scroll view.
   */
  @NonNull
  public final MyNestedScrollView mainDataOwnTariff;

  @NonNull
  public final ConstraintLayout minutesLayout;

  /**
   * This holds the binding of an included layout rather than the included root view itself.
   */
  @NonNull
  public final NoInternetLayoutBinding noInternetView;

  @NonNull
  public final ProgressBar pbOwnTariff;

  @NonNull
  public final TextView promotion;

  @NonNull
  public final RecyclerView rvGbPicker;

  @NonNull
  public final RecyclerView rvMinutesPicker;

  @NonNull
  public final RecyclerView rvOwnTariffOptions;

  @NonNull
  public final ConstraintLayout touchInterceptor;

  @NonNull
  public final TextView tvAboutDiscountOwnTariff;

  @NonNull
  public final TextView tvCon;

  @NonNull
  public final TextView tvDisabled;

  @NonNull
  public final TextView tvOwnTariffMoreDetails;

  @NonNull
  public final TextView tvPriceOwnTariff;

  @NonNull
  public final TextView tvSeconds;

  /**
   * All 21 view parameters are positional, and many share a type: eight are TextViews and three
   * are RecyclerViews. Swapping two arguments of the same type in the call from bind still
   * compiles but wires each field to the wrong view, so the parameter order and the call order
   * must stay in step.
   */
  private FragmentOwnTariffBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView btnTariffChange, @NonNull EditText etDataValue,
      @NonNull EditText etMinValue, @NonNull TextInputEditText etTariffName,
      @NonNull ConstraintLayout gbLayout, @NonNull TextInputLayout layoutTextInputTariffName,
      @NonNull MyNestedScrollView mainDataOwnTariff, @NonNull ConstraintLayout minutesLayout,
      @NonNull NoInternetLayoutBinding noInternetView, @NonNull ProgressBar pbOwnTariff,
      @NonNull TextView promotion, @NonNull RecyclerView rvGbPicker,
      @NonNull RecyclerView rvMinutesPicker, @NonNull RecyclerView rvOwnTariffOptions,
      @NonNull ConstraintLayout touchInterceptor, @NonNull TextView tvAboutDiscountOwnTariff,
      @NonNull TextView tvCon, @NonNull TextView tvDisabled,
      @NonNull TextView tvOwnTariffMoreDetails, @NonNull TextView tvPriceOwnTariff,
      @NonNull TextView tvSeconds) {
    this.rootView = rootView;
    this.btnTariffChange = btnTariffChange;
    this.etDataValue = etDataValue;
    this.etMinValue = etMinValue;
    this.etTariffName = etTariffName;
    this.gbLayout = gbLayout;
    this.layoutTextInputTariffName = layoutTextInputTariffName;
    this.mainDataOwnTariff = mainDataOwnTariff;
    this.minutesLayout = minutesLayout;
    this.noInternetView = noInternetView;
    this.pbOwnTariff = pbOwnTariff;
    this.promotion = promotion;
    this.rvGbPicker = rvGbPicker;
    this.rvMinutesPicker = rvMinutesPicker;
    this.rvOwnTariffOptions = rvOwnTariffOptions;
    this.touchInterceptor = touchInterceptor;
    this.tvAboutDiscountOwnTariff = tvAboutDiscountOwnTariff;
    this.tvCon = tvCon;
    this.tvDisabled = tvDisabled;
    this.tvOwnTariffMoreDetails = tvOwnTariffMoreDetails;
    this.tvPriceOwnTariff = tvPriceOwnTariff;
    this.tvSeconds = tvSeconds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOwnTariffBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOwnTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping the inflater's attach flag false gives the root layout params
    // that fit parent without adding it yet. If attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.fragment_own_tariff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOwnTariffBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Each id is stored before its lookup, so when a lookup returns null the break leaves id
      // pointing at that view.
      id = R.id.btnTariffChange;
      MaterialCardView btnTariffChange = ViewBindings.findChildViewById(rootView, id);
      if (btnTariffChange == null) {
        break missingId;
      }

      id = R.id.et_data_value;
      // The result is cast to EditText at this assignment, so a subclass such as TextInputEditText
      // at this id still passes, but an unrelated view class throws ClassCastException.
      EditText etDataValue = ViewBindings.findChildViewById(rootView, id);
      if (etDataValue == null) {
        break missingId;
      }

      id = R.id.et_min_value;
      EditText etMinValue = ViewBindings.findChildViewById(rootView, id);
      if (etMinValue == null) {
        break missingId;
      }

      id = R.id.etTariffName;
      TextInputEditText etTariffName = ViewBindings.findChildViewById(rootView, id);
      if (etTariffName == null) {
        break missingId;
      }

      id = R.id.gb_layout;
      ConstraintLayout gbLayout = ViewBindings.findChildViewById(rootView, id);
      if (gbLayout == null) {
        break missingId;
      }

      id = R.id.layoutTextInputTariffName;
      TextInputLayout layoutTextInputTariffName = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextInputTariffName == null) {
        break missingId;
      }

      id = R.id.main_data_own_tariff;
      MyNestedScrollView mainDataOwnTariff = ViewBindings.findChildViewById(rootView, id);
      if (mainDataOwnTariff == null) {
        break missingId;
      }

      id = R.id.minutes_layout;
      ConstraintLayout minutesLayout = ViewBindings.findChildViewById(rootView, id);
      if (minutesLayout == null) {
        break missingId;
      }

      id = R.id.noInternetView;
      // This lookup is typed as a plain View because the included layout's own bind, not this
      // method, decides what its root must be.
      View noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }
      // Nested bind can throw its own missing-view exception, which then escapes from here before
      // the remaining lookups run.
      NoInternetLayoutBinding binding_noInternetView = NoInternetLayoutBinding.bind(noInternetView);

      id = R.id.pbOwnTariff;
      ProgressBar pbOwnTariff = ViewBindings.findChildViewById(rootView, id);
      if (pbOwnTariff == null) {
        break missingId;
      }

      id = R.id.promotion;
      TextView promotion = ViewBindings.findChildViewById(rootView, id);
      if (promotion == null) {
        break missingId;
      }

      id = R.id.rv_gb_picker;
      RecyclerView rvGbPicker = ViewBindings.findChildViewById(rootView, id);
      if (rvGbPicker == null) {
        break missingId;
      }

      id = R.id.rv_minutes_picker;
      RecyclerView rvMinutesPicker = ViewBindings.findChildViewById(rootView, id);
      if (rvMinutesPicker == null) {
        break missingId;
      }

      id = R.id.rv_own_tariff_options;
      RecyclerView rvOwnTariffOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOwnTariffOptions == null) {
        break missingId;
      }

      id = R.id.touchInterceptor;
      // Looked up as a ConstraintLayout, so the layout must give this id to a ConstraintLayout or
      // a subclass of it.
      ConstraintLayout touchInterceptor = ViewBindings.findChildViewById(rootView, id);
      if (touchInterceptor == null) {
        break missingId;
      }

      id = R.id.tv_about_discount_own_tariff;
      TextView tvAboutDiscountOwnTariff = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutDiscountOwnTariff == null) {
        break missingId;
      }

      id = R.id.tv_con;
      TextView tvCon = ViewBindings.findChildViewById(rootView, id);
      if (tvCon == null) {
        break missingId;
      }

      id = R.id.tv_disabled;
      TextView tvDisabled = ViewBindings.findChildViewById(rootView, id);
      if (tvDisabled == null) {
        break missingId;
      }

      id = R.id.tv_own_tariff_more_details;
      TextView tvOwnTariffMoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnTariffMoreDetails == null) {
        break missingId;
      }

      id = R.id.tvPrice_own_tariff;
      TextView tvPriceOwnTariff = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOwnTariff == null) {
        break missingId;
      }

      id = R.id.tv_seconds;
      TextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded. The root cast to LinearLayout happens here,
      // after the lookups, so a wrongly typed root is reported only once every child has been
      // found.
      return new FragmentOwnTariffBinding((LinearLayout) rootView, btnTariffChange, etDataValue,
          etMinValue, etTariffName, gbLayout, layoutTextInputTariffName, mainDataOwnTariff,
          minutesLayout, binding_noInternetView, pbOwnTariff, promotion, rvGbPicker,
          rvMinutesPicker, rvOwnTariffOptions, touchInterceptor, tvAboutDiscountOwnTariff, tvCon,
          tvDisabled, tvOwnTariffMoreDetails, tvPriceOwnTariff, tvSeconds);
    }
    // id still holds the last value assigned before the break, which is exactly the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
