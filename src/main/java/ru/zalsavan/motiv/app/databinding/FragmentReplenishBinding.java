/*
 * Binds the fragment_replenish layout to typed fields so code can reach its views without repeated
 * lookups. Instances come only from bind, which both inflate overloads end in after inflating the
 * layout. bind checks every required view id and throws if one is absent, so every public field is
 * non-null once an object exists. The root is kept private and exposed through getRoot as a
 * LinearLayout. The no-internet section is held as a nested binding rather than a plain view.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.kyleduo.switchbutton.SwitchButton;

import ru.zalsavan.motiv.app.R;

/**
 * Implements ViewBinding so generic code can call getRoot without knowing which layout this is.
 */
public final class FragmentReplenishBinding implements ViewBinding {
  /**
   * Root of the bound layout; bind casts the given view to LinearLayout, so a layout whose root is
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton btnAutopayment;

  @NonNull
  public final MaterialButton btnReplenish;

  @NonNull
  public final MaterialButton btnSettings;

  @NonNull
  public final MaterialCardView cvAutoPayment;

  @NonNull
  public final MaterialCardView cvReplenishType;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etTariffSum;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final TextInputLayout layoutTextInputPhone;

  @NonNull
  public final TextInputLayout layoutTextInputSum;

  @NonNull
  public final LinearLayout llMain;

  /**
   * Nested binding for the included no-internet layout; reach its child views through this object
   * rather than by looking them up on the root.
   */
  @NonNull
  public final NoInternetLayoutBinding noInternetView;

  @NonNull
  public final ProgressBar pbOwnTariff;

  @NonNull
  public final RecyclerView rvSumPicker;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvAutoPayment;

  @NonNull
  public final TextView tvAutoPaymentDescription;

  @NonNull
  public final TextView tvDescriptionReplenishSum;

  @NonNull
  public final TextView tvReplenishType;

  @NonNull
  public final TextView tvReplenishTypeError;

