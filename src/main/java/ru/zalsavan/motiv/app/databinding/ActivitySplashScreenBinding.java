/*
 * View binding for activity_splash_screen: a ConstraintLayout root, plus a required ImageView,
 * splashLogo, and a required inner ConstraintLayout, splashScreen. bind takes splashBg straight
 * from the root by cast, then looks up the two children in order and throws a NullPointerException
 * naming the first one that is absent.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView, because bind sets it by casting the root rather than by
   * lookup.
   */
  public final ConstraintLayout splashBg;

  public final ImageView splashLogo;

  public final ConstraintLayout splashScreen;

  private ActivitySplashScreenBinding(ConstraintLayout rootView,
      ConstraintLayout splashBg, ImageView splashLogo,
      ConstraintLayout splashScreen) {
    this.rootView = rootView;
    this.splashBg = splashBg;
    this.splashLogo = splashLogo;
    this.splashScreen = splashScreen;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivitySplashScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySplashScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the layout root itself; attachToParent true
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySplashScreenBinding bind(View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name
    int id;
    missingId: {
      // The cast runs before any id is assigned, so a root that is not a ConstraintLayout fails
      // here with ClassCastException, never with the missing-view message.
      ConstraintLayout splashBg = (ConstraintLayout) rootView;

      id = R.id.splash_logo;
      ImageView splashLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashLogo == null) {
        break missingId;
      }

      // splashScreen must be a descendant of the root, since findChildViewById skips rootView
      // itself.
      id = R.id.splash_screen;
      ConstraintLayout splashScreen = ViewBindings.findChildViewById(rootView, id);
      if (splashScreen == null) {
        break missingId;
      }

      return new ActivitySplashScreenBinding((ConstraintLayout) rootView, splashBg, splashLogo,
          splashScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
