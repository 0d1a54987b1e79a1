/*
 * Binds the cashback section layout, whose root is a ShadowLayout, to six typed child views: a
 * card, a frame, an image button, an image and two text views. inflate inflates the layout,
 * optionally adds it to a parent, and hands the root to bind. bind finds each child by id in a
 * fixed order and throws naming the first id it cannot find, so any binding it returns has all six
 * views set.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.zalsavan.motiv.app.R;
import ru.zalsavan.motiv.app.reusable.ShadowLayout;

public final class CashbackSectionBinding implements ViewBinding {
  /**
   * The root, a ShadowLayout; every public field is a view found beneath it.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final MaterialCardView cvCashback;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ImageView ivCashback;

  @NonNull
  public final TextView tvCashbackInfo;

  @NonNull
  public final TextView tvCashbackTitle;

  private CashbackSectionBinding(@NonNull ShadowLayout rootView,
      @NonNull MaterialCardView cvCashback, @NonNull FrameLayout frameLayout,
      @NonNull ImageButton imageButton, @NonNull ImageView ivCashback,
      @NonNull TextView tvCashbackInfo, @NonNull TextView tvCashbackTitle) {
    this.rootView = rootView;
    this.cvCashback = cvCashback;
    this.frameLayout = frameLayout;
    this.imageButton = imageButton;
    this.ivCashback = ivCashback;
    this.tvCashbackInfo = tvCashbackInfo;
    this.tvCashbackTitle = tvCashbackTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbackSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashbackSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated ShadowLayout, not the parent.
    // Attaching is done by hand just below, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.cashback_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ShadowLayout; any other root clears the lookups and then fails the cast in
   * the return with ClassCastException.
   */
  @NonNull
  public static CashbackSectionBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error thrown below.
    int id;
    missingId: {
      // Resource ids use snake_case, such as cv_cashback, while fields use camelCase; renaming an
      // id in the layout means changing the constant here. If cv_cashback is absent, id keeps that
      // value and the message names it.
      id = R.id.cv_cashback;
      MaterialCardView cvCashback = ViewBindings.findChildViewById(rootView, id);
      if (cvCashback == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imageButton;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.iv_cashback;
      ImageView ivCashback = ViewBindings.findChildViewById(rootView, id);
      if (ivCashback == null) {
        break missingId;
      }

      id = R.id.tv_cashback_info;
      TextView tvCashbackInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCashbackInfo == null) {
        break missingId;
      }

      id = R.id.tv_cashback_title;
      TextView tvCashbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCashbackTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view of the expected type.
      return new CashbackSectionBinding((ShadowLayout) rootView, cvCashback, frameLayout,
          imageButton, ivCashback, tvCashbackInfo, tvCashbackTitle);
    }
    // Builds the error from the id left by the failed lookup, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
