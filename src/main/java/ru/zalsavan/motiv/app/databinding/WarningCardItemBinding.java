/*
 * Binds the views of the warning_card_item layout to typed fields: a close button, a warning image
 * and a text view under a MaterialCardView root. inflate creates the layout and hands its root to
 * bind. bind looks up the three children by id, reuses the root itself as infoCardRoot and returns
 * one immutable holder. A missing child throws a NullPointerException that names its id.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.zalsavan.motiv.app.R;

public final class WarningCardItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final MaterialCardView infoCardRoot;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final TextView tvWarningText;

  private WarningCardItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton btnClose, @NonNull MaterialCardView infoCardRoot,
      @NonNull ImageView ivWarning, @NonNull TextView tvWarningText) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.infoCardRoot = infoCardRoot;
    this.ivWarning = ivWarning;
    this.tvWarningText = tvWarningText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card gets no container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params, and attaching happens separately below. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.warning_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningCardItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // infoCardRoot needs no lookup because it is the root view, so it and getRoot() return the
      // same object. This cast fails if the layout root is not a MaterialCardView.
      MaterialCardView infoCardRoot = (MaterialCardView) rootView;

      id = R.id.ivWarning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.tvWarningText;
      TextView tvWarningText = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningText == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field, and both casts act on the
      // same view.
      return new WarningCardItemBinding((MaterialCardView) rootView, btnClose, infoCardRoot,
          ivWarning, tvWarningText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
