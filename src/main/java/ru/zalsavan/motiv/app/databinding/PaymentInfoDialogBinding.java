/*
 * Binds the payment_info_dialog layout, a ConstraintLayout root with four required descendants, to
 * final fields. inflate builds the layout and delegates to bind. bind looks up the card, close
 * button, icon and message by id and returns a binding only when all four are found.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.zalsavan.motiv.app.R;

public final class PaymentInfoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final ImageView paymentIcon;

  @NonNull
  public final TextView paymentMessage;

  private PaymentInfoDialogBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull MaterialButton closeButton, @NonNull ImageView paymentIcon,
      @NonNull TextView paymentMessage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.closeButton = closeButton;
    this.paymentIcon = paymentIcon;
    this.paymentMessage = paymentMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so placing the root and giving it layout params is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; the false flag keeps inflate
    // returning the layout root, which is what bind expects.
    View root = inflater.inflate(R.layout.payment_info_dialog, parent, false);
    // Requires parent to be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentInfoDialogBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Each id is stored in id before its lookup, so a break leaves id holding the view that was
      // not found.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.paymentIcon;
      ImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = R.id.paymentMessage;
      TextView paymentMessage = ViewBindings.findChildViewById(rootView, id);
      if (paymentMessage == null) {
        break missingId;
      }

      // The root is cast last: a layout whose root is not a ConstraintLayout throws
      // ClassCastException here, after all child lookups have passed.
      return new PaymentInfoDialogBinding((ConstraintLayout) rootView, cardView, closeButton,
          paymentIcon, paymentMessage);
    }
    // Example: if closeButton is absent, cardView has already been found, id holds
    // R.id.closeButton, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
