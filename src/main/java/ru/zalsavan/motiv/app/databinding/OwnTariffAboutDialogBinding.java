/*
 * Binds the tariff-about dialog layout, whose root is a LinearLayout, exposing twenty-seven child
 * views: layout containers, guidelines, images, a RecyclerView, a custom scroll view and text
 * views. inflate builds the layout from own_tariff_about_dialog and forwards it to bind, and bind
 * can also be called on a view inflated elsewhere. bind looks up each child under the root in a
 * fixed order and stops at the first id it cannot find, throwing a NullPointerException that names
 * it. Otherwise it passes all views to the private constructor, so a returned binding never has a
 * null field.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;
import ru.zalsavan.motiv.app.utils.MyNestedScrollView;

public final class OwnTariffAboutDialogBinding implements ViewBinding {
  /**
   * Unlike the other two bindings here, the root is a LinearLayout, and bind casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addDataView;

  @NonNull
  public final LinearLayout addHolder;

  @NonNull
  public final ConstraintLayout addInfo;

  @NonNull
  public final LinearLayout addSMSView;

  @NonNull
  public final LinearLayout addVoiceView;

  @NonNull
  public final ConstraintLayout baseConstraint;

  @NonNull
  public final Guideline guideline26;

  @NonNull
  public final Guideline guideline27;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final RecyclerView infoList;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSMS;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final MyNestedScrollView nsvOwnTariffAbout;

  @NonNull
  public final LinearLayout pdfDownload;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAddData;

  @NonNull
  public final TextView tvAddSMS;

  @NonNull
  public final TextView tvAddVoice;

  @NonNull
  public final TextView tvDescriptionAbon;

  @NonNull
  public final TextView tvFeaturesConnectionOwnTariff;

  @NonNull
  public final TextView tvSubFee;

  @NonNull
  public final TextView tvSubFeeDisc;

  @NonNull
  public final TextView tvTariffInformation;

  /**
   * Takes the root followed by the children in the same order bind resolves them; being private,
   * it can only receive views bind has already checked.
   */
  private OwnTariffAboutDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addDataView, @NonNull LinearLayout addHolder,
      @NonNull ConstraintLayout addInfo, @NonNull LinearLayout addSMSView,
      @NonNull LinearLayout addVoiceView, @NonNull ConstraintLayout baseConstraint,
      @NonNull Guideline guideline26, @NonNull Guideline guideline27, @NonNull ImageView imageView10,
      @NonNull ImageView imageView7, @NonNull ImageView imageView9, @NonNull RecyclerView infoList,
      @NonNull ImageView ivClose, @NonNull ImageView ivSMS, @NonNull ImageView ivVoice,
      @NonNull MyNestedScrollView nsvOwnTariffAbout, @NonNull LinearLayout pdfDownload,
      @NonNull TextView textView6, @NonNull TextView title, @NonNull TextView tvAddData,
      @NonNull TextView tvAddSMS, @NonNull TextView tvAddVoice, @NonNull TextView tvDescriptionAbon,
      @NonNull TextView tvFeaturesConnectionOwnTariff, @NonNull TextView tvSubFee,
      @NonNull TextView tvSubFeeDisc, @NonNull TextView tvTariffInformation) {
    this.rootView = rootView;
    this.addDataView = addDataView;
    this.addHolder = addHolder;
    this.addInfo = addInfo;
    this.addSMSView = addSMSView;
    this.addVoiceView = addVoiceView;
    this.baseConstraint = baseConstraint;
    this.guideline26 = guideline26;
    this.guideline27 = guideline27;
    this.imageView10 = imageView10;
    this.imageView7 = imageView7;
    this.imageView9 = imageView9;
    this.infoList = infoList;
    this.ivClose = ivClose;
    this.ivSMS = ivSMS;
    this.ivVoice = ivVoice;
    this.nsvOwnTariffAbout = nsvOwnTariffAbout;
    this.pdfDownload = pdfDownload;
    this.textView6 = textView6;
    this.title = title;
    this.tvAddData = tvAddData;
    this.tvAddSMS = tvAddSMS;
    this.tvAddVoice = tvAddVoice;
    this.tvDescriptionAbon = tvDescriptionAbon;
    this.tvFeaturesConnectionOwnTariff = tvFeaturesConnectionOwnTariff;
    this.tvSubFee = tvSubFee;
    this.tvSubFeeDisc = tvSubFeeDisc;
    this.tvTariffInformation = tvTariffInformation;
  }

  /**
   * Returns the same LinearLayout that bind received, which is the view inflate attached when
   * attachToParent was true.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OwnTariffAboutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent; the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OwnTariffAboutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater compute layout params for the root
    // without adding it; addView below does the attaching when asked, and would throw on a null
    // parent.
    View root = inflater.inflate(R.layout.own_tariff_about_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OwnTariffAboutDialogBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with its id so the error can name the missing view.
    int id;
    // A successful pass returns inside the block; any break leaves id set to the last id tried,
    // which is the one whose view was null.
    missingId: {
      id = R.id.addDataView;
      LinearLayout addDataView = ViewBindings.findChildViewById(rootView, id);
      if (addDataView == null) {
        break missingId;
      }

      id = R.id.addHolder;
      LinearLayout addHolder = ViewBindings.findChildViewById(rootView, id);
      if (addHolder == null) {
        break missingId;
      }

      // Ids mix camelCase and snake_case while fields are always camelCase, so add_info binds to
      // addInfo and tv_description_abon to tvDescriptionAbon.
      id = R.id.add_info;
      ConstraintLayout addInfo = ViewBindings.findChildViewById(rootView, id);
      if (addInfo == null) {
        break missingId;
      }

      id = R.id.addSMSView;
      LinearLayout addSMSView = ViewBindings.findChildViewById(rootView, id);
      if (addSMSView == null) {
        break missingId;
      }

      id = R.id.addVoiceView;
      LinearLayout addVoiceView = ViewBindings.findChildViewById(rootView, id);
      if (addVoiceView == null) {
        break missingId;
      }

      id = R.id.baseConstraint;
      ConstraintLayout baseConstraint = ViewBindings.findChildViewById(rootView, id);
      if (baseConstraint == null) {
        break missingId;
      }

      id = R.id.guideline26;
      Guideline guideline26 = ViewBindings.findChildViewById(rootView, id);
      if (guideline26 == null) {
        break missingId;
      }

      id = R.id.guideline27;
      Guideline guideline27 = ViewBindings.findChildViewById(rootView, id);
      if (guideline27 == null) {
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

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.infoList;
      RecyclerView infoList = ViewBindings.findChildViewById(rootView, id);
      if (infoList == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSMS;
      ImageView ivSMS = ViewBindings.findChildViewById(rootView, id);
      if (ivSMS == null) {
        break missingId;
      }

      id = R.id.ivVoice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      // The generic lookup is cast to the assignment's type, so a view with this id of another
      // class would throw ClassCastException here instead of the missing-view error.
      id = R.id.nsv_own_tariff_about;
      MyNestedScrollView nsvOwnTariffAbout = ViewBindings.findChildViewById(rootView, id);
      if (nsvOwnTariffAbout == null) {
        break missingId;
      }

      id = R.id.pdfDownload;
      LinearLayout pdfDownload = ViewBindings.findChildViewById(rootView, id);
      if (pdfDownload == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // Lookups run in this order, so when several views are absent the exception reports the
      // earliest; missing both title and tvSubFee reports title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvAddData;
      TextView tvAddData = ViewBindings.findChildViewById(rootView, id);
      if (tvAddData == null) {
        break missingId;
      }

      id = R.id.tvAddSMS;
      TextView tvAddSMS = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSMS == null) {
        break missingId;
      }

      id = R.id.tvAddVoice;
      TextView tvAddVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddVoice == null) {
        break missingId;
      }

      id = R.id.tv_description_abon;
      TextView tvDescriptionAbon = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionAbon == null) {
        break missingId;
      }

      id = R.id.tv_features_connection_own_tariff;
      TextView tvFeaturesConnectionOwnTariff = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturesConnectionOwnTariff == null) {
        break missingId;
      }

      id = R.id.tvSubFee;
      TextView tvSubFee = ViewBindings.findChildViewById(rootView, id);
      if (tvSubFee == null) {
        break missingId;
      }

      id = R.id.tvSubFeeDisc;
      TextView tvSubFeeDisc = ViewBindings.findChildViewById(rootView, id);
      if (tvSubFeeDisc == null) {
        break missingId;
      }

      id = R.id.tvTariffInformation;
      TextView tvTariffInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffInformation == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; with ten TextViews and six
      // ImageViews sharing types, a swapped pair would still compile and bind the wrong view to a
      // field.
      return new OwnTariffAboutDialogBinding((LinearLayout) rootView, addDataView, addHolder,
          addInfo, addSMSView, addVoiceView, baseConstraint, guideline26, guideline27, imageView10,
          imageView7, imageView9, infoList, ivClose, ivSMS, ivVoice, nsvOwnTariffAbout, pdfDownload,
          textView6, title, tvAddData, tvAddSMS, tvAddVoice, tvDescriptionAbon,
          tvFeaturesConnectionOwnTariff, tvSubFee, tvSubFeeDisc, tvTariffInformation);
    }
    // Resolves the numeric id back to its resource name for the message, so a layout lacking
    // pdfDownload gives "Missing required view with ID: <package>:id/pdfDownload".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
