/*
 * Binds the balance_section_skeleton layout, a ShimmerFrameLayout root with three required child
 * views whose names match the fields of balance_section. bind checks them in order and throws a
 * NullPointerException carrying the first missing id's resource name; otherwise it returns a
 * holder with all three.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.zalsavan.motiv.app.R;

public final class BalanceSectionSkeletonBinding implements ViewBinding {
  /**
   * Kept as ShimmerFrameLayout so getRoot gives callers that type directly.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class under these ids, and none of the
   * three lookups can throw ClassCastException.
   */
  @NonNull
  public final View viewBalanceValue;

  @NonNull
  public final View viewChargeDate;

  @NonNull
  public final View viewTopUpBalance;

  /**
   * Private, so bind is the only way to build a holder, and only once every child is found.
   */
  private BalanceSectionSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View viewBalanceValue, @NonNull View viewChargeDate,
      @NonNull View viewTopUpBalance) {
    this.rootView = rootView;
    this.viewBalanceValue = viewBalanceValue;
    this.viewChargeDate = viewChargeDate;
    this.viewTopUpBalance = viewTopUpBalance;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceSectionSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceSectionSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only sizes the root; attaching is done by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.balance_section_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceSectionSkeletonBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.viewBalanceValue;
      View viewBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (viewBalanceValue == null) {
        break missingId;
      }

      id = R.id.viewChargeDate;
      View viewChargeDate = ViewBindings.findChildViewById(rootView, id);
      if (viewChargeDate == null) {
        break missingId;
      }

      // Example: with viewBalanceValue and viewChargeDate present but viewTopUpBalance absent, id
      // is R.id.viewTopUpBalance at the break and the message names it.
      id = R.id.viewTopUpBalance;
      View viewTopUpBalance = ViewBindings.findChildViewById(rootView, id);
      if (viewTopUpBalance == null) {
        break missingId;
      }

      // Only the root cast can fail by type here; the root must be a ShimmerFrameLayout.
      return new BalanceSectionSkeletonBinding((ShimmerFrameLayout) rootView, viewBalanceValue,
          viewChargeDate, viewTopUpBalance);
    }
    // getResourceName gives the readable package:type/entry form of the missing id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
