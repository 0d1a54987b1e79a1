/*
 * Binds the promotion_bottom_sheet layout, which holds a close image plus title and info
 * MaterialTextViews under a ConstraintLayout root. inflate builds the tree and passes it to bind.
 * bind finds each view by id and either returns a complete binding or throws, naming the first id
 * not found.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.zalsavan.motiv.app.R;

public final class PromotionBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialTextView tvInfoText;

  @NonNull
  public final MaterialTextView tvTitleText;

  private PromotionBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull MaterialTextView tvInfoText,
      @NonNull MaterialTextView tvTitleText) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvInfoText = tvInfoText;
    this.tvTitleText = tvTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Used where the caller places the root itself; with no parent, the inflater does not apply
    // the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return this layout's root instead of parent;
    // attaching is then done by addView, which requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.promotion_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionBottomSheetBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Order matters only for the message: btn_close, then tv_info_text, then tv_title_text, so a
      // layout missing the last two reports tv_info_text.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tv_info_text;
      MaterialTextView tvInfoText = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoText == null) {
        break missingId;
      }

      id = R.id.tv_title_text;
      MaterialTextView tvTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleText == null) {
        break missingId;
      }

      // The root is cast only after the three lookups; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new PromotionBottomSheetBinding((ConstraintLayout) rootView, btnClose, tvInfoText,
          tvTitleText);
    }
    // getResourceName turns the int id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
