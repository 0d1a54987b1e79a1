/*
 * Binds the services screen layout, rooted in a ConstraintLayout, to typed fields: two radio
 * buttons, a radio group, two container layouts, two RecyclerViews, two guidelines, two progress
 * bars, two swipe-refresh containers and an included no-internet block. bind looks up the fourteen
 * ids in a fixed order, wraps the included block in its own binding once it is found, and builds
 * the object only when every lookup succeeded; the first null becomes a NullPointerException
 * naming that id. Both inflate methods finish in bind.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

public final class FragmentServicesBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type matches the cast applied in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton activeButton;

  @NonNull
  public final ConstraintLayout addedServicesLayout;

  @NonNull
  public final RadioButton allButton;

  @NonNull
  public final ConstraintLayout allServicesLayout;

  @NonNull
  public final RecyclerView allServicesList;

  /**
   * Guidelines are looked up and null-checked like any other view, so dropping one from the layout
   * makes bind throw even if no caller reads the field.
   */
  @NonNull
  public final Guideline guideline28;

  @NonNull
  public final Guideline guideline29;

  /**
   * A nested binding rather than a view; the views inside the included block are reached through
   * it.
   */
  @NonNull
  public final NoInternetLayoutBinding noInternetView;

  @NonNull
  public final ProgressBar pgChangeService;

  @NonNull
  public final ProgressBar pgData;

  @NonNull
  public final RadioGroup servicesGroup;

  @NonNull
  public final RecyclerView servicesList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * A separate object from swipeRefresh, resolved by its own id; neither field refers to the
   * other's view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh1;

  /**
   * Private; bind is its only caller and null-checks every argument before passing it.
   */
  private FragmentServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton activeButton, @NonNull ConstraintLayout addedServicesLayout,
      @NonNull RadioButton allButton, @NonNull ConstraintLayout allServicesLayout,
      @NonNull RecyclerView allServicesList, @NonNull Guideline guideline28,
      @NonNull Guideline guideline29, @NonNull NoInternetLayoutBinding noInternetView,
      @NonNull ProgressBar pgChangeService, @NonNull ProgressBar pgData,
      @NonNull RadioGroup servicesGroup, @NonNull RecyclerView servicesList,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull SwipeRefreshLayout swipeRefresh1) {
    this.rootView = rootView;
    this.activeButton = activeButton;
    this.addedServicesLayout = addedServicesLayout;
    this.allButton = allButton;
    this.allServicesLayout = allServicesLayout;
    this.allServicesList = allServicesList;
    this.guideline28 = guideline28;
    this.guideline29 = guideline29;
    this.noInternetView = noInternetView;
    this.pgChangeService = pgChangeService;
    this.pgData = pgData;
    this.servicesGroup = servicesGroup;
    this.servicesList = servicesList;
    this.swipeRefresh = swipeRefresh;
    this.swipeRefresh1 = swipeRefresh1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root stays detached and gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while attachToRoot stays false, so the root is added
    // to parent only by the branch below.
    View root = inflater.inflate(R.layout.fragment_services, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block on the first null skips every later lookup and the constructor,
    // leaving id set to the absent view's id.
    missingId: {
      id = R.id.activeButton;
      RadioButton activeButton = ViewBindings.findChildViewById(rootView, id);
      if (activeButton == null) {
        break missingId;
      }

      id = R.id.addedServicesLayout;
      ConstraintLayout addedServicesLayout = ViewBindings.findChildViewById(rootView, id);
      if (addedServicesLayout == null) {
        break missingId;
      }

      id = R.id.allButton;
      RadioButton allButton = ViewBindings.findChildViewById(rootView, id);
      if (allButton == null) {
        break missingId;
      }

      id = R.id.allServicesLayout;
      ConstraintLayout allServicesLayout = ViewBindings.findChildViewById(rootView, id);
      if (allServicesLayout == null) {
        break missingId;
      }

      id = R.id.allServicesList;
      RecyclerView allServicesList = ViewBindings.findChildViewById(rootView, id);
      if (allServicesList == null) {
        break missingId;
      }

      id = R.id.guideline28;
      Guideline guideline28 = ViewBindings.findChildViewById(rootView, id);
      if (guideline28 == null) {
        break missingId;
      }

      id = R.id.guideline29;
      Guideline guideline29 = ViewBindings.findChildViewById(rootView, id);
      if (guideline29 == null) {
        break missingId;
      }

      id = R.id.noInternetView;
      View noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }
      // Wrapped right after its null check, before pgChangeService is looked up; when the included
      // view is absent, the break comes first and no nested binding is built.
      NoInternetLayoutBinding binding_noInternetView = NoInternetLayoutBinding.bind(noInternetView);

      id = R.id.pgChangeService;
      ProgressBar pgChangeService = ViewBindings.findChildViewById(rootView, id);
      if (pgChangeService == null) {
        break missingId;
      }

      id = R.id.pgData;
      ProgressBar pgData = ViewBindings.findChildViewById(rootView, id);
      if (pgData == null) {
        break missingId;
      }

      id = R.id.servicesGroup;
      RadioGroup servicesGroup = ViewBindings.findChildViewById(rootView, id);
      if (servicesGroup == null) {
        break missingId;
      }

      id = R.id.servicesList;
      RecyclerView servicesList = ViewBindings.findChildViewById(rootView, id);
      if (servicesList == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.swipeRefresh1;
      SwipeRefreshLayout swipeRefresh1 = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh1 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new FragmentServicesBinding((ConstraintLayout) rootView, activeButton,
          addedServicesLayout, allButton, allServicesLayout, allServicesList, guideline28,
          guideline29, binding_noInternetView, pgChangeService, pgData, servicesGroup, servicesList,
          swipeRefresh, swipeRefresh1);
    }
    // Example: with guideline29 absent, the first six lookups succeed, id stays R.id.guideline29,
    // and the message ends in id/guideline29, the name resolved from the resource table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
