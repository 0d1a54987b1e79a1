/*
 * Wraps an inflated office dialog layout and exposes its root ConstraintLayout plus ten child
 * views as final fields. Callers either use one of the two inflate methods, which both end in
 * bind, or pass an already inflated view to bind directly. bind resolves every child by id in a
 * fixed order and only then calls the private constructor, so a returned object has all fields
 * set. The first id that cannot be found aborts with a NullPointerException naming that id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

public final class OfficeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline30;

  @NonNull
  public final Guideline guideline31;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView servicesOfficeList;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvPhoneNumberOffice;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvWorkingHours;

  /**
   * Only reachable from bind, which passes views it has already checked for null.
   */
  private OfficeDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline30,
      @NonNull Guideline guideline31, @NonNull ImageView imageView10, @NonNull ImageView ivClose,
      @NonNull RecyclerView servicesOfficeList, @NonNull TextView textView17,
      @NonNull TextView title, @NonNull TextView tvPhoneNumberOffice,
      @NonNull TextView tvServiceName, @NonNull TextView tvWorkingHours) {
    this.rootView = rootView;
    this.guideline30 = guideline30;
    this.guideline31 = guideline31;
    this.imageView10 = imageView10;
    this.ivClose = ivClose;
    this.servicesOfficeList = servicesOfficeList;
    this.textView17 = textView17;
    this.title = title;
    this.tvPhoneNumberOffice = tvPhoneNumberOffice;
    this.tvServiceName = tvServiceName;
    this.tvWorkingHours = tvWorkingHours;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfficeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfficeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left false here and done by hand below, so the root is never added twice.
    View root = inflater.inflate(R.layout.office_dialog, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfficeDialogBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with its id so the error can name the missing view.
    int id;
    // Labeled block: leaving it through a break means id holds the id whose lookup failed, while a
    // full pass returns from inside it.
    missingId: {
      id = R.id.guideline30;
      Guideline guideline30 = ViewBindings.findChildViewById(rootView, id);
      if (guideline30 == null) {
        break missingId;
      }

      id = R.id.guideline31;
      Guideline guideline31 = ViewBindings.findChildViewById(rootView, id);
      if (guideline31 == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Field names are camelCase while ids keep the layout's spelling, so servicesOfficeList
      // comes from services_office_list.
      id = R.id.services_office_list;
      RecyclerView servicesOfficeList = ViewBindings.findChildViewById(rootView, id);
      if (servicesOfficeList == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_phone_number_office;
      TextView tvPhoneNumberOffice = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumberOffice == null) {
        break missingId;
      }

      id = R.id.tvServiceName;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tv_working_hours;
      TextView tvWorkingHours = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkingHours == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a view of another type passed to
      // bind fails here with ClassCastException after all lookups succeed.
      return new OfficeDialogBinding((ConstraintLayout) rootView, guideline30, guideline31,
          imageView10, ivClose, servicesOfficeList, textView17, title, tvPhoneNumberOffice,
          tvServiceName, tvWorkingHours);
    }
    // getResourceName gives the full package:type/entry form, so a missing ivClose yields "Missing
    // required view with ID: <package>:id/ivClose".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
