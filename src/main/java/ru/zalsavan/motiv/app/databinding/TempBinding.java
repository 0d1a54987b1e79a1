/*
 * Gives typed, ready-found references to the views of the temp layout, whose root is a
 * ConstraintLayout. The layout has four cards, several paired image-and-text rows, and a
 * SwipeLinearLayout holding control buttons. Control runs from either inflate overload into bind,
 * or straight into bind for a tree inflated elsewhere. bind checks 27 child ids one after another,
 * each of which must resolve. Only when all resolve does it call the private constructor, whose
 * fields then stay fixed to those views. Any missing id stops the chain at once and turns into a
 * NullPointerException carrying that id's resource name, so a binding is never built with holes in
 * it.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.zalsavan.motiv.app.R;
import ru.zalsavan.motiv.app.utils.SwipeLinearLayout;

public final class TempBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot. Unlike the child fields it is not looked up
   * by id but cast from the view bind receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as SwipeLinearLayout, so bind's lookup of control_buttons must find exactly that class
   * or a subclass, or the assignment fails with ClassCastException.
   */
  @NonNull
  public final SwipeLinearLayout controlButtons;

  @NonNull
  public final MaterialCardView cvActivate;

  @NonNull
  public final MaterialCardView cvGbToMin;

  @NonNull
  public final MaterialCardView cvNewReplenish;

  @NonNull
  public final MaterialCardView cvSetOwnTariff;

  @NonNull
  public final TextView descReplenis;

  @NonNull
  public final ImageView imageReplenish;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageViewSC;

  @NonNull
  public final ImageView imgActivate;

  @NonNull
  public final ImageView imgAdditionalNumber;

  @NonNull
  public final ImageView imgAdditionalNumberAlert;

  @NonNull
  public final ImageView imgSetOwnTariff;

  @NonNull
  public final ImageView imgminGb;

  @NonNull
  public final ConstraintLayout layoutActivate;

  @NonNull
  public final ConstraintLayout layoutAdditionalNumber;

  @NonNull
  public final ConstraintLayout layoutGbToMin;

  @NonNull
  public final ConstraintLayout layoutSetOwnTariff;

  @NonNull
  public final ConstraintLayout llReplenish;

  @NonNull
  public final LinearLayout servicesControll;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textViewSC;

  @NonNull
  public final TextView tvActivate;

  @NonNull
  public final TextView tvAdditionalNumber;

  @NonNull
  public final TextView tvSetOwnTariff;

  @NonNull
  public final TextView tvminGb;

  @NonNull
  public final LinearLayout viewOtherTarrifs;

  /**
   * Reached only from bind, once all 27 children have been found non-null. Argument order must
   * match bind's call exactly: most parameters share a type, so a swap would compile and silently
   * bind the wrong view.
   */
  private TempBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeLinearLayout controlButtons, @NonNull MaterialCardView cvActivate,
      @NonNull MaterialCardView cvGbToMin, @NonNull MaterialCardView cvNewReplenish,
      @NonNull MaterialCardView cvSetOwnTariff, @NonNull TextView descReplenis,
      @NonNull ImageView imageReplenish, @NonNull ImageView imageView6,
      @NonNull ImageView imageViewSC, @NonNull ImageView imgActivate,
      @NonNull ImageView imgAdditionalNumber, @NonNull ImageView imgAdditionalNumberAlert,
      @NonNull ImageView imgSetOwnTariff, @NonNull ImageView imgminGb,
      @NonNull ConstraintLayout layoutActivate, @NonNull ConstraintLayout layoutAdditionalNumber,
      @NonNull ConstraintLayout layoutGbToMin, @NonNull ConstraintLayout layoutSetOwnTariff,
      @NonNull ConstraintLayout llReplenish, @NonNull LinearLayout servicesControll,
      @NonNull TextView textView12, @NonNull TextView textViewSC, @NonNull TextView tvActivate,
      @NonNull TextView tvAdditionalNumber, @NonNull TextView tvSetOwnTariff,
      @NonNull TextView tvminGb, @NonNull LinearLayout viewOtherTarrifs) {
    this.rootView = rootView;
    this.controlButtons = controlButtons;
    this.cvActivate = cvActivate;
    this.cvGbToMin = cvGbToMin;
    this.cvNewReplenish = cvNewReplenish;
    this.cvSetOwnTariff = cvSetOwnTariff;
    this.descReplenis = descReplenis;
    this.imageReplenish = imageReplenish;
    this.imageView6 = imageView6;
    this.imageViewSC = imageViewSC;
    this.imgActivate = imgActivate;
    this.imgAdditionalNumber = imgAdditionalNumber;
    this.imgAdditionalNumberAlert = imgAdditionalNumberAlert;
    this.imgSetOwnTariff = imgSetOwnTariff;
    this.imgminGb = imgminGb;
    this.layoutActivate = layoutActivate;
    this.layoutAdditionalNumber = layoutAdditionalNumber;
    this.layoutGbToMin = layoutGbToMin;
    this.layoutSetOwnTariff = layoutSetOwnTariff;
    this.llReplenish = llReplenish;
    this.servicesControll = servicesControll;
    this.textView12 = textView12;
    this.textViewSC = textViewSC;
    this.tvActivate = tvActivate;
    this.tvAdditionalNumber = tvAdditionalNumber;
    this.tvSetOwnTariff = tvSetOwnTariff;
    this.tvminGb = tvminGb;
    this.viewOtherTarrifs = viewOtherTarrifs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout params from a
   * container. The caller must add it somewhere.
   */
  @NonNull
  public static TempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only so the root's layout params fit it. Attaching is never
   * done by the inflater, but by addView below when attachToParent is true. That case needs a
   * non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static TempBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry these ids, not only one made by inflate. rootView
   * itself must be a ConstraintLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static TempBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The label lets each failed check jump past the constructor call straight to the throw, with
    // id still holding the last id tried. Example: if control_buttons through descReplenis are
    // found but imageReplenish is not, id equals R.id.imageReplenish after the break. The reported
    // view is always the earliest missing one in this order.
    missingId: {
      id = R.id.control_buttons;
      // The first check, so a layout lacking control_buttons is reported by that name even if
      // other views are missing too.
      SwipeLinearLayout controlButtons = ViewBindings.findChildViewById(rootView, id);
      if (controlButtons == null) {
        break missingId;
      }

      id = R.id.cvActivate;
      MaterialCardView cvActivate = ViewBindings.findChildViewById(rootView, id);
      if (cvActivate == null) {
        break missingId;
      }

      id = R.id.cvGbToMin;
      MaterialCardView cvGbToMin = ViewBindings.findChildViewById(rootView, id);
      if (cvGbToMin == null) {
        break missingId;
      }

      id = R.id.cvNewReplenish;
      MaterialCardView cvNewReplenish = ViewBindings.findChildViewById(rootView, id);
      if (cvNewReplenish == null) {
        break missingId;
      }

      id = R.id.cvSetOwnTariff;
      MaterialCardView cvSetOwnTariff = ViewBindings.findChildViewById(rootView, id);
      if (cvSetOwnTariff == null) {
        break missingId;
      }

      id = R.id.descReplenis;
      TextView descReplenis = ViewBindings.findChildViewById(rootView, id);
      if (descReplenis == null) {
        break missingId;
      }

      id = R.id.imageReplenish;
      ImageView imageReplenish = ViewBindings.findChildViewById(rootView, id);
      if (imageReplenish == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageViewSC;
      ImageView imageViewSC = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSC == null) {
        break missingId;
      }

      id = R.id.img_activate;
      ImageView imgActivate = ViewBindings.findChildViewById(rootView, id);
      if (imgActivate == null) {
        break missingId;
      }

      id = R.id.imgAdditionalNumber;
      ImageView imgAdditionalNumber = ViewBindings.findChildViewById(rootView, id);
      if (imgAdditionalNumber == null) {
        break missingId;
      }

      id = R.id.imgAdditionalNumberAlert;
      ImageView imgAdditionalNumberAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgAdditionalNumberAlert == null) {
        break missingId;
      }

      id = R.id.img_set_own_tariff;
      ImageView imgSetOwnTariff = ViewBindings.findChildViewById(rootView, id);
      if (imgSetOwnTariff == null) {
        break missingId;
      }

      id = R.id.imgmin_gb;
      ImageView imgminGb = ViewBindings.findChildViewById(rootView, id);
      if (imgminGb == null) {
        break missingId;
      }

      id = R.id.layoutActivate;
      ConstraintLayout layoutActivate = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivate == null) {
        break missingId;
      }

      id = R.id.layoutAdditionalNumber;
      ConstraintLayout layoutAdditionalNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdditionalNumber == null) {
        break missingId;
      }

      id = R.id.layoutGbToMin;
      ConstraintLayout layoutGbToMin = ViewBindings.findChildViewById(rootView, id);
      if (layoutGbToMin == null) {
        break missingId;
      }

      id = R.id.layoutSetOwnTariff;
      ConstraintLayout layoutSetOwnTariff = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetOwnTariff == null) {
        break missingId;
      }

      id = R.id.ll_replenish;
      ConstraintLayout llReplenish = ViewBindings.findChildViewById(rootView, id);
      if (llReplenish == null) {
        break missingId;
      }

      // Every step follows the same pattern: set id, look up, break on null. A new required view
      // needs all three lines, plus a constructor parameter and field.
      id = R.id.servicesControll;
      LinearLayout servicesControll = ViewBindings.findChildViewById(rootView, id);
      if (servicesControll == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textViewSC;
      TextView textViewSC = ViewBindings.findChildViewById(rootView, id);
      if (textViewSC == null) {
        break missingId;
      }

      id = R.id.tv_activate;
      TextView tvActivate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivate == null) {
        break missingId;
      }

      id = R.id.tvAdditionalNumber;
      TextView tvAdditionalNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalNumber == null) {
        break missingId;
      }

      id = R.id.tv_set_own_tariff;
      TextView tvSetOwnTariff = ViewBindings.findChildViewById(rootView, id);
      if (tvSetOwnTariff == null) {
        break missingId;
      }

      id = R.id.tvmin_gb;
      TextView tvminGb = ViewBindings.findChildViewById(rootView, id);
      if (tvminGb == null) {
        break missingId;
      }

      id = R.id.viewOtherTarrifs;
      // The last check. Reaching past it means every one of the 27 lookups succeeded.
      LinearLayout viewOtherTarrifs = ViewBindings.findChildViewById(rootView, id);
      if (viewOtherTarrifs == null) {
        break missingId;
      }

      // The root is cast here rather than found by id, since it is the view passed in and not one
      // of its descendants.
      return new TempBinding((ConstraintLayout) rootView, controlButtons, cvActivate, cvGbToMin,
          cvNewReplenish, cvSetOwnTariff, descReplenis, imageReplenish, imageView6, imageViewSC,
          imgActivate, imgAdditionalNumber, imgAdditionalNumberAlert, imgSetOwnTariff, imgminGb,
          layoutActivate, layoutAdditionalNumber, layoutGbToMin, layoutSetOwnTariff, llReplenish,
          servicesControll, textView12, textViewSC, tvActivate, tvAdditionalNumber, tvSetOwnTariff,
          tvminGb, viewOtherTarrifs);
    }
    // Converts the id left by the break into its package:type/entry name, so the exception points
    // at the exact entry to add to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
