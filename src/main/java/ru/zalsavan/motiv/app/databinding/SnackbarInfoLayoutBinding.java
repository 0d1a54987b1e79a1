/*
 * Binds the snackbar_info_layout: a ConstraintLayout root, also exposed as snackbarLayout, with
 * two ImageViews and a TextView inside. The resource ids use underscores and the fields use camel
 * case, so R.id.close_icon fills closeIcon. inflate builds the tree and calls bind. bind checks
 * close_icon, exclamation_icon, then snackbar_text, and throws naming the first id it could not
 * find.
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

@SuppressWarnings("ConstantConditions")
public final class SnackbarInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView exclamationIcon;

  /**
   * Not found by id: it is the root itself, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout snackbarLayout;

  @NonNull
  public final TextView snackbarText;

  private SnackbarInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull ImageView exclamationIcon,
      @NonNull ConstraintLayout snackbarLayout, @NonNull TextView snackbarText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.exclamationIcon = exclamationIcon;
    this.snackbarLayout = snackbarLayout;
    this.snackbarText = snackbarText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gets layout params from parent without attaching; addView attaches only when asked. A null
    // parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.snackbar_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarInfoLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.exclamation_icon;
      ImageView exclamationIcon = ViewBindings.findChildViewById(rootView, id);
      if (exclamationIcon == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, but only after both icons were found.
      ConstraintLayout snackbarLayout = (ConstraintLayout) rootView;

      id = R.id.snackbar_text;
      TextView snackbarText = ViewBindings.findChildViewById(rootView, id);
      if (snackbarText == null) {
        break missingId;
      }

      return new SnackbarInfoLayoutBinding((ConstraintLayout) rootView, closeIcon, exclamationIcon,
          snackbarLayout, snackbarText);
    }
    // For example, with both icons present but no snackbar_text child, id is R.id.snackbar_text,
    // and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
