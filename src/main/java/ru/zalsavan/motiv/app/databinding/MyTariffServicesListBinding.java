/*
 * Binds the views of the my_tariff_services_list layout to typed final fields. inflate inflates
 * that layout and passes the root to bind. bind looks up seven child views in a fixed order,
 * throws at the first one that is missing, and otherwise builds the binding through the private
 * constructor. Nothing is filled in here; callers set the texts and card content themselves.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.zalsavan.motiv.app.R;

public final class MyTariffServicesListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the view it receives to be a LinearLayout, or the cast
   * there fails.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the cv_icon ID, whose spelling differs from the field name.
   */
  @NonNull
  public final MaterialCardView cvIcon;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final View subLine;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  /**
   * Reached only from bind once every lookup is non-null; the positional TextView arguments must
   * stay in the same order as the new call.
   */
  private MyTariffServicesListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvIcon, @NonNull LinearLayout headerLayout, @NonNull View subLine,
      @NonNull TextView tvDescription, @NonNull TextView tvHeader, @NonNull TextView tvName,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.cvIcon = cvIcon;
    this.headerLayout = headerLayout;
    this.subLine = subLine;
    this.tvDescription = tvDescription;
    this.tvHeader = tvHeader;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTariffServicesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTariffServicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; attaching happens below, and a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.my_tariff_services_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTariffServicesListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // id is set before each lookup, so when the block is left early it holds the first ID that was
    // not found. For example, if tvHeader is missing, the message names tvHeader even when tvName
    // is missing too.
    missingId: {
      id = R.id.cv_icon;
      MaterialCardView cvIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvIcon == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.subLine;
      View subLine = ViewBindings.findChildViewById(rootView, id);
      if (subLine == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast assumes a LinearLayout root.
      return new MyTariffServicesListBinding((LinearLayout) rootView, cvIcon, headerLayout, subLine,
          tvDescription, tvHeader, tvName, tvValue);
    }
    // Converts the ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
