/*
 * Binds the balance_section layout, whose root is a ShadowLayout, with a MaterialButton and two
 * TextViews as required children. bind resolves them in order and throws a NullPointerException
 * naming the first missing id, so callers get a holder only when all three views exist.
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

import com.google.android.material.button.MaterialButton;

import ru.zalsavan.motiv.app.R;
import ru.zalsavan.motiv.app.reusable.ShadowLayout;

public final class BalanceSectionBinding implements ViewBinding {
  /**
   * Typed as ShadowLayout so getRoot returns that class without a further cast.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final MaterialButton btnTopUpBalance;

  @NonNull
  public final TextView tvBalanceValue;

  @NonNull
  public final TextView tvChargeDate;

  /**
   * Private, so only bind creates instances, and only after all three lookups succeed.
   */
  private BalanceSectionBinding(@NonNull ShadowLayout rootView,
      @NonNull MaterialButton btnTopUpBalance, @NonNull TextView tvBalanceValue,
      @NonNull TextView tvChargeDate) {
    this.rootView = rootView;
    this.btnTopUpBalance = btnTopUpBalance;
    this.tvBalanceValue = tvBalanceValue;
    this.tvChargeDate = tvChargeDate;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params. A true attachToParent
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.balance_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.btnTopUpBalance;
      // The assignment casts to MaterialButton, so a different view class under btnTopUpBalance
      // throws ClassCastException rather than being reported as missing.
      MaterialButton btnTopUpBalance = ViewBindings.findChildViewById(rootView, id);
      if (btnTopUpBalance == null) {
        break missingId;
      }

      id = R.id.tvBalanceValue;
      TextView tvBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceValue == null) {
        break missingId;
      }

      // If only tvChargeDate is absent, the first two lookups have already passed and id holds
      // R.id.tvChargeDate when the block is left.
      id = R.id.tvChargeDate;
      TextView tvChargeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeDate == null) {
        break missingId;
      }

      // The root must be a ShadowLayout, or this cast throws ClassCastException.
      return new BalanceSectionBinding((ShadowLayout) rootView, btnTopUpBalance, tvBalanceValue,
          tvChargeDate);
    }
    // Turns the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
