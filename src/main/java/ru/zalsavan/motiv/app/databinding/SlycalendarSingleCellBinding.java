/*
 * Binds the slycalendar_single_cell layout: a FrameLayout root, exposed as cellView, that must
 * contain a frameSelected FrameLayout and a txtDate TextView. inflate builds the tree and passes
 * it to bind. bind checks the two children in that order and throws, naming the first id it could
 * not find.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

@SuppressWarnings("ConstantConditions")
public final class SlycalendarSingleCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as the root. bind assigns it from rootView rather than by a lookup.
   */
  @NonNull
  public final FrameLayout cellView;

  @NonNull
  public final FrameLayout frameSelected;

  @NonNull
  public final TextView txtDate;

  private SlycalendarSingleCellBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cellView, @NonNull FrameLayout frameSelected,
      @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.cellView = cellView;
    this.frameSelected = frameSelected;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlycalendarSingleCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlycalendarSingleCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params and attaches only when asked. parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.slycalendar_single_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlycalendarSingleCellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException even when both children exist.
      FrameLayout cellView = (FrameLayout) rootView;

      id = R.id.frameSelected;
      FrameLayout frameSelected = ViewBindings.findChildViewById(rootView, id);
      if (frameSelected == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      return new SlycalendarSingleCellBinding((FrameLayout) rootView, cellView, frameSelected,
          txtDate);
    }
    // id holds R.id.frameSelected or R.id.txtDate, whichever lookup failed first. For example, if
    // both are missing, the message names frameSelected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
