/*
 * Wraps the offices screen layout as typed, non-null view fields. Its root is a ConstraintLayout
 * holding a map, a location button, a search box, a suggestion list and an included no-internet
 * block. Both inflate methods end in bind, and callers can also pass an already inflated root to
 * bind directly. bind resolves every view once, so a layout that lacks one fails when the binding
 * is created, not when the view is first used.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.mapkit.mapview.MapView;

import ru.zalsavan.motiv.app.R;

public final class FragmentOfficesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnUserLoc;

  /**
   * Holds the same object as rootView, because bind assigns it from the root itself rather than
   * from a child lookup.
   */
  @NonNull
  public final ConstraintLayout fragmentOffices;

  /**
   * This is a nested binding for the included layout, not a View, so its own views are reached
   * through its fields.
   */
  @NonNull
  public final NoInternetLayoutBinding noInternetView;

  @NonNull
  public final MapView officesMapview;

  @NonNull
  public final RecyclerView rvSuggestionQueryOffices;

  @NonNull
  public final SearchView searchOfficeView;

  private FragmentOfficesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnUserLoc, @NonNull ConstraintLayout fragmentOffices,
      @NonNull NoInternetLayoutBinding noInternetView, @NonNull MapView officesMapview,
      @NonNull RecyclerView rvSuggestionQueryOffices, @NonNull SearchView searchOfficeView) {
    this.rootView = rootView;
    this.btnUserLoc = btnUserLoc;
    this.fragmentOffices = fragmentOffices;
    this.noInternetView = noInternetView;
    this.officesMapview = officesMapview;
    this.rvSuggestionQueryOffices = rvSuggestionQueryOffices;
    this.searchOfficeView = searchOfficeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfficesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfficesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // always left to the next lines, so the root is added at most once, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_offices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfficesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The id is stored before each lookup so that, after a break, it names the view that was not
      // found. The search covers rootView's children and their descendants.
      id = R.id.btnUserLoc;
      ImageButton btnUserLoc = ViewBindings.findChildViewById(rootView, id);
      if (btnUserLoc == null) {
        break missingId;
      }

      // No lookup happens here: the root is reused under this field, and the cast throws
      // ClassCastException if the inflated root is not a ConstraintLayout.
      ConstraintLayout fragmentOffices = (ConstraintLayout) rootView;

      id = R.id.noInternetView;
      View noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }
      // Delegates to the included layout's own bind, which checks that layout's views and can
      // throw in the same way.
      NoInternetLayoutBinding binding_noInternetView = NoInternetLayoutBinding.bind(noInternetView);

      id = R.id.offices_mapview;
      MapView officesMapview = ViewBindings.findChildViewById(rootView, id);
      if (officesMapview == null) {
        break missingId;
      }

      id = R.id.rv_suggestion_query_offices;
      RecyclerView rvSuggestionQueryOffices = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggestionQueryOffices == null) {
        break missingId;
      }

      id = R.id.search_office_view;
      SearchView searchOfficeView = ViewBindings.findChildViewById(rootView, id);
      if (searchOfficeView == null) {
        break missingId;
      }

      return new FragmentOfficesBinding((ConstraintLayout) rootView, btnUserLoc, fragmentOffices,
          binding_noInternetView, officesMapview, rvSuggestionQueryOffices, searchOfficeView);
    }
    // Reached only after a break, where getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
