/*
 * Binds the tariff_section_skeleton layout, whose root is a ShimmerFrameLayout, into typed fields.
 * inflate builds the layout and passes its root to bind. bind checks six ids in order, takes
 * shimmerLayout from the root itself and builds the object through the private constructor. The
 * first absent id ends bind with an exception that names it.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.zalsavan.motiv.app.R;
import ru.zalsavan.motiv.app.reusable.ShadowLayout;

public final class TariffSectionSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Typed only as View, so no methods specific to a widget type are available through this field.
   */
  @NonNull
  public final View cardEnabledServices;

  @NonNull
  public final ShadowLayout cardTariffSection;

  @NonNull
  public final LinearLayout packagesContainer;

  @NonNull
  public final LinearLayout salesServicesContainer;

  /**
   * The same object as rootView and getRoot; bind assigns it by casting the root rather than by a
   * lookup.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final LinearLayout specialOfferContainer;

  @NonNull
  public final LinearLayout titleContainer;

  private TariffSectionSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View cardEnabledServices, @NonNull ShadowLayout cardTariffSection,
      @NonNull LinearLayout packagesContainer, @NonNull LinearLayout salesServicesContainer,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull LinearLayout specialOfferContainer,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.cardEnabledServices = cardEnabledServices;
    this.cardTariffSection = cardTariffSection;
    this.packagesContainer = packagesContainer;
    this.salesServicesContainer = salesServicesContainer;
    this.shimmerLayout = shimmerLayout;
    this.specialOfferContainer = specialOfferContainer;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TariffSectionSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TariffSectionSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent serves only for layout params. attachToParent true needs a non-null parent for the
    // addView call, and bind then runs on the already attached root.
    View root = inflater.inflate(R.layout.tariff_section_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TariffSectionSkeletonBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // A break skips the return and reaches the throw while id still holds the id that was not
    // found. Lookups run in the order written, so the earliest missing id is the one reported.
    missingId: {
      id = R.id.cardEnabledServices;
      View cardEnabledServices = ViewBindings.findChildViewById(rootView, id);
      if (cardEnabledServices == null) {
        break missingId;
      }

      id = R.id.cardTariffSection;
      ShadowLayout cardTariffSection = ViewBindings.findChildViewById(rootView, id);
      if (cardTariffSection == null) {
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

      // This cast runs between lookups and sets no id. A root of another type fails here with a
      // ClassCastException before specialOfferContainer and titleContainer are checked.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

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

      return new TariffSectionSkeletonBinding((ShimmerFrameLayout) rootView, cardEnabledServices,
          cardTariffSection, packagesContainer, salesServicesContainer, shimmerLayout,
          specialOfferContainer, titleContainer);
    }
    // The numeric id is turned into its package:type/entry name, so the message ends in something
    // like id/titleContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
