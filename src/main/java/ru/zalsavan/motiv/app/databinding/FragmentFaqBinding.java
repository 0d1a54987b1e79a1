/*
 * Binds the fragment_faq layout: a ConstraintLayout root, a progress bar, an ExpandableListView
 * and an included layout wrapped in its own NoInternetLayoutBinding. Inflation goes through
 * inflate to bind, which throws a NullPointerException naming the first required id it cannot
 * find.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

public final class FragmentFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a View; the included layout's root and children are reached
   * through it.
   */
  @NonNull
  public final NoInternetLayoutBinding noInternetView;

  @NonNull
  public final ProgressBar pgData;

  @NonNull
  public final ExpandableListView rvCategoryQuestions;

  private FragmentFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoInternetLayoutBinding noInternetView, @NonNull ProgressBar pgData,
      @NonNull ExpandableListView rvCategoryQuestions) {
    this.rootView = rootView;
    this.noInternetView = noInternetView;
    this.pgData = pgData;
    this.rvCategoryQuestions = rvCategoryQuestions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; attaching is done by addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.noInternetView;
      // Found as a plain View and then handed to NoInternetLayoutBinding.bind, which runs before
      // pgData is looked up.
      View noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }
      NoInternetLayoutBinding binding_noInternetView = NoInternetLayoutBinding.bind(noInternetView);

      id = R.id.pgData;
      ProgressBar pgData = ViewBindings.findChildViewById(rootView, id);
      if (pgData == null) {
        break missingId;
      }

      id = R.id.rv_category_questions;
      ExpandableListView rvCategoryQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryQuestions == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, otherwise the cast throws.
      return new FragmentFaqBinding((ConstraintLayout) rootView, binding_noInternetView, pgData,
          rvCategoryQuestions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
