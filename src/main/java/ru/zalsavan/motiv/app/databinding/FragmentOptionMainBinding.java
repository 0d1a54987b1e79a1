/*
 * Binds the option screen layout, a LinearLayout root holding a ConstraintLayout with two
 * guidelines, a progress bar and a WebView, to typed fields. Either inflate method ends in bind,
 * which looks up every view before any field is set, so the fields are never left half-filled.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

public final class FragmentOptionMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout baseConstraint;

  /**
   * A Guideline is a real View in the layout, so it needs an id lookup and a field like any other
   * child.
   */
  @NonNull
  public final Guideline guideline26;

  @NonNull
  public final Guideline guideline27;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  private FragmentOptionMainBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout baseConstraint, @NonNull Guideline guideline26,
      @NonNull Guideline guideline27, @NonNull ProgressBar progressBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.baseConstraint = baseConstraint;
    this.guideline26 = guideline26;
    this.guideline27 = guideline27;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets default layout params, and the caller is left to
    // place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the manual addView below does the
    // attaching, which keeps the returned binding the same in both cases.
    View root = inflater.inflate(R.layout.fragment_option_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The lookups run in a fixed order, and the first one that fails decides which id the
      // exception reports, even if later views are also absent.
      id = R.id.baseConstraint;
      ConstraintLayout baseConstraint = ViewBindings.findChildViewById(rootView, id);
      if (baseConstraint == null) {
        break missingId;
      }

      id = R.id.guideline26;
      // findChildViewById is generic, so the cast happens at this assignment, and a view of
      // another class under this id throws ClassCastException instead of breaking out.
      Guideline guideline26 = ViewBindings.findChildViewById(rootView, id);
      if (guideline26 == null) {
        break missingId;
      }

      id = R.id.guideline27;
      Guideline guideline27 = ViewBindings.findChildViewById(rootView, id);
      if (guideline27 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, which fails if the layout's top element has a
      // different type.
      return new FragmentOptionMainBinding((LinearLayout) rootView, baseConstraint, guideline26,
          guideline27, progressBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
