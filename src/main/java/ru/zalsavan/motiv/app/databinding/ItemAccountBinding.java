/*
 * Holds direct references to the six child views of the item_account layout, so callers can reach
 * them without looking each one up again. Both inflate overloads inflate the layout and pass the
 * root to bind. bind looks up each child by id in a fixed order and builds the holder, and callers
 * may also call bind on a view they inflated themselves. The holder keeps only these final
 * references, so it stays tied to the one view tree it was bound to.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

public final class ItemAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final TextView phoneNumberTextView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final ImageButton removeButton;

  private ItemAccountBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView labelTextView, @NonNull LinearLayout llNumber,
      @NonNull TextView phoneNumberTextView, @NonNull RadioButton radioButton,
      @NonNull ImageButton removeButton) {
    this.rootView = rootView;
    this.divider = divider;
    this.labelTextView = labelTextView;
    this.llNumber = llNumber;
    this.phoneNumberTextView = phoneNumberTextView;
    this.radioButton = radioButton;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from the parent without
    // adding the view, and attachment is done separately below.
    View root = inflater.inflate(R.layout.item_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with its id for the error below.
    int id;
    missingId: {
      // The lookups stop at the first null, so only one missing id is reported even when several
      // are absent.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.ll_number;
      LinearLayout llNumber = ViewBindings.findChildViewById(rootView, id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextView;
      TextView phoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextView == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.removeButton;
      ImageButton removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemAccountBinding((ConstraintLayout) rootView, divider, labelTextView, llNumber,
          phoneNumberTextView, radioButton, removeButton);
    }
    // Gives a name of the form package:id/entry, so a missing divider yields a message ending in
    // id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
