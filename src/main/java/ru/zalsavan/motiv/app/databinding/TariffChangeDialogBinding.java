/*
 * Holds typed references to the views of the tariff_change_dialog layout, so callers can reach
 * each one without looking it up again. Either inflate overload builds the layout and passes its
 * root to bind. bind finds each required child by id and hands them all to the private
 * constructor; calling bind directly works on a view tree that was inflated elsewhere. The root
 * must be a LinearLayout and every listed id must exist beneath it, otherwise bind throws and no
 * binding is created. After construction the object only keeps its final references and does no
 * further work.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

public final class TariffChangeDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the exact view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout abonLayout;

  @NonNull
  public final Button btnProcess;

  @NonNull
  public final ConstraintLayout costLayout;

  @NonNull
  public final Guideline guideline30;

  @NonNull
  public final Guideline guideline31;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imgTriangle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar pbAvailableTariff;

  @NonNull
  public final LinearLayout pdfDownload;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAbonKey;

  @NonNull
  public final TextView tvAbonValue;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvCostValue;

  @NonNull
  public final TextView tvCostsKey;

  @NonNull
  public final TextView tvServiceName;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so the NonNull
   * annotations hold for every field.
   */
  private TariffChangeDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout abonLayout,
      @NonNull Button btnProcess, @NonNull ConstraintLayout costLayout,
      @NonNull Guideline guideline30, @NonNull Guideline guideline31,
      @NonNull ImageView imageView10, @NonNull ImageView imageView7,
      @NonNull ImageView imgTriangle, @NonNull ImageView ivClose,
      @NonNull ProgressBar pbAvailableTariff, @NonNull LinearLayout pdfDownload,
      @NonNull ProgressBar progressBar, @NonNull TextView textView6, @NonNull TextView textView8,
      @NonNull TextView title, @NonNull TextView tvAbonKey, @NonNull TextView tvAbonValue,
      @NonNull TextView tvCondition, @NonNull TextView tvCostValue, @NonNull TextView tvCostsKey,
      @NonNull TextView tvServiceName) {
    this.rootView = rootView;
    this.abonLayout = abonLayout;
    this.btnProcess = btnProcess;
    this.costLayout = costLayout;
    this.guideline30 = guideline30;
    this.guideline31 = guideline31;
    this.imageView10 = imageView10;
    this.imageView7 = imageView7;
    this.imgTriangle = imgTriangle;
    this.ivClose = ivClose;
    this.pbAvailableTariff = pbAvailableTariff;
    this.pdfDownload = pdfDownload;
    this.progressBar = progressBar;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.title = title;
    this.tvAbonKey = tvAbonKey;
    this.tvAbonValue = tvAbonValue;
    this.tvCondition = tvCondition;
    this.tvCostValue = tvCostValue;
    this.tvCostsKey = tvCostsKey;
    this.tvServiceName = tvServiceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TariffChangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not
    // attached; the caller must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TariffChangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so the inflater can build layout params for the root from it; false
    // stops the inflater from attaching, and attaching is done explicitly below. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.tariff_change_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so if a view is missing the exception is thrown
    // with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static TariffChangeDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // A break leaves the labeled block, skips the return and falls through to the throw. At that
    // point id still holds the last id assigned, which is the one that was not found. The lookup
    // order decides which id is reported: if both btnProcess and title are absent, the message
    // names btnProcess.
    missingId: {
      id = R.id.abonLayout;
      LinearLayout abonLayout = ViewBindings.findChildViewById(rootView, id);
      if (abonLayout == null) {
        break missingId;
      }

      id = R.id.btnProcess;
      Button btnProcess = ViewBindings.findChildViewById(rootView, id);
      if (btnProcess == null) {
        break missingId;
      }

      id = R.id.costLayout;
      ConstraintLayout costLayout = ViewBindings.findChildViewById(rootView, id);
      if (costLayout == null) {
        break missingId;
      }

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

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imgTriangle;
      ImageView imgTriangle = ViewBindings.findChildViewById(rootView, id);
      if (imgTriangle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pb_availableTariff;
      ProgressBar pbAvailableTariff = ViewBindings.findChildViewById(rootView, id);
      if (pbAvailableTariff == null) {
        break missingId;
      }

      id = R.id.pdfDownload;
      LinearLayout pdfDownload = ViewBindings.findChildViewById(rootView, id);
      if (pdfDownload == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvAbonKey;
      TextView tvAbonKey = ViewBindings.findChildViewById(rootView, id);
      if (tvAbonKey == null) {
        break missingId;
      }

      id = R.id.tvAbonValue;
      TextView tvAbonValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAbonValue == null) {
        break missingId;
      }

      id = R.id.tvCondition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tvCostValue;
      TextView tvCostValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCostValue == null) {
        break missingId;
      }

      id = R.id.tvCostsKey;
      TextView tvCostsKey = ViewBindings.findChildViewById(rootView, id);
      if (tvCostsKey == null) {
        break missingId;
      }

      id = R.id.tvServiceName;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. The cast of rootView to LinearLayout happens
      // here, after the checks, so a root of another type passes every lookup and then fails with
      // a ClassCastException instead of the missing-view message.
      return new TariffChangeDialogBinding((LinearLayout) rootView, abonLayout, btnProcess,
          costLayout, guideline30, guideline31, imageView10, imageView7, imgTriangle, ivClose,
          pbAvailableTariff, pdfDownload, progressBar, textView6, textView8, title, tvAbonKey,
          tvAbonValue, tvCondition, tvCostValue, tvCostsKey, tvServiceName);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message ends in something like id/tvCostValue rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding; the only outcomes are a
    // complete object or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
