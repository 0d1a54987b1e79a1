/*
 * Binds the item_about_my_tariff layout, a LinearLayout root with param and value text views and
 * the rvIncluding RecyclerView, to fields. inflate passes the new view to bind, which builds the
 * binding only after all three children resolve. A missing child ends the lookups with
 * NullPointerException naming its id.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

public final class ItemAboutMyTariffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView param;

  @NonNull
  public final RecyclerView rvIncluding;

  @NonNull
  public final TextView value;

  private ItemAboutMyTariffBinding(@NonNull LinearLayout rootView, @NonNull TextView param,
      @NonNull RecyclerView rvIncluding, @NonNull TextView value) {
    this.rootView = rootView;
    this.param = param;
    this.rvIncluding = rvIncluding;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutMyTariffBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutMyTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so bind gets the row itself; with attachToParent true it is added
    // later, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.item_about_my_tariff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutMyTariffBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run param, rvIncluding, value; if param and value are both missing, param is
    // reported.
    missingId: {
      id = R.id.param;
      TextView param = ViewBindings.findChildViewById(rootView, id);
      if (param == null) {
        break missingId;
      }

      id = R.id.rvIncluding;
      // bind only finds the list; no adapter or layout manager is set on it here.
      RecyclerView rvIncluding = ViewBindings.findChildViewById(rootView, id);
      if (rvIncluding == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Throws ClassCastException if the view is not a LinearLayout.
      return new ItemAboutMyTariffBinding((LinearLayout) rootView, param, rvIncluding, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
