/*
 * Binds the special_offer_card_item layout, whose ShadowLayout root is exposed both through
 * getRoot and as cardSpecialOfferFirst. Inside it, bind requires a SwitchButton and a TextView and
 * searches for them in that order. It returns a binding when both are found, and otherwise throws
 * with the resource name of the first id missing. inflate only builds the view tree and delegates
 * to bind.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;

import ru.zalsavan.motiv.app.R;
import ru.zalsavan.motiv.app.reusable.ShadowLayout;

@SuppressWarnings("ConstantConditions")
public final class SpecialOfferCardItemBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final SwitchButton btnSpecialOfferService;

  /**
   * The same object as the root view; bind assigns it by a cast, not by a lookup.
   */
  @NonNull
  public final ShadowLayout cardSpecialOfferFirst;

  @NonNull
  public final TextView tvSpecialOfferServiceName;

  private SpecialOfferCardItemBinding(@NonNull ShadowLayout rootView,
      @NonNull SwitchButton btnSpecialOfferService, @NonNull ShadowLayout cardSpecialOfferFirst,
      @NonNull TextView tvSpecialOfferServiceName) {
    this.rootView = rootView;
    this.btnSpecialOfferService = btnSpecialOfferService;
    this.cardSpecialOfferFirst = cardSpecialOfferFirst;
    this.tvSpecialOfferServiceName = tvSpecialOfferServiceName;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialOfferCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialOfferCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only to derive layout params. addView attaches on request, and it needs a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.special_offer_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialOfferCardItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnSpecialOfferService;
      // Searched first, so a layout lacking both children reports btnSpecialOfferService in the
      // exception message.
      SwitchButton btnSpecialOfferService = ViewBindings.findChildViewById(rootView, id);
      if (btnSpecialOfferService == null) {
        break missingId;
      }

      // A root that is not a ShadowLayout throws ClassCastException here, after the switch was
      // already found.
      ShadowLayout cardSpecialOfferFirst = (ShadowLayout) rootView;

      id = R.id.tvSpecialOfferServiceName;
      TextView tvSpecialOfferServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialOfferServiceName == null) {
        break missingId;
      }

      return new SpecialOfferCardItemBinding((ShadowLayout) rootView, btnSpecialOfferService,
          cardSpecialOfferFirst, tvSpecialOfferServiceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
