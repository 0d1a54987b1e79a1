/*
 * Ties the leftovers-on-trips bottom sheet layout to typed fields. inflate builds the view tree
 * and passes it to bind. bind looks up each required child by id, then either returns a binding
 * holding them or throws, naming the first one it could not find. Callers keep the binding, reach
 * views through its fields, and show the ConstraintLayout from getRoot.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

/**
 * Binding for bottomsheet_about_option_leftovers_on_trips: a close icon and the description
 * text about leftovers on trips.
 */
public final class BottomsheetAboutOptionLeftoversOnTripsBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDescription;

  /**
   * Private, so every instance comes from bind, and bind passes only views it has found, never
   * null.
   */
  private BottomsheetAboutOptionLeftoversOnTripsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetAboutOptionLeftoversOnTripsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to build params from. The
    // container the view is later added to decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetAboutOptionLeftoversOnTripsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params; the view is added
    // below only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_about_option_leftovers_on_trips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetAboutOptionLeftoversOnTripsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // findChildViewById searches every descendant of the root, so these ids need not be direct
    // children.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only
      // below it. A root that is not a ConstraintLayout throws ClassCastException here.
      return new BottomsheetAboutOptionLeftoversOnTripsBinding((ConstraintLayout) rootView, ivClose,
          tvDescription);
    }
    // Reached only after a break; id then names the first missing view, and the views
    // after it were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException even though its cause is a layout lacking an id.
    // getResourceName gives a package-qualified id name, ending in id/ivClose for example.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
