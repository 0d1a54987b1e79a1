/*
 * Binds the info_item layout, a ConstraintLayout root with a subLine view and name and value text
 * views, to public fields. inflate passes the new view to bind, which builds the binding only once
 * all three ids resolve. Otherwise it throws NullPointerException naming the missing id.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

public final class InfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View subLine;

  @NonNull
  public final TextView tvInfoName;

  @NonNull
  public final TextView tvInfoValue;

  private InfoItemBinding(@NonNull ConstraintLayout rootView, @NonNull View subLine,
      @NonNull TextView tvInfoName, @NonNull TextView tvInfoValue) {
    this.rootView = rootView;
    this.subLine = subLine;
    this.tvInfoName = tvInfoName;
    this.tvInfoValue = tvInfoValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root as the item view; attachment happens later and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // subLine is checked first, so if it and tvInfoValue are both absent, only subLine appears in
    // the error.
    missingId: {
      id = R.id.subLine;
      // Any view type carrying the subLine id passes, since the lookup is typed as View.
      View subLine = ViewBindings.findChildViewById(rootView, id);
      if (subLine == null) {
        break missingId;
      }

      id = R.id.tvInfoName;
      TextView tvInfoName = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoName == null) {
        break missingId;
      }

      id = R.id.tvInfoValue;
      TextView tvInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the view is not a ConstraintLayout.
      return new InfoItemBinding((ConstraintLayout) rootView, subLine, tvInfoName, tvInfoValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
