/*
 * Gives a services group header row typed access to its name, its item count and its expand arrow.
 * inflate builds the row from R.layout.services_group_item and hands it to bind, or a caller
 * already holding the row calls bind directly. bind searches under the root for expandImg, tvCount
 * and tvGroupName in that order, and throws at the first one absent. The root is cast and the
 * instance built only when all three are found. Fields are final, so a binding stays tied to one
 * row.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

/**
 * Binding for services_group_item: a group header row with its name, item count and expand
 * arrow.
 */
public final class ServicesGroupItemBinding implements ViewBinding {
  /**
   * The row's top-level ConstraintLayout, returned by getRoot without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ImageView for the arrow; it is searched first, so it is the one named when several views are
   * missing.
   */
  @NonNull
  public final ImageView expandImg;

  /**
   * tvCount and tvGroupName are both TextViews, distinguished only by id, so mixing up their ids
   * would swap count and name without any error.
   */
  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGroupName;

  /**
   * Private, so every instance has passed bind's lookups.
   */
  private ServicesGroupItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView expandImg,
      @NonNull TextView tvCount, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.expandImg = expandImg;
    this.tvCount = tvCount;
    this.tvGroupName = tvGroupName;
  }

  /**
   * Returns the row typed as ConstraintLayout, so callers can set constraints without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the row gets no layout params; its size is settled when a container adds it.
   */
  @NonNull
  public static ServicesGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicesGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params; the view is added
    // below only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.services_group_item, parent, false);
    // True with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicesGroupItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With expandImg found but tvCount absent, the second check breaks and tvGroupName is never
    // searched.
    missingId: {
      id = R.id.expandImg;
      ImageView expandImg = ViewBindings.findChildViewById(rootView, id);
      if (expandImg == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only
      // below it. A root that is not a ConstraintLayout throws ClassCastException here.
      return new ServicesGroupItemBinding((ConstraintLayout) rootView, expandImg, tvCount,
          tvGroupName);
    }
    // Reached only after a break; id then names the first missing view, and the views
    // after it were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The text joins the prefix with the full resource name, such as package:id/tvCount.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
