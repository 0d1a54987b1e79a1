/*
 * Binds the services_new_my_tariff layout to typed references. inflate creates the views and
 * passes the top card to bind, which looks up twelve image views, a linear layout, a recycler
 * view, a toggle button and five text views, then stores them in an immutable holder. The top card
 * is stored twice, privately for getRoot and publicly as root, so both name the same object. Every
 * creation path runs through bind, so a layout without any of these IDs fails at bind time rather
 * than at first use.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

public final class ServicesNewMyTariffBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivInstagram;

  @NonNull
  public final ImageView ivIvi;

  @NonNull
  public final ImageView ivLiveJournal;

  @NonNull
  public final ImageView ivMotivTv;

  @NonNull
  public final ImageView ivMyWorld;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final ImageView ivRutube;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivTwitter;

  @NonNull
  public final ImageView ivVk;

  @NonNull
  public final ImageView ivYoutube;

  @NonNull
  public final LinearLayout llContainerSocial;

  /**
   * Same object as the private rootView returned by getRoot. It comes from casting the view passed
   * to bind, not from an ID lookup, so it can never be reported as missing.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final RecyclerView rvPromo;

  @NonNull
  public final ToggleButton toggle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDiscount;

  /**
   * Parameters follow the field order, and only bind calls this, after every lookup has returned
   * non-null. Swapping two arguments of the same type would still compile but would bind views to
   * the wrong fields.
   */
  private ServicesNewMyTariffBinding(@NonNull CardView rootView, @NonNull ImageView ivFacebook,
      @NonNull ImageView ivInstagram, @NonNull ImageView ivIvi, @NonNull ImageView ivLiveJournal,
      @NonNull ImageView ivMotivTv, @NonNull ImageView ivMyWorld, @NonNull ImageView ivOk,
      @NonNull ImageView ivRutube, @NonNull ImageView ivStart, @NonNull ImageView ivTwitter,
      @NonNull ImageView ivVk, @NonNull ImageView ivYoutube,
      @NonNull LinearLayout llContainerSocial, @NonNull CardView root,
      @NonNull RecyclerView rvPromo, @NonNull ToggleButton toggle, @NonNull TextView tvDescription,
      @NonNull TextView tvMore, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceDiscount) {
    this.rootView = rootView;
    this.ivFacebook = ivFacebook;
    this.ivInstagram = ivInstagram;
    this.ivIvi = ivIvi;
    this.ivLiveJournal = ivLiveJournal;
    this.ivMotivTv = ivMotivTv;
    this.ivMyWorld = ivMyWorld;
    this.ivOk = ivOk;
    this.ivRutube = ivRutube;
    this.ivStart = ivStart;
    this.ivTwitter = ivTwitter;
    this.ivVk = ivVk;
    this.ivYoutube = ivYoutube;
    this.llContainerSocial = llContainerSocial;
    this.root = root;
    this.rvPromo = rvPromo;
    this.toggle = toggle;
    this.tvDescription = tvDescription;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPriceDiscount = tvPriceDiscount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicesNewMyTariffBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the top card's layout_ attributes are not turned into layout params, and
    // the caller must set them when placing the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicesNewMyTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the layout's own top view comes back for bind. The parent, when
    // given, only supplies the layout params set on that view.
    View root = inflater.inflate(R.layout.services_new_my_tariff, parent, false);
    if (attachToParent) {
      // addView keeps the layout params that inflate built from this parent, so the card is laid
      // out as the layout file describes; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicesNewMyTariffBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code. id is set before
    // each lookup, so after a break it holds the first missing ID in this order, starting with
    // ivFacebook.
    missingId: {
      id = R.id.ivFacebook;
      ImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.ivInstagram;
      ImageView ivInstagram = ViewBindings.findChildViewById(rootView, id);
      if (ivInstagram == null) {
        break missingId;
      }

      id = R.id.ivIvi;
      ImageView ivIvi = ViewBindings.findChildViewById(rootView, id);
      if (ivIvi == null) {
        break missingId;
      }

      id = R.id.ivLiveJournal;
      ImageView ivLiveJournal = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveJournal == null) {
        break missingId;
      }

      id = R.id.ivMotivTv;
      ImageView ivMotivTv = ViewBindings.findChildViewById(rootView, id);
      if (ivMotivTv == null) {
        break missingId;
      }

      id = R.id.ivMyWorld;
      ImageView ivMyWorld = ViewBindings.findChildViewById(rootView, id);
      if (ivMyWorld == null) {
        break missingId;
      }

      id = R.id.ivOk;
      ImageView ivOk = ViewBindings.findChildViewById(rootView, id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.ivRutube;
      ImageView ivRutube = ViewBindings.findChildViewById(rootView, id);
      if (ivRutube == null) {
        break missingId;
      }

      id = R.id.ivStart;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.ivTwitter;
      ImageView ivTwitter = ViewBindings.findChildViewById(rootView, id);
      if (ivTwitter == null) {
        break missingId;
      }

      id = R.id.ivVk;
      ImageView ivVk = ViewBindings.findChildViewById(rootView, id);
      if (ivVk == null) {
        break missingId;
      }

      id = R.id.ivYoutube;
      ImageView ivYoutube = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutube == null) {
        break missingId;
      }

      id = R.id.llContainerSocial;
      LinearLayout llContainerSocial = ViewBindings.findChildViewById(rootView, id);
      if (llContainerSocial == null) {
        break missingId;
      }

      // The root card is taken by cast rather than found by ID. The cast runs once the social
      // views are found and before the remaining lookups, so a wrong top view type throws
      // ClassCastException even if later IDs are also missing.
      CardView root = (CardView) rootView;

      id = R.id.rvPromo;
      RecyclerView rvPromo = ViewBindings.findChildViewById(rootView, id);
      if (rvPromo == null) {
        break missingId;
      }

      id = R.id.toggle;
      ToggleButton toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceDiscount;
      TextView tvPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDiscount == null) {
        break missingId;
      }

      // The same rootView is cast again and passed as the first argument, while root fills a later
      // slot; this is how both fields end up holding one object.
      return new ServicesNewMyTariffBinding((CardView) rootView, ivFacebook, ivInstagram, ivIvi,
          ivLiveJournal, ivMotivTv, ivMyWorld, ivOk, ivRutube, ivStart, ivTwitter, ivVk, ivYoutube,
          llContainerSocial, root, rvPromo, toggle, tvDescription, tvMore, tvName, tvPrice,
          tvPriceDiscount);
    }
    // Reached only through a break. The numeric ID becomes its resource name, for example one
    // ending in ":id/toggle" when the toggle button is absent, and that name goes into the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
