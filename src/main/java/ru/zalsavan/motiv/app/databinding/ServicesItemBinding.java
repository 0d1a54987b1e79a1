/*
 * Binds the services_item layout to typed view references. Both inflate overloads turn the layout
 * into views and hand the top view to bind. bind finds one switch and four text views under that
 * top view and stores them, with the curved card top view, in an immutable holder. Because every
 * path ends in bind, the same required-ID checks apply whether the views are freshly inflated or
 * already exist.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;

import ru.zalsavan.motiv.app.R;
import ru.zalsavan.motiv.app.utils.BottomCurveCardView;

public final class ServicesItemBinding implements ViewBinding {
  @NonNull
  private final BottomCurveCardView rootView;

  @NonNull
  public final SwitchButton tgService;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvPriceRate;

  @NonNull
  public final TextView tvServiceName;

  private ServicesItemBinding(@NonNull BottomCurveCardView rootView, @NonNull SwitchButton tgService,
      @NonNull TextView tvDescription, @NonNull TextView tvDetails, @NonNull TextView tvPriceRate,
      @NonNull TextView tvServiceName) {
    this.rootView = rootView;
    this.tgService = tgService;
    this.tvDescription = tvDescription;
    this.tvDetails = tvDetails;
    this.tvPriceRate = tvPriceRate;
    this.tvServiceName = tvServiceName;
  }

  @Override
  @NonNull
  public BottomCurveCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout's own top view, which is
    // what bind expects. The parent only supplies layout params, and attaching just below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.services_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicesItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view not found.
    // When several views are absent, this order decides which one is reported.
    missingId: {
      id = R.id.tgService;
      SwitchButton tgService = ViewBindings.findChildViewById(rootView, id);
      if (tgService == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvPriceRate;
      TextView tvPriceRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceRate == null) {
        break missingId;
      }

      id = R.id.tvServiceName;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a BottomCurveCardView, for example a top view
      // from another layout.
      return new ServicesItemBinding((BottomCurveCardView) rootView, tgService, tvDescription,
          tvDetails, tvPriceRate, tvServiceName);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a name such as one
    // ending in ":id/tvDetails", and that name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
