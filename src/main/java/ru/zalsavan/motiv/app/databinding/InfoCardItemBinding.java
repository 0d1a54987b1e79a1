/*
 * Binds the info_card_item layout to fields under a MaterialCardView root: a close image button, a
 * warning image and title, description and extra text views. The inflate overloads produce the
 * view and pass it to bind, and bind also works on an existing view. The binding is built only
 * after all five children are found, so every field is non-null. Otherwise a NullPointerException
 * names the first missing id.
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

public final class InfoCardItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final TextView tvInfoDescription;

  @NonNull
  public final TextView tvInfoExtra;

  @NonNull
  public final TextView tvInfoTitle;

  private InfoCardItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageButton btnClose,
      @NonNull ImageView ivWarning, @NonNull TextView tvInfoDescription,
      @NonNull TextView tvInfoExtra, @NonNull TextView tvInfoTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivWarning = ivWarning;
    this.tvInfoDescription = tvInfoDescription;
    this.tvInfoExtra = tvInfoExtra;
    this.tvInfoTitle = tvInfoTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterwards only on request, so bind sees the card
    // itself; with a null parent and attachToParent true, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.info_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoCardItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // With ivWarning and tvInfoTitle both missing, the break at ivWarning means only that id is
    // reported.
    missingId: {
      // Uses the btnClose id, which is a different id from the btn_close that the stub fragment's
      // binding looks up.
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivWarning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.tvInfoDescription;
      TextView tvInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDescription == null) {
        break missingId;
      }

      id = R.id.tvInfoExtra;
      TextView tvInfoExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoExtra == null) {
        break missingId;
      }

      id = R.id.tvInfoTitle;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a MaterialCardView.
      return new InfoCardItemBinding((MaterialCardView) rootView, btnClose, ivWarning,
          tvInfoDescription, tvInfoExtra, tvInfoTitle);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
