/*
 * Binds the placeholder version of the cashback section, rooted in a ShimmerFrameLayout, to a card
 * and four child views. It looks up the same R.id constants as the cashback section, but types
 * every child except the card as a plain View. That means it only checks that each id exists, not
 * which widget it is. inflate and bind follow the same path: inflate, attach by hand if asked,
 * then look each id up in order and throw on the first absent one.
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
import com.google.android.material.card.MaterialCardView;

import ru.zalsavan.motiv.app.R;

public final class CashbackSectionSkeletonBinding implements ViewBinding {
  /**
   * Root is the shimmer container; this binding neither starts nor stops its animation.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final MaterialCardView cvCashback;

  /**
   * Typed as View, so callers can change size, visibility or background but get no widget-specific
   * methods.
   */
  @NonNull
  public final View frameLayout;

  @NonNull
  public final View imageButton;

  @NonNull
  public final View tvCashbackInfo;

  @NonNull
  public final View tvCashbackTitle;

  private CashbackSectionSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull MaterialCardView cvCashback, @NonNull View frameLayout,
      @NonNull View imageButton, @NonNull View tvCashbackInfo, @NonNull View tvCashbackTitle) {
    this.rootView = rootView;
    this.cvCashback = cvCashback;
    this.frameLayout = frameLayout;
    this.imageButton = imageButton;
    this.tvCashbackInfo = tvCashbackInfo;
    this.tvCashbackTitle = tvCashbackTitle;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbackSectionSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashbackSectionSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated ShimmerFrameLayout itself reaches bind; a true
    // attachToParent with a null parent throws NullPointerException below.
    View root = inflater.inflate(R.layout.cashback_section_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ShimmerFrameLayout, or the cast in the return throws ClassCastException
   * after the lookups.
   */
  @NonNull
  public static CashbackSectionSkeletonBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error thrown below.
    int id;
    missingId: {
      // Only cv_cashback is read as a MaterialCardView; a view of another class with this id fails
      // the assignment rather than returning null.
      id = R.id.cv_cashback;
      MaterialCardView cvCashback = ViewBindings.findChildViewById(rootView, id);
      if (cvCashback == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      View frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imageButton;
      View imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.tv_cashback_info;
      View tvCashbackInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCashbackInfo == null) {
        break missingId;
      }

      id = R.id.tv_cashback_title;
      View tvCashbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCashbackTitle == null) {
        break missingId;
      }

      // Reached only when all five ids were found.
      return new CashbackSectionSkeletonBinding((ShimmerFrameLayout) rootView, cvCashback,
          frameLayout, imageButton, tvCashbackInfo, tvCashbackTitle);
    }
    // Names the id of the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
