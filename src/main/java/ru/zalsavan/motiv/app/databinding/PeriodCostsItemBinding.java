/*
 * Gives typed access to the two text views of the period_costs_item layout under its
 * ConstraintLayout root. inflate creates the view tree and passes it to bind. bind finds both text
 * views by id and either returns the binding or throws, naming the first absent id.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

public final class PeriodCostsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvPeriodName;

  private PeriodCostsItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvPeriod,
      @NonNull TextView tvPeriodName) {
    this.rootView = rootView;
    this.tvPeriod = tvPeriod;
    this.tvPeriodName = tvPeriodName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeriodCostsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeriodCostsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the item root and not the parent; when
    // attachment is asked for, addView does it afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.period_costs_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeriodCostsItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // tvPeriod is checked before tvPeriodName; if both are missing, only tvPeriod is reported.
      id = R.id.tvPeriod;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tvPeriodName;
      TextView tvPeriodName = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodName == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must be a ConstraintLayout or a ClassCastException
      // is thrown.
      return new PeriodCostsItemBinding((ConstraintLayout) rootView, tvPeriod, tvPeriodName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
