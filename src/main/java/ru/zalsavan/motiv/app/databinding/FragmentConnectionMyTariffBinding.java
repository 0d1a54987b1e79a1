/*
 * Binds the views of the layout R.layout.fragment_connection_my_tariff to typed final fields. The
 * inflate overloads create the view tree and pass its root to bind. bind looks up every required
 * child by ID in a fixed order, wraps the included no-internet layout in its own binding, and
 * builds the instance through a private constructor. If any lookup fails, bind throws a
 * NullPointerException naming that ID, so a returned binding always holds non-null views. The
 * layout's root must be a NestedScrollView; it is exposed both by getRoot and by the scroll field.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

/**
 * Once bind has returned, all fields are final and fixed, so a binding keeps pointing at the same
 * view tree for its whole lifetime.
 */
public final class FragmentConnectionMyTariffBinding implements ViewBinding {
  /**
   * The top-level view; the same object is also stored in the public field scroll.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnChangeTariff;

  @NonNull
  public final ProgressBar buttonLoader;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView cvTariffChangeInfo;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivEditName;

  @NonNull
  public final ImageView ivPercent;

  /**
   * Holds a nested binding for the included layout rather than its root View.
   */
  @NonNull
  public final NoInternetLayoutBinding noInternetView;

  @NonNull
  public final TextView profitableOffer;

  @NonNull
  public final CardView profitableOfferContainer;

  @NonNull
  public final RecyclerView rvProfitableOffer;

  /**
   * Refers to the same object as rootView, because bind assigns it by casting the root rather than
   * by a child lookup.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView tariffTerms;

  @NonNull
  public final TextView textSendEmail;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvDisableText;

  @NonNull
  public final TextView tvErrorEmail;

  @NonNull
  public final TextView tvErrorName;

  @NonNull
  public final TextView tvFirstMonth;

  @NonNull
  public final TextView tvInfoGbMin;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvPercentDiscount;

  /**
   * Typed as ImageView, not TextView, since bind looks it up with that type.
   */
  @NonNull
  public final ImageView tvProfitableOffer;

  @NonNull
  public final TextView tvTariffInfo;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvTotalPriceWithoutDiscount;

  @NonNull
  public final TextView tvTotalPriceWithoutDiscountStrikethrough;

