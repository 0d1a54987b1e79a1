/*
 * Wraps an inflated fragment_auth tree: the enter button, the login container, a progress bar and
 * the included no-internet layout, the last exposed as its own binding. Both inflate overloads end
 * in bind. bind finds the four children in order, binds the include in place, and builds the
 * holder only when nothing is missing.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

/**
 * Binding for fragment_auth. noInternetView is the binding of the included
 * no_internet_layout, not a view.
 */
public final class FragmentAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEnter;

  /**
   * A nested ConstraintLayout distinct from the root; it is found by id among the descendants, not
   * taken from getRoot.
   */
  @NonNull
  public final ConstraintLayout containerLogin;

  @NonNull
  public final NoInternetLayoutBinding noInternetView;

  /**
   * Only located; its visibility is left to the caller.
   */
  @NonNull
  public final ProgressBar progressBar;

  private FragmentAuthBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnEnter,
      @NonNull ConstraintLayout containerLogin, @NonNull NoInternetLayoutBinding noInternetView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.containerLogin = containerLogin;
    this.noInternetView = noInternetView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params; the view is added
    // below only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws with the root already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAuthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookup order is btnEnter, containerLogin, noInternetView, progressBar; e.g. a tree without
      // containerLogin breaks there and the include is never bound.
      id = R.id.btnEnter;
      Button btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.containerLogin;
      ConstraintLayout containerLogin = ViewBindings.findChildViewById(rootView, id);
      if (containerLogin == null) {
        break missingId;
      }

      // The included layout is found by the id set on its <include> tag and then bound
      // in place; its own binding reports its own missing children.
      id = R.id.noInternetView;
      View noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }
      NoInternetLayoutBinding binding_noInternetView = NoInternetLayoutBinding.bind(noInternetView);

      // id is reassigned after the nested bind, so a failure past this point can only name
      // progressBar.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only
      // below it. A root that is not a ConstraintLayout throws ClassCastException here.
      return new FragmentAuthBinding((ConstraintLayout) rootView, btnEnter, containerLogin,
          binding_noInternetView, progressBar);
    }
    // Reached only after a break; id then names the first missing view, and the views
    // after it were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // For the example above, the message ends with id/containerLogin after the package name, taken
    // from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
