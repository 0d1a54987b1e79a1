/*
 * Binds the services_section_skeleton layout, whose top view is a ShimmerFrameLayout, to
 * references for its three children. inflate builds the views and bind finds each child by ID,
 * wrapping them in an immutable holder. Two of the children are typed as plain View, so a widget
 * of any type with those IDs satisfies the lookup. The scroll view must be a HorizontalScrollView.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.zalsavan.motiv.app.R;

public final class ServicesSectionSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Typed as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View skeletonBtnAllServices;

  @NonNull
  public final HorizontalScrollView skeletonScrollView;

  @NonNull
  public final View skeletonTitle;

  private ServicesSectionSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View skeletonBtnAllServices, @NonNull HorizontalScrollView skeletonScrollView,
      @NonNull View skeletonTitle) {
    this.rootView = rootView;
    this.skeletonBtnAllServices = skeletonBtnAllServices;
    this.skeletonScrollView = skeletonScrollView;
    this.skeletonTitle = skeletonTitle;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicesSectionSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicesSectionSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the returned view is the shimmer container itself, as bind
    // expects. Attaching is done below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.services_section_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicesSectionSkeletonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it names the first missing child, checked
    // in the order skeletonBtnAllServices, skeletonScrollView, skeletonTitle.
    missingId: {
      id = R.id.skeletonBtnAllServices;
      View skeletonBtnAllServices = ViewBindings.findChildViewById(rootView, id);
      if (skeletonBtnAllServices == null) {
        break missingId;
      }

      id = R.id.skeletonScrollView;
      HorizontalScrollView skeletonScrollView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonScrollView == null) {
        break missingId;
      }

      id = R.id.skeletonTitle;
      View skeletonTitle = ViewBindings.findChildViewById(rootView, id);
      if (skeletonTitle == null) {
        break missingId;
      }

      // The cast runs only after all three children are found, so a missing ID is reported before
      // a wrong top view type, which throws ClassCastException.
      return new ServicesSectionSkeletonBinding((ShimmerFrameLayout) rootView,
          skeletonBtnAllServices, skeletonScrollView, skeletonTitle);
    }
    // Reached only by a break; the ID's resource name, such as one ending in ":id/skeletonTitle",
    // becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
