/*
 * Binds the views of the tariff_section layout, whose root is a ShadowLayout, into one object with
 * typed fields. inflate builds the layout and passes its root to bind. bind looks up each child by
 * id in a fixed order, wraps the five included card views in their own binding classes, and passes
 * everything to the private constructor. The root itself is also stored as the cardTariffSection
 * field, so that field and getRoot return the same object. An absent id stops bind with an
 * exception that names it, and no partial binding is returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.zalsavan.motiv.app.R;
import ru.zalsavan.motiv.app.reusable.ShadowLayout;

public final class TariffSectionBinding implements ViewBinding {
  /**
   * The same object as cardTariffSection; bind passes the root for both.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView btnAttachedServices;

  @NonNull
  public final MaterialTextView btnDynamicSalesService;

  @NonNull
  public final TextView btnMoreDetails;

  @NonNull
  public final MaterialTextView btnStaticSalesService;

  @NonNull
  public final ShadowLayout cardEnabledServices;

  /**
   * Holds the nested binding that PackageCardItemBinding.bind builds from the view with this id,
   * not the view itself; cardPkgMinutes and cardPkgSms follow the same pattern.
   */
  @NonNull
  public final PackageCardItemBinding cardPkgInternet;

  @NonNull
  public final PackageCardItemBinding cardPkgMinutes;

  @NonNull
  public final PackageCardItemBinding cardPkgSms;

  /**
   * Like the package cards, this and cardSpecialOfferSecond hold nested bindings from
   * SpecialOfferCardItemBinding.bind rather than raw views.
   */
  @NonNull
  public final SpecialOfferCardItemBinding cardSpecialOfferFirst;

  @NonNull
  public final SpecialOfferCardItemBinding cardSpecialOfferSecond;

  /**
   * Filled from the root by a cast, not by an id lookup, so the layout does not need a separate
   * child with this id.
   */
  @NonNull
  public final ShadowLayout cardTariffSection;

  @NonNull
  public final ImageView ivAboutService;

  @NonNull
  public final LinearLayout packagesContainer;

  @NonNull
  public final LinearLayout salesServicesContainer;

  @NonNull
  public final LinearLayout specialOfferContainer;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvNoPackages;

  @NonNull
  public final TextView tvTariffTitle;

  /**
   * Called only from bind, once every lookup and nested bind has produced a non-null value.
   */
  private TariffSectionBinding(@NonNull ShadowLayout rootView,
      @NonNull TextView btnAttachedServices,
      @NonNull MaterialTextView btnDynamicSalesService, @NonNull TextView btnMoreDetails,
      @NonNull MaterialTextView btnStaticSalesService, @NonNull ShadowLayout cardEnabledServices,
      @NonNull PackageCardItemBinding cardPkgInternet,
      @NonNull PackageCardItemBinding cardPkgMinutes,
      @NonNull PackageCardItemBinding cardPkgSms,
      @NonNull SpecialOfferCardItemBinding cardSpecialOfferFirst,
      @NonNull SpecialOfferCardItemBinding cardSpecialOfferSecond,
      @NonNull ShadowLayout cardTariffSection, @NonNull ImageView ivAboutService,
      @NonNull LinearLayout packagesContainer, @NonNull LinearLayout salesServicesContainer,
      @NonNull LinearLayout specialOfferContainer, @NonNull LinearLayout titleContainer,
      @NonNull TextView tvNoPackages, @NonNull TextView tvTariffTitle) {
    this.rootView = rootView;
    this.btnAttachedServices = btnAttachedServices;
    this.btnDynamicSalesService = btnDynamicSalesService;
    this.btnMoreDetails = btnMoreDetails;
    this.btnStaticSalesService = btnStaticSalesService;
    this.cardEnabledServices = cardEnabledServices;
    this.cardPkgInternet = cardPkgInternet;
    this.cardPkgMinutes = cardPkgMinutes;
    this.cardPkgSms = cardPkgSms;
    this.cardSpecialOfferFirst = cardSpecialOfferFirst;
    this.cardSpecialOfferSecond = cardSpecialOfferSecond;
    this.cardTariffSection = cardTariffSection;
    this.ivAboutService = ivAboutService;
    this.packagesContainer = packagesContainer;
    this.salesServicesContainer = salesServicesContainer;
    this.specialOfferContainer = specialOfferContainer;
    this.titleContainer = titleContainer;
    this.tvNoPackages = tvNoPackages;
    this.tvTariffTitle = tvTariffTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TariffSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TariffSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; false defers attaching to the explicit addView. A
    // true attachToParent requires a non-null parent, and bind then runs with the root already
    // added.
    View root = inflater.inflate(R.layout.tariff_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TariffSectionBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // A break skips the return and reaches the throw, with id still holding the id whose lookup
    // returned null. Earlier lookups win: if btnMoreDetails and tvTariffTitle are both absent, the
    // message names btnMoreDetails.
    missingId: {
      id = R.id.btnAttachedServices;
      TextView btnAttachedServices = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachedServices == null) {
        break missingId;
      }

      id = R.id.btnDynamicSalesService;
      MaterialTextView btnDynamicSalesService = ViewBindings.findChildViewById(rootView, id);
      if (btnDynamicSalesService == null) {
        break missingId;
      }

      id = R.id.btnMoreDetails;
      TextView btnMoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreDetails == null) {
        break missingId;
      }

      id = R.id.btnStaticSalesService;
      MaterialTextView btnStaticSalesService = ViewBindings.findChildViewById(rootView, id);
      if (btnStaticSalesService == null) {
        break missingId;
      }

      id = R.id.cardEnabledServices;
      ShadowLayout cardEnabledServices = ViewBindings.findChildViewById(rootView, id);
      if (cardEnabledServices == null) {
        break missingId;
      }

      id = R.id.cardPkgInternet;
      // Found as a plain View because only its nested binding is kept. The null check comes first,
      // so a missing card reports its own id here, and only a view that exists is passed on to be
      // bound.
      View cardPkgInternet = ViewBindings.findChildViewById(rootView, id);
      if (cardPkgInternet == null) {
        break missingId;
      }
      // The nested bind runs immediately, before the later lookups, so whatever it does with its
      // own children happens ahead of the remaining checks below.
      PackageCardItemBinding binding_cardPkgInternet = PackageCardItemBinding.bind(cardPkgInternet);

      id = R.id.cardPkgMinutes;
      View cardPkgMinutes = ViewBindings.findChildViewById(rootView, id);
      if (cardPkgMinutes == null) {
        break missingId;
      }
      PackageCardItemBinding binding_cardPkgMinutes = PackageCardItemBinding.bind(cardPkgMinutes);

      id = R.id.cardPkgSms;
      View cardPkgSms = ViewBindings.findChildViewById(rootView, id);
      if (cardPkgSms == null) {
        break missingId;
      }
      PackageCardItemBinding binding_cardPkgSms = PackageCardItemBinding.bind(cardPkgSms);

      id = R.id.cardSpecialOfferFirst;
      View cardSpecialOfferFirst = ViewBindings.findChildViewById(rootView, id);
      if (cardSpecialOfferFirst == null) {
        break missingId;
      }
      SpecialOfferCardItemBinding binding_cardSpecialOfferFirst = SpecialOfferCardItemBinding.bind(cardSpecialOfferFirst);

      id = R.id.cardSpecialOfferSecond;
      View cardSpecialOfferSecond = ViewBindings.findChildViewById(rootView, id);
      if (cardSpecialOfferSecond == null) {
        break missingId;
      }
      SpecialOfferCardItemBinding binding_cardSpecialOfferSecond = SpecialOfferCardItemBinding.bind(cardSpecialOfferSecond);

      // This step assigns no id. If the root is not a ShadowLayout, the ClassCastException occurs
      // here, before ivAboutService and the later views are checked, and the missing-view message
      // is not produced.
      ShadowLayout cardTariffSection = (ShadowLayout) rootView;

      id = R.id.ivAboutService;
      ImageView ivAboutService = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutService == null) {
        break missingId;
      }

      id = R.id.packagesContainer;
      LinearLayout packagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (packagesContainer == null) {
        break missingId;
      }

      id = R.id.salesServicesContainer;
      LinearLayout salesServicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (salesServicesContainer == null) {
        break missingId;
      }

      id = R.id.specialOfferContainer;
      LinearLayout specialOfferContainer = ViewBindings.findChildViewById(rootView, id);
      if (specialOfferContainer == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tvNoPackages;
      TextView tvNoPackages = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPackages == null) {
        break missingId;
      }

      id = R.id.tvTariffTitle;
      TextView tvTariffTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds. rootView is cast again to the same ShadowLayout
      // already held in cardTariffSection, so two constructor arguments refer to one object.
      return new TariffSectionBinding((ShadowLayout) rootView, btnAttachedServices,
          btnDynamicSalesService, btnMoreDetails, btnStaticSalesService, cardEnabledServices,
          binding_cardPkgInternet, binding_cardPkgMinutes, binding_cardPkgSms,
          binding_cardSpecialOfferFirst, binding_cardSpecialOfferSecond, cardTariffSection,
          ivAboutService, packagesContainer, salesServicesContainer, specialOfferContainer,
          titleContainer, tvNoPackages, tvTariffTitle);
    }
    // getResourceName gives the package:type/entry form, so the message ends in the entry name,
    // for example id/tvNoPackages.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
