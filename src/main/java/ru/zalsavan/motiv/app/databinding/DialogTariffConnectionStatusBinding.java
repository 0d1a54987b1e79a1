/*
 * Holds typed references to the four children of an inflated dialog_tariff_connection_status tree,
 * so callers fill the texts and image and wire the complete button without id lookups. Inflation
 * always goes through bind, which verifies the children in declaration order and throws on the
 * first gap. The resulting object never changes its references.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

/**
 * Binding for dialog_tariff_connection_status: status image, status and description texts
 * and the complete button.
 */
public final class DialogTariffConnectionStatusBinding implements ViewBinding {
  /**
   * Private root; callers obtain it through getRoot, which returns a ConstraintLayout rather than
   * a plain View, so no cast is needed on their side.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button complete;

  /**
   * Only located here; no drawable is assigned by this class.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvStatus;

  private DialogTariffConnectionStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button complete, @NonNull ImageView image, @NonNull TextView tvDescription,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.complete = complete;
    this.image = image;
    this.tvDescription = tvDescription;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTariffConnectionStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with a null parent and attachToParent false, so the returned root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTariffConnectionStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params; the view is added
    // below only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tariff_connection_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTariffConnectionStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run complete, image, tvDescription, tvStatus; e.g. a tree whose only gap is
      // tvStatus passes three checks and then breaks with id equal to R.id.tvStatus.
      id = R.id.complete;
      Button complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only
      // below it. A root that is not a ConstraintLayout throws ClassCastException here.
      return new DialogTariffConnectionStatusBinding((ConstraintLayout) rootView, complete, image,
          tvDescription, tvStatus);
    }
    // Reached only after a break; id then names the first missing view, and the views
    // after it were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException for any absent child; the message carries the full resource
    // name from getResourceName rather than the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
