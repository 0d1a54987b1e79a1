/*
 * Binds the views of the user_section_skeleton layout to typed fields, so callers reach them
 * without doing their own lookups. Either inflate method builds the layout and passes its root to
 * bind. bind looks up five required children by id and wraps them in one immutable holder, with
 * the root cast to ShimmerFrameLayout. If any child is missing, construction stops with a
 * NullPointerException that names the id.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.zalsavan.motiv.app.R;

public final class UserSectionSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final FrameLayout btnProfile;

  @NonNull
  public final View btnSwitchAccountSkeleton;

  @NonNull
  public final View ivProfilePicSkeleton;

  @NonNull
  public final LinearLayout switchAccountContainer;

  @NonNull
  public final View tvAbonNumberSkeleton;

  private UserSectionSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull FrameLayout btnProfile, @NonNull View btnSwitchAccountSkeleton,
      @NonNull View ivProfilePicSkeleton, @NonNull LinearLayout switchAccountContainer,
      @NonNull View tvAbonNumberSkeleton) {
    this.rootView = rootView;
    this.btnProfile = btnProfile;
    this.btnSwitchAccountSkeleton = btnSwitchAccountSkeleton;
    this.ivProfilePicSkeleton = ivProfilePicSkeleton;
    this.switchAccountContainer = switchAccountContainer;
    this.tvAbonNumberSkeleton = tvAbonNumberSkeleton;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSectionSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached; the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSectionSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root,
    // while the attach step is done by hand just below.
    View root = inflater.inflate(R.layout.user_section_skeleton, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSectionSkeletonBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the failing resource id. Only
    // when all five views are found does the return inside run.
    missingId: {
      id = R.id.btnProfile;
      FrameLayout btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.btnSwitchAccount_skeleton;
      View btnSwitchAccountSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchAccountSkeleton == null) {
        break missingId;
      }

      id = R.id.ivProfilePic_skeleton;
      View ivProfilePicSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicSkeleton == null) {
        break missingId;
      }

      id = R.id.switchAccountContainer;
      LinearLayout switchAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (switchAccountContainer == null) {
        break missingId;
      }

      id = R.id.tvAbonNumber_skeleton;
      View tvAbonNumberSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (tvAbonNumberSkeleton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ShimmerFrameLayout. Any other root throws
      // ClassCastException here, even when all five children were found.
      return new UserSectionSkeletonBinding((ShimmerFrameLayout) rootView, btnProfile,
          btnSwitchAccountSkeleton, ivProfilePicSkeleton, switchAccountContainer,
          tvAbonNumberSkeleton);
    }
    // getResourceName turns the numeric id into its full resource name, in package:type/entry
    // form, for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
