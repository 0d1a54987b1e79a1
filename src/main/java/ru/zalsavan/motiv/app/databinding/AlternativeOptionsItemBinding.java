/*
 * Binds the alternative_options_item layout, a MaterialCardView root with a required ImageView and
 * TextView. inflate builds the tree, and bind looks up both children in order, failing with the
 * resource name of the first one missing.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.zalsavan.motiv.app.R;

public final class AlternativeOptionsItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivOptionLogo;

  @NonNull
  public final TextView tvOptionName;

  /**
   * Only bind calls this, after both lookups have succeeded, so neither field is ever null.
   */
  private AlternativeOptionsItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivOptionLogo, @NonNull TextView tvOptionName) {
    this.rootView = rootView;
    this.ivOptionLogo = ivOptionLogo;
    this.tvOptionName = tvOptionName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlternativeOptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlternativeOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params. Attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.alternative_options_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlternativeOptionsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.iv_option_logo;
      ImageView ivOptionLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionLogo == null) {
        break missingId;
      }

      // Reached only if iv_option_logo was found. If tv_option_name is missing, id already holds
      // it when the block is left.
      id = R.id.tv_option_name;
      TextView tvOptionName = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionName == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws ClassCastException.
      return new AlternativeOptionsItemBinding((MaterialCardView) rootView, ivOptionLogo,
          tvOptionName);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
