/*
 * Holds typed references to the views of the package_card_item layout, whose root is a
 * ShadowLayout. Either inflate overload creates the layout and hands its root to bind. bind can
 * also be called on a view that was inflated elsewhere. It resolves each required child by id and
 * builds the binding. A missing child makes bind throw rather than return a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.zalsavan.motiv.app.R;
import ru.zalsavan.motiv.app.reusable.ShadowLayout;

public final class PackageCardItemBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ShadowLayout cardPkgInternet;

  @NonNull
  public final CircularProgressIndicator circleProgress;

  @NonNull
  public final ImageView ivUnlim;

  @NonNull
  public final FrameLayout packageRing;

  @NonNull
  public final TextView tvCurrentTotalValue;

  @NonNull
  public final TextView tvCurrentValue;

  private PackageCardItemBinding(@NonNull ShadowLayout rootView,
      @NonNull ShadowLayout cardPkgInternet, @NonNull CircularProgressIndicator circleProgress,
      @NonNull ImageView ivUnlim, @NonNull FrameLayout packageRing,
      @NonNull TextView tvCurrentTotalValue, @NonNull TextView tvCurrentValue) {
    this.rootView = rootView;
    this.cardPkgInternet = cardPkgInternet;
    this.circleProgress = circleProgress;
    this.ivUnlim = ivUnlim;
    this.packageRing = packageRing;
    this.tvCurrentTotalValue = tvCurrentTotalValue;
    this.tvCurrentValue = tvCurrentValue;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are dropped until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackageCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because a true flag would make inflate return
    // the parent instead of this layout's root, which is what bind needs; a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.package_card_item, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageCardItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root itself serves as this view, so it is cast rather than looked up; a layout whose
      // root is not a ShadowLayout fails here with ClassCastException.
      ShadowLayout cardPkgInternet = (ShadowLayout) rootView;

      // Lookups run in this order, so when several views are missing, the exception names the
      // first absent one in this sequence.
      id = R.id.circleProgress;
      CircularProgressIndicator circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.ivUnlim;
      ImageView ivUnlim = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlim == null) {
        break missingId;
      }

      id = R.id.packageRing;
      FrameLayout packageRing = ViewBindings.findChildViewById(rootView, id);
      if (packageRing == null) {
        break missingId;
      }

      id = R.id.tvCurrentTotalValue;
      TextView tvCurrentTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTotalValue == null) {
        break missingId;
      }

      id = R.id.tvCurrentValue;
      TextView tvCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentValue == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; rootView and cardPkgInternet are passed the
      // same object.
      return new PackageCardItemBinding((ShadowLayout) rootView, cardPkgInternet, circleProgress,
          ivUnlim, packageRing, tvCurrentTotalValue, tvCurrentValue);
    }
    // The resource name reports the layout id that was absent, e.g.
    // "ru.zalsavan.motiv.app:id/ivUnlim".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
