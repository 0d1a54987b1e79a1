/*
 * Wraps the item_account_button layout and exposes its add-account text view and help icon as
 * typed fields. Either inflate overload inflates the layout and passes the root to bind. bind
 * finds both children by id, in that order, and fails with a NullPointerException that names the
 * first id it could not find.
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

public final class ItemAccountButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addAccountButton;

  @NonNull
  public final ImageView helpIcon;

  private ItemAccountButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addAccountButton, @NonNull ImageView helpIcon) {
    this.rootView = rootView;
    this.addAccountButton = addAccountButton;
    this.helpIcon = helpIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and adding the view is left to the
    // attachToParent check.
    View root = inflater.inflate(R.layout.item_account_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountButtonBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.addAccountButton;
      // The add-account control is held as a TextView, so the layout must declare a TextView or
      // subclass under this id.
      TextView addAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (addAccountButton == null) {
        break missingId;
      }

      id = R.id.helpIcon;
      ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ItemAccountButtonBinding((ConstraintLayout) rootView, addAccountButton, helpIcon);
    }
    // For example, a layout without helpIcon reaches this line with that id and produces a message
    // ending in id/helpIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
