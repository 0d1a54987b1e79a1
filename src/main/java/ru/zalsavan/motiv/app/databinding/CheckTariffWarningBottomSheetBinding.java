/*
 * Binds the tariff warning bottom sheet: two action buttons, a close image, a second image and an
 * info text, all under a ConstraintLayout root. inflate inflates the layout, optionally adds it to
 * a parent, then calls bind. bind looks up five ids in order and throws, naming the first one it
 * cannot find, so any binding it returns has every view set.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.zalsavan.motiv.app.R;

public final class CheckTariffWarningBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnChangeTariff;

  /**
   * Typed as ImageView although named as a button, so callers attach click listeners to it as a
   * plain view.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnTopUpBalance;

  @NonNull
  public final ImageView imageView10;

  /**
   * A MaterialTextView, so the material text attributes set in the layout take effect.
   */
  @NonNull
  public final MaterialTextView tvInfoText;

  private CheckTariffWarningBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnChangeTariff, @NonNull ImageView btnClose,
      @NonNull Button btnTopUpBalance, @NonNull ImageView imageView10,
      @NonNull MaterialTextView tvInfoText) {
    this.rootView = rootView;
    this.btnChangeTariff = btnChangeTariff;
    this.btnClose = btnClose;
    this.btnTopUpBalance = btnTopUpBalance;
    this.imageView10 = imageView10;
    this.tvInfoText = tvInfoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckTariffWarningBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckTariffWarningBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the ConstraintLayout and not the parent; attaching
    // happens below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.check_tariff_warning_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast in the return throws ClassCastException once
   * every lookup has succeeded.
   */
  @NonNull
  public static CheckTariffWarningBottomSheetBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error thrown below.
    int id;
    missingId: {
      // Checked first; if btn_change_tariff is missing, id keeps this value and the error names it
      // even when later views are also absent.
      id = R.id.btn_change_tariff;
      Button btnChangeTariff = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeTariff == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_top_up_balance;
      Button btnTopUpBalance = ViewBindings.findChildViewById(rootView, id);
      if (btnTopUpBalance == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.tv_info_text;
      MaterialTextView tvInfoText = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoText == null) {
        break missingId;
      }

      // Reached only when all five lookups found their views.
      return new CheckTariffWarningBottomSheetBinding((ConstraintLayout) rootView, btnChangeTariff,
          btnClose, btnTopUpBalance, imageView10, tvInfoText);
    }
    // Turns the id of the failed lookup into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