  /**
   * Private so that only bind can create an instance, after it has confirmed that each view
   * exists; the constructor itself stores the arguments without checking them.
   */
  private FragmentReplenishBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton btnAutopayment, @NonNull MaterialButton btnReplenish,
      @NonNull MaterialButton btnSettings, @NonNull MaterialCardView cvAutoPayment,
      @NonNull MaterialCardView cvReplenishType, @NonNull TextInputEditText etPhone,
      @NonNull TextInputEditText etTariffSum, @NonNull ImageView ivClear,
      @NonNull ImageView ivContact, @NonNull TextInputLayout layoutTextInputPhone,
      @NonNull TextInputLayout layoutTextInputSum, @NonNull LinearLayout llMain,
      @NonNull NoInternetLayoutBinding noInternetView, @NonNull ProgressBar pbOwnTariff,
      @NonNull RecyclerView rvSumPicker, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvAutoPayment, @NonNull TextView tvAutoPaymentDescription,
      @NonNull TextView tvDescriptionReplenishSum, @NonNull TextView tvReplenishType,
      @NonNull TextView tvReplenishTypeError) {
    this.rootView = rootView;
    this.btnAutopayment = btnAutopayment;
    this.btnReplenish = btnReplenish;
    this.btnSettings = btnSettings;
    this.cvAutoPayment = cvAutoPayment;
    this.cvReplenishType = cvReplenishType;
    this.etPhone = etPhone;
    this.etTariffSum = etTariffSum;
    this.ivClear = ivClear;
    this.ivContact = ivContact;
    this.layoutTextInputPhone = layoutTextInputPhone;
    this.layoutTextInputSum = layoutTextInputSum;
    this.llMain = llMain;
    this.noInternetView = noInternetView;
    this.pbOwnTariff = pbOwnTariff;
    this.rvSumPicker = rvSumPicker;
    this.swipeRefresh = swipeRefresh;
    this.tvAutoPayment = tvAutoPayment;
    this.tvAutoPaymentDescription = tvAutoPaymentDescription;
    this.tvDescriptionReplenishSum = tvDescriptionReplenishSum;
    this.tvReplenishType = tvReplenishType;
    this.tvReplenishTypeError = tvReplenishTypeError;
  }

  /**
   * Returns the exact view passed to bind, so attaching, detaching or hiding it acts on the live
   * layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReplenishBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReplenishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build the root's layout params from it, but always
    // inflates with attach false and adds the view itself below; this way bind always receives the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_replenish, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentReplenishBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, id holds its resource id.
    int id;
    // Labeled block: any break skips the return and falls through to the error path below. The
    // label and the later String share a name, which Java allows because labels have their own
    // namespace.
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that failed.
      // Lookups run in this fixed order, so only the first absent view is reported: with
      // btn_autopayment present and btnReplenish absent, id ends as R.id.btnReplenish.
      id = R.id.btn_autopayment;
      SwitchButton btnAutopayment = ViewBindings.findChildViewById(rootView, id);
      if (btnAutopayment == null) {
        break missingId;
      }

      id = R.id.btnReplenish;
      MaterialButton btnReplenish = ViewBindings.findChildViewById(rootView, id);
      if (btnReplenish == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      MaterialButton btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.cv_auto_payment;
      MaterialCardView cvAutoPayment = ViewBindings.findChildViewById(rootView, id);
      if (cvAutoPayment == null) {
        break missingId;
      }

      id = R.id.cvReplenishType;
      MaterialCardView cvReplenishType = ViewBindings.findChildViewById(rootView, id);
      if (cvReplenishType == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etTariffSum;
      TextInputEditText etTariffSum = ViewBindings.findChildViewById(rootView, id);
      if (etTariffSum == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivContact;
      ImageView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.layoutTextInputPhone;
      TextInputLayout layoutTextInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextInputPhone == null) {
        break missingId;
      }

      id = R.id.layoutTextInputSum;
      TextInputLayout layoutTextInputSum = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextInputSum == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.noInternetView;
      // Looked up as a plain View because only its included layout's binding knows its children;
      // the null check comes before wrapping, so a missing include reports this id.
      View noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }
      // Wraps the found view in its own binding before the remaining lookups continue.
      NoInternetLayoutBinding binding_noInternetView = NoInternetLayoutBinding.bind(noInternetView);

      id = R.id.pbOwnTariff;
      ProgressBar pbOwnTariff = ViewBindings.findChildViewById(rootView, id);
      if (pbOwnTariff == null) {
        break missingId;
      }

      id = R.id.rvSumPicker;
      RecyclerView rvSumPicker = ViewBindings.findChildViewById(rootView, id);
      if (rvSumPicker == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_auto_payment;
      TextView tvAutoPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoPayment == null) {
        break missingId;
      }

      id = R.id.tv_auto_payment_description;
      TextView tvAutoPaymentDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoPaymentDescription == null) {
        break missingId;
      }

      id = R.id.tvDescriptionReplenishSum;
      TextView tvDescriptionReplenishSum = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionReplenishSum == null) {
        break missingId;
      }

      id = R.id.tvReplenishType;
      TextView tvReplenishType = ViewBindings.findChildViewById(rootView, id);
      if (tvReplenishType == null) {
        break missingId;
      }

      id = R.id.tvReplenishTypeError;
      TextView tvReplenishTypeError = ViewBindings.findChildViewById(rootView, id);
      if (tvReplenishTypeError == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded; the cast here is the only check made on the
      // root view itself.
      return new FragmentReplenishBinding((LinearLayout) rootView, btnAutopayment, btnReplenish,
          btnSettings, cvAutoPayment, cvReplenishType, etPhone, etTariffSum, ivClear, ivContact,
          layoutTextInputPhone, layoutTextInputSum, llMain, binding_noInternetView, pbOwnTariff,
          rvSumPicker, swipeRefresh, tvAutoPayment, tvAutoPaymentDescription,
          tvDescriptionReplenishSum, tvReplenishType, tvReplenishTypeError);
    }
    // getResourceName turns the numeric id into a readable package:id/name string, so in the
    // earlier example the message ends in id/btnReplenish.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need not declare it; a layout that lacks any listed view
    // fails at bind time rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
