/*
 * Binds the pincode_view layout: a LinearLayout root holding four image views with ids pin_1 to
 * pin_4. Both inflate overloads create the tree and pass its root to bind. bind casts the root,
 * looks up the four images in order, and builds the binding only when all are present. The
 * linearLayout field and getRoot return the same view.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

public final class PincodeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView pin1;

  @NonNull
  public final ImageView pin2;

  @NonNull
  public final ImageView pin3;

  @NonNull
  public final ImageView pin4;

  private PincodeViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout,
      @NonNull ImageView pin1, @NonNull ImageView pin2, @NonNull ImageView pin3,
      @NonNull ImageView pin4) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.pin1 = pin1;
    this.pin2 = pin2;
    this.pin3 = pin3;
    this.pin4 = pin4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PincodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PincodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind gets this layout's root; a non-null parent
    // still provides layout params. Attachment, when asked for, happens through addView, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.pincode_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PincodeViewBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root itself is the linearLayout view, taken by a cast before any lookup, so a root
      // that is not a LinearLayout fails with ClassCastException before the pin checks run.
      LinearLayout linearLayout = (LinearLayout) rootView;

      // Layout ids use underscores (pin_1) while the fields drop them (pin1); the ids are looked
      // up from 1 to 4, and the first missing one is the one reported.
      id = R.id.pin_1;
      ImageView pin1 = ViewBindings.findChildViewById(rootView, id);
      if (pin1 == null) {
        break missingId;
      }

      id = R.id.pin_2;
      ImageView pin2 = ViewBindings.findChildViewById(rootView, id);
      if (pin2 == null) {
        break missingId;
      }

      id = R.id.pin_3;
      ImageView pin3 = ViewBindings.findChildViewById(rootView, id);
      if (pin3 == null) {
        break missingId;
      }

      id = R.id.pin_4;
      ImageView pin4 = ViewBindings.findChildViewById(rootView, id);
      if (pin4 == null) {
        break missingId;
      }

      // The same root reference fills both rootView and linearLayout.
      return new PincodeViewBinding((LinearLayout) rootView, linearLayout, pin1, pin2, pin3, pin4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
