/*
 * Binds the own_tariff_options_item layout: a ConstraintLayout root holding a card, a toggle and a
 * name label. inflate parses the layout, and bind resolves the three children by id, throwing with
 * the name of the first missing id if one is absent.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.zalsavan.motiv.app.R;

public final class OwnTariffOptionsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOwnTariffAdapter;

  @NonNull
  public final MaterialCardView cvIcon;

  @NonNull
  public final ToggleButton tgOption;

  @NonNull
  public final TextView tvOptionName;

  private OwnTariffOptionsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOwnTariffAdapter, @NonNull MaterialCardView cvIcon,
      @NonNull ToggleButton tgOption, @NonNull TextView tvOptionName) {
    this.rootView = rootView;
    this.clOwnTariffAdapter = clOwnTariffAdapter;
    this.cvIcon = cvIcon;
    this.tgOption = tgOption;
    // rootView and clOwnTariffAdapter hold the same object, so getRoot and that field are
    // interchangeable.
    this.tvOptionName = tvOptionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OwnTariffOptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OwnTariffOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attachToParent is true, a non-null parent is required, and
    // the root is added by hand so that bind gets the item root rather than the parent.
    View root = inflater.inflate(R.layout.own_tariff_options_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OwnTariffOptionsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is stored as clOwnTariffAdapter, so it is cast rather than looked up:
      // findChildViewById searches only beneath rootView and would never return the root. A root
      // that is not a ConstraintLayout throws ClassCastException here, before any child lookup.
      ConstraintLayout clOwnTariffAdapter = (ConstraintLayout) rootView;

      id = R.id.cv_icon;
      MaterialCardView cvIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvIcon == null) {
        break missingId;
      }

      id = R.id.tg_option;
      ToggleButton tgOption = ViewBindings.findChildViewById(rootView, id);
      if (tgOption == null) {
        break missingId;
      }

      id = R.id.tv_option_name;
      TextView tvOptionName = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionName == null) {
        break missingId;
      }

      return new OwnTariffOptionsItemBinding((ConstraintLayout) rootView, clOwnTariffAdapter,
          cvIcon, tgOption, tvOptionName);
    }
    // Example: if tg_option is missing, cv_icon is found, id holds R.id.tg_option at the break,
    // and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
