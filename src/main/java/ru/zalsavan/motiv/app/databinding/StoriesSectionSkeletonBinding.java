/*
 * Binds the stories_section_skeleton layout, whose root is a ShimmerFrameLayout. The binding
 * exposes no child fields, so getRoot is the only view it offers, and bind just checks for null
 * and casts.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.zalsavan.motiv.app.R;

@SuppressWarnings("ConstantConditions")
public final class StoriesSectionSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private StoriesSectionSkeletonBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoriesSectionSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoriesSectionSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent for layout params only; addView attaches when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.stories_section_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoriesSectionSkeletonBinding bind(@NonNull View rootView) {
    // Without this check, a null root would be cast and stored, breaking the non-null contract of
    // getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ShimmerFrameLayout.
    return new StoriesSectionSkeletonBinding((ShimmerFrameLayout) rootView);
  }
}
