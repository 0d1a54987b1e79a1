/*
 * View binding for activity_main: a ConstraintLayout root with a FrameLayout container and a
 * ProgressBar, both required. bind looks up the two children in that order and throws a
 * NullPointerException with the resource name of the first one it cannot find.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

public final class ActivityMainBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout mainContainer;

  public final ProgressBar progressBar;

  private ActivityMainBinding(ConstraintLayout rootView,
      FrameLayout mainContainer, ProgressBar progressBar) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.progressBar = progressBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root; attaching, if
    // requested, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name
    int id;
    missingId: {
      // The resource ids keep their snake_case names while the fields use camelCase, so
      // main_container backs mainContainer and progress_bar backs progressBar.
      id = R.id.main_container;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Casts the root, so the layout's top element must be a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, mainContainer, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
