/*
 * Wraps the promo_new_my_tariff layout, whose root is a single TextView, so there are no children
 * to look up. bind casts the root and stores it twice, as rootView and as tvPromo.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.zalsavan.motiv.app.R;

public final class PromoNewMyTariffBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvPromo;

  private PromoNewMyTariffBinding(@NonNull TextView rootView, @NonNull TextView tvPromo) {
    this.rootView = rootView;
    this.tvPromo = tvPromo;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoNewMyTariffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoNewMyTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promo_new_my_tariff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoNewMyTariffBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a binding with null fields would be
    // returned; the @NonNull annotation alone does not stop a null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView throws ClassCastException here.
    TextView tvPromo = (TextView) rootView;

    return new PromoNewMyTariffBinding((TextView) rootView, tvPromo);
  }
}
