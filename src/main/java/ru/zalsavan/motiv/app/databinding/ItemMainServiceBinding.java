/*
 * Wraps the item_main_service layout, whose root is a ShadowLayout that contains a
 * ConstraintLayout with an icon container, service and alert icons, a badge and a title. The
 * inflate overloads inflate the layout and pass the root to bind. bind resolves the six children
 * in a fixed order and either builds the holder or throws a NullPointerException carrying the
 * resource name of the first missing id. Callers reach the outer ShadowLayout through getRoot and
 * the inner ConstraintLayout through serviceRoot.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;
import ru.zalsavan.motiv.app.reusable.ShadowLayout;

public final class ItemMainServiceBinding implements ViewBinding {
  /**
   * Typed as ShadowLayout, so getRoot returns that type, and bind casts the given root to it.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final ImageView serviceAlertIcon;

  @NonNull
  public final TextView serviceBadge;

  @NonNull
  public final ImageView serviceIcon;

  /**
   * An inner ConstraintLayout found by id below the root; it is not the same view as rootView.
   */
  @NonNull
  public final ConstraintLayout serviceRoot;

  @NonNull
  public final TextView serviceTitle;

  private ItemMainServiceBinding(@NonNull ShadowLayout rootView,
      @NonNull FrameLayout iconContainer, @NonNull ImageView serviceAlertIcon,
      @NonNull TextView serviceBadge, @NonNull ImageView serviceIcon,
      @NonNull ConstraintLayout serviceRoot, @NonNull TextView serviceTitle) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
    this.serviceAlertIcon = serviceAlertIcon;
    this.serviceBadge = serviceBadge;
    this.serviceIcon = serviceIcon;
    this.serviceRoot = serviceRoot;
    this.serviceTitle = serviceTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is done separately when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_main_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainServiceBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with its id for the error below.
    int id;
    missingId: {
      // Each lookup searches below the root, so these ids must sit under the ShadowLayout and not
      // on it.
      id = R.id.iconContainer;
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.serviceAlertIcon;
      ImageView serviceAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceAlertIcon == null) {
        break missingId;
      }

      id = R.id.serviceBadge;
      TextView serviceBadge = ViewBindings.findChildViewById(rootView, id);
      if (serviceBadge == null) {
        break missingId;
      }

      id = R.id.serviceIcon;
      ImageView serviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceIcon == null) {
        break missingId;
      }

      id = R.id.serviceRoot;
      // Found after the icons and badge, so a layout missing both serviceBadge and serviceRoot
      // reports only serviceBadge.
      ConstraintLayout serviceRoot = ViewBindings.findChildViewById(rootView, id);
      if (serviceRoot == null) {
        break missingId;
      }

      id = R.id.serviceTitle;
      TextView serviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitle == null) {
        break missingId;
      }

      // Reached only when all six children were found; the cast throws ClassCastException if the
      // root is not a ShadowLayout.
      return new ItemMainServiceBinding((ShadowLayout) rootView, iconContainer, serviceAlertIcon,
          serviceBadge, serviceIcon, serviceRoot, serviceTitle);
    }
    // For example, a missing serviceTitle reaches this line last of all and yields a message
    // ending in id/serviceTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
