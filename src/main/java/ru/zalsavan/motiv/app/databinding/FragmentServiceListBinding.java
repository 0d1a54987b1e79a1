/*
 * Gives typed access to the views of the service-list screen, rooted in a CoordinatorLayout: three
 * material buttons, two RecyclerViews, a scroll view, a swipe-refresh container, a progress bar, a
 * constraint layout and three TextViews. Instances come only from bind, called directly or through
 * either inflate method; it resolves the twelve ids in a fixed order and hands all of them to the
 * private constructor. No field here is a nested binding, so each one is a plain view.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.zalsavan.motiv.app.R;

public final class FragmentServiceListBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout to match the cast in bind; exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnAvailable;

  @NonNull
  public final MaterialButton btnOnMain;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ConstraintLayout clOnMain;

  @NonNull
  public final ProgressBar pbOwnTariff;

  @NonNull
  public final RecyclerView rvAvailable;

  @NonNull
  public final RecyclerView rvOnMain;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvOnMain;

  /**
   * Private, so the only instances are those bind builds after checking each view for null.
   */
  private FragmentServiceListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnAvailable, @NonNull MaterialButton btnOnMain,
      @NonNull MaterialButton btnSave, @NonNull ConstraintLayout clOnMain,
      @NonNull ProgressBar pbOwnTariff, @NonNull RecyclerView rvAvailable,
      @NonNull RecyclerView rvOnMain, @NonNull NestedScrollView scrollView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvAvailable,
      @NonNull TextView tvDescription, @NonNull TextView tvOnMain) {
    this.rootView = rootView;
    this.btnAvailable = btnAvailable;
    this.btnOnMain = btnOnMain;
    this.btnSave = btnSave;
    this.clOnMain = clOnMain;
    this.pbOwnTariff = pbOwnTariff;
    this.rvAvailable = rvAvailable;
    this.rvOnMain = rvOnMain;
    this.scrollView = scrollView;
    this.swipeRefresh = swipeRefresh;
    this.tvAvailable = tvAvailable;
    this.tvDescription = tvDescription;
    this.tvOnMain = tvOnMain;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving the root detached and without layout parameters from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout parameters; attachToRoot is false so the view is
    // added at most once, by the branch below.
    View root = inflater.inflate(R.layout.fragment_service_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes addView throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceListBinding bind(@NonNull View rootView) {
    // Keeps the id under test so that after a break the message can name the absent view.
    int id;
    missingId: {
      id = R.id.btnAvailable;
      // Returns null when no descendant of rootView has the id, which sends control to the error
      // path after the block.
      MaterialButton btnAvailable = ViewBindings.findChildViewById(rootView, id);
      if (btnAvailable == null) {
        break missingId;
      }

      id = R.id.btnOnMain;
      MaterialButton btnOnMain = ViewBindings.findChildViewById(rootView, id);
      if (btnOnMain == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.clOnMain;
      ConstraintLayout clOnMain = ViewBindings.findChildViewById(rootView, id);
      if (clOnMain == null) {
        break missingId;
      }

      id = R.id.pbOwnTariff;
      ProgressBar pbOwnTariff = ViewBindings.findChildViewById(rootView, id);
      if (pbOwnTariff == null) {
        break missingId;
      }

      // The lookup goes by the layout id rv_available, written with an underscore, not by the
      // camel-case field name.
      id = R.id.rv_available;
      RecyclerView rvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (rvAvailable == null) {
        break missingId;
      }

      id = R.id.rvOnMain;
      RecyclerView rvOnMain = ViewBindings.findChildViewById(rootView, id);
      if (rvOnMain == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvAvailable;
      TextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvOnMain;
      TextView tvOnMain = ViewBindings.findChildViewById(rootView, id);
      if (tvOnMain == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned views; the cast throws ClassCastException
      // if the root is not a CoordinatorLayout.
      return new FragmentServiceListBinding((CoordinatorLayout) rootView, btnAvailable, btnOnMain,
          btnSave, clOnMain, pbOwnTariff, rvAvailable, rvOnMain, scrollView, swipeRefresh,
          tvAvailable, tvDescription, tvOnMain);
    }
    // Example: if only tvOnMain is absent, the first eleven lookups succeed, id ends as
    // R.id.tvOnMain and the message ends in id/tvOnMain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