  /**
   * Private, so bind is the only way to get an instance, and it calls the constructor only after
   * every lookup has returned non-null.
   */
  private FragmentConnectionMyTariffBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnChangeTariff, @NonNull ProgressBar buttonLoader,
      @NonNull ConstraintLayout container, @NonNull CardView cvTariffChangeInfo,
      @NonNull EditText etEmail, @NonNull EditText etName, @NonNull ImageView ivEditName,
      @NonNull ImageView ivPercent, @NonNull NoInternetLayoutBinding noInternetView,
      @NonNull TextView profitableOffer, @NonNull CardView profitableOfferContainer,
      @NonNull RecyclerView rvProfitableOffer, @NonNull NestedScrollView scroll,
      @NonNull TextView tariffTerms, @NonNull TextView textSendEmail, @NonNull TextView total,
      @NonNull TextView tvDisableText, @NonNull TextView tvErrorEmail,
      @NonNull TextView tvErrorName, @NonNull TextView tvFirstMonth, @NonNull TextView tvInfoGbMin,
      @NonNull TextView tvMore, @NonNull TextView tvPercentDiscount,
      @NonNull ImageView tvProfitableOffer, @NonNull TextView tvTariffInfo,
      @NonNull TextView tvTotalPrice, @NonNull TextView tvTotalPriceWithoutDiscount,
      @NonNull TextView tvTotalPriceWithoutDiscountStrikethrough) {
    this.rootView = rootView;
    this.btnChangeTariff = btnChangeTariff;
    this.buttonLoader = buttonLoader;
    this.container = container;
    this.cvTariffChangeInfo = cvTariffChangeInfo;
    this.etEmail = etEmail;
    this.etName = etName;
    this.ivEditName = ivEditName;
    this.ivPercent = ivPercent;
    this.noInternetView = noInternetView;
    this.profitableOffer = profitableOffer;
    this.profitableOfferContainer = profitableOfferContainer;
    this.rvProfitableOffer = rvProfitableOffer;
    this.scroll = scroll;
    this.tariffTerms = tariffTerms;
    this.textSendEmail = textSendEmail;
    this.total = total;
    this.tvDisableText = tvDisableText;
    this.tvErrorEmail = tvErrorEmail;
    this.tvErrorName = tvErrorName;
    this.tvFirstMonth = tvFirstMonth;
    this.tvInfoGbMin = tvInfoGbMin;
    this.tvMore = tvMore;
    this.tvPercentDiscount = tvPercentDiscount;
    this.tvProfitableOffer = tvProfitableOffer;
    this.tvTariffInfo = tvTariffInfo;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalPriceWithoutDiscount = tvTotalPriceWithoutDiscount;
    this.tvTotalPriceWithoutDiscountStrikethrough = tvTotalPriceWithoutDiscountStrikethrough;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the view passed to bind, typed as NestedScrollView.
    return rootView;
  }

  @NonNull
  public static FragmentConnectionMyTariffBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectionMyTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root instead of the parent,
    // while the parent still supplies layout params. Attaching happens separately just below.
    View root = inflater.inflate(R.layout.fragment_connection_my_tariff, parent, false);
    // Requires a non-null parent when true, since parent.addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required child is looked up in turn, and the first ID not found ends the method with an
   * exception.
   */
  @NonNull
  public static FragmentConnectionMyTariffBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this labeled block skips the return inside it, so control reaches the exception
    // code only when a lookup failed.
    missingId: {
      // id is updated before every lookup so that after a break it names the missing view. For
      // example, a layout that lacks R.id.etName but has everything before it breaks with id equal
      // to R.id.etName.
      id = R.id.btnChangeTariff;
      // findChildViewById searches below rootView, not rootView itself, and returns null if the ID
      // is absent.
      Button btnChangeTariff = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeTariff == null) {
        break missingId;
      }

      id = R.id.button_loader;
      ProgressBar buttonLoader = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoader == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cvTariffChangeInfo;
      CardView cvTariffChangeInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvTariffChangeInfo == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivEditName;
      ImageView ivEditName = ViewBindings.findChildViewById(rootView, id);
      if (ivEditName == null) {
        break missingId;
      }

      id = R.id.ivPercent;
      ImageView ivPercent = ViewBindings.findChildViewById(rootView, id);
      if (ivPercent == null) {
        break missingId;
      }

      id = R.id.noInternetView;
      // The included layout is found as a plain View, which must be non-null before it can be
      // wrapped.
      View noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }
      // Creates the nested binding at this point, so any exception it raises occurs before
      // profitableOffer and the later lookups.
      NoInternetLayoutBinding binding_noInternetView = NoInternetLayoutBinding.bind(noInternetView);

      id = R.id.profitableOffer;
      TextView profitableOffer = ViewBindings.findChildViewById(rootView, id);
      if (profitableOffer == null) {
        break missingId;
      }

      id = R.id.profitableOfferContainer;
      CardView profitableOfferContainer = ViewBindings.findChildViewById(rootView, id);
      if (profitableOfferContainer == null) {
        break missingId;
      }

      id = R.id.rvProfitableOffer;
      RecyclerView rvProfitableOffer = ViewBindings.findChildViewById(rootView, id);
      if (rvProfitableOffer == null) {
        break missingId;
      }

      // The root cannot be found by a child lookup, which searches only below it, so it is taken
      // by a direct cast. A root of another type fails here with ClassCastException.
      NestedScrollView scroll = (NestedScrollView) rootView;

      id = R.id.tariffTerms;
      TextView tariffTerms = ViewBindings.findChildViewById(rootView, id);
      if (tariffTerms == null) {
        break missingId;
      }

      id = R.id.textSendEmail;
      TextView textSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (textSendEmail == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tvDisableText;
      TextView tvDisableText = ViewBindings.findChildViewById(rootView, id);
      if (tvDisableText == null) {
        break missingId;
      }

      id = R.id.tvErrorEmail;
      TextView tvErrorEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorEmail == null) {
        break missingId;
      }

      id = R.id.tvErrorName;
      TextView tvErrorName = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorName == null) {
        break missingId;
      }

      id = R.id.tvFirstMonth;
      TextView tvFirstMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstMonth == null) {
        break missingId;
      }

      id = R.id.tvInfoGbMin;
      TextView tvInfoGbMin = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoGbMin == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvPercentDiscount;
      TextView tvPercentDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentDiscount == null) {
        break missingId;
      }

      id = R.id.tvProfitableOffer;
      ImageView tvProfitableOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitableOffer == null) {
        break missingId;
      }

      id = R.id.tvTariffInfo;
      TextView tvTariffInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffInfo == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvTotalPriceWithoutDiscount;
      TextView tvTotalPriceWithoutDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPriceWithoutDiscount == null) {
        break missingId;
      }

      // This is the last lookup. If it succeeds, every view has been checked and the constructor
      // call below runs.
      id = R.id.tvTotalPriceWithoutDiscountStrikethrough;
      TextView tvTotalPriceWithoutDiscountStrikethrough = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPriceWithoutDiscountStrikethrough == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly, including scroll
      // and the nested binding in their positions.
      return new FragmentConnectionMyTariffBinding((NestedScrollView) rootView, btnChangeTariff,
          buttonLoader, container, cvTariffChangeInfo, etEmail, etName, ivEditName, ivPercent,
          binding_noInternetView, profitableOffer, profitableOfferContainer, rvProfitableOffer,
          scroll, tariffTerms, textSendEmail, total, tvDisableText, tvErrorEmail, tvErrorName,
          tvFirstMonth, tvInfoGbMin, tvMore, tvPercentDiscount, tvProfitableOffer, tvTariffInfo,
          tvTotalPrice, tvTotalPriceWithoutDiscount, tvTotalPriceWithoutDiscountStrikethrough);
    }
    // Converts the failing numeric ID into its resource name, giving a readable message that shows
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so the @NonNull return contract still holds when the
    // layout does not match.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
