/*
 * Wraps an inflated fragment_additional_numbers tree: the number list, add button, empty-state
 * container, progress bar, warning text and the included no-internet layout. bind checks the plain
 * children, and for the include it finds the root view and binds it through
 * NoInternetLayoutBinding, so that field offers the included layout's own typed members. Any
 * failure, here or in the nested bind, aborts the whole binding; the result either has every field
 * set or is never created.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

/**
 * Binding for fragment_additional_numbers. noInternetView is the binding of the included
 * no_internet_layout, not a view.
 */
public final class FragmentAdditionalNumbersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only located; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView additionalNumberList;

  @NonNull
  public final Button btnAddNumber;

  /**
   * Declared as LinearLayout, so the generic lookup is cast to it on assignment; a different view
   * class under this id throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llEmptyAdditionalNumberList;

  /**
   * A binding, not a view: callers reach the included layout's children through this object rather
   * than through findViewById.
   */
  @NonNull
  public final NoInternetLayoutBinding noInternetView;

  @NonNull
  public final ProgressBar pgLoading;

  @NonNull
  public final TextView tvWarning;

  private FragmentAdditionalNumbersBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView additionalNumberList, @NonNull Button btnAddNumber,
      @NonNull LinearLayout llEmptyAdditionalNumberList,
      @NonNull NoInternetLayoutBinding noInternetView, @NonNull ProgressBar pgLoading,
      @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.additionalNumberList = additionalNumberList;
    this.btnAddNumber = btnAddNumber;
    this.llEmptyAdditionalNumberList = llEmptyAdditionalNumberList;
    this.noInternetView = noInternetView;
    this.pgLoading = pgLoading;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation with no parent; the root gets no parent-derived layout params.
   */
  @NonNull
  public static FragmentAdditionalNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdditionalNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params; the view is added
    // below only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_additional_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdditionalNumbersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Order: additionalNumberList, btnAddNumber, llEmptyAdditionalNumberList, noInternetView,
      // pgLoading, tvWarning; e.g. if the include is absent, the message names noInternetView and
      // the progress bar and warning are never searched.
      id = R.id.additionalNumberList;
      RecyclerView additionalNumberList = ViewBindings.findChildViewById(rootView, id);
      if (additionalNumberList == null) {
        break missingId;
      }

      id = R.id.btnAddNumber;
      Button btnAddNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNumber == null) {
        break missingId;
      }

      id = R.id.llEmptyAdditionalNumberList;
      LinearLayout llEmptyAdditionalNumberList = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyAdditionalNumberList == null) {
        break missingId;
      }

      // The included layout is found by the id set on its <include> tag and then bound
      // in place; its own binding reports its own missing children.
      id = R.id.noInternetView;
      // Looked up as a plain View, because only its id is needed here; the typed wrapping happens
      // in the next step.
      View noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }
      // An exception thrown by this nested bind leaves this method directly, not through the
      // missingId path.
      NoInternetLayoutBinding binding_noInternetView = NoInternetLayoutBinding.bind(noInternetView);

      // id is overwritten here, so after the nested bind the error path can only name pgLoading or
      // tvWarning.
      id = R.id.pgLoading;
      ProgressBar pgLoading = ViewBindings.findChildViewById(rootView, id);
      if (pgLoading == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only
      // below it. A root that is not a ConstraintLayout throws ClassCastException here.
      return new FragmentAdditionalNumbersBinding((ConstraintLayout) rootView, additionalNumberList,
          btnAddNumber, llEmptyAdditionalNumberList, binding_noInternetView, pgLoading, tvWarning);
    }
    // Reached only after a break; id then names the first missing view, and the views
    // after it were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the package-qualified name, e.g. id/noInternetView for the example
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
