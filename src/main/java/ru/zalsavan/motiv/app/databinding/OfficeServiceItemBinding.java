/*
 * Binds the layout for a single office service row, holding its root ConstraintLayout, an image
 * and a service-name text view. The inflate methods build the layout and pass it to bind, which
 * checks both children by id before constructing the object and throws a NullPointerException
 * naming the first one missing.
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

public final class OfficeServiceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView tvServiceName;

  private OfficeServiceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView2, @NonNull TextView tvServiceName) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.tvServiceName = tvServiceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfficeServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfficeServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below when requested, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.office_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfficeServiceItemBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with its id so the error can name the missing view.
    int id;
    // imageView2 is checked first, so if both views are absent the error names imageView2.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // This row's name view is found under the id tv_service_name, unlike the office dialog's
      // tvServiceName id, even though both bindings call the field tvServiceName.
      id = R.id.tv_service_name;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new OfficeServiceItemBinding((ConstraintLayout) rootView, imageView2, tvServiceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
