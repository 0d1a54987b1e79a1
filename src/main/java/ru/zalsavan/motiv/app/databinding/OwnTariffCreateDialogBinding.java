/*
 * Holds typed references to the views of the own_tariff_create_dialog layout, so callers need no
 * findViewById calls or casts. The inflate overloads parse that layout and hand its root to bind.
 * bind looks up every required child by id in a fixed order, then either builds the instance
 * through the private constructor or throws, naming the first id it could not find. Instances are
 * immutable after construction, and getRoot returns the top LinearLayout that the caller shows.
 * The fields and the layout file must stay in step, since any id removed from the layout makes
 * bind fail at runtime.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.zalsavan.motiv.app.R;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot. Instances come
 * only from bind, either directly or through inflate, because the constructor is private.
 */
public final class OwnTariffCreateDialogBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot. bind casts whatever root it
   * receives to LinearLayout, so this field is set only when that cast succeeds.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names mirror the layout ids. Each public view is non-null once construction succeeds,
   * because bind rejects any binding with a missing view.
   */
  @NonNull
  public final LinearLayout abonLayout;

  @NonNull
  public final LinearLayout abonWithDiscountLayout;

  @NonNull
  public final LinearLayout addDataView;

  @NonNull
  public final LinearLayout addHolder;

  /**
   * Unlike the neighbouring containers, this one is a ConstraintLayout, and its layout id is
   * add_info rather than the camelCase field name. Renaming either side needs the matching change
   * in bind.
   */
  @NonNull
  public final ConstraintLayout addInfo;

  @NonNull
  public final LinearLayout addSMSView;

  @NonNull
  public final LinearLayout addVoiceView;

  @NonNull
  public final Button btnProcess;

  @NonNull
  public final LinearLayout discountPeriodLayout;

  /**
   * This is the editable field itself. layoutTextInputEnterEmail below is the Material
   * TextInputLayout wrapper, so hint and error text belong on the wrapper, while the typed text is
   * read from this field.
   */
  @NonNull
  public final TextInputEditText etEnterEmail;

  /**
   * Guidelines are bound like any other view, so removing either one from the layout makes bind
   * throw, even if nothing reads these fields.
   */
  @NonNull
  public final Guideline guideline30;

  @NonNull
  public final Guideline guideline31;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imgTriangle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSMS;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final TextInputLayout layoutTextInputEnterEmail;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAbonKey;

  @NonNull
  public final TextView tvAbonValue;

  @NonNull
  public final TextView tvAbonWithDiscount;

  @NonNull
  public final TextView tvAbonWithDiscountValue;

  @NonNull
  public final TextView tvAddData;

  @NonNull
  public final TextView tvAddSMS;

  @NonNull
  public final TextView tvAddVoice;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvDescriptionAbon;

  @NonNull
  public final TextView tvDiscountPeriodKey;

  @NonNull
  public final TextView tvDiscountPeriodValue;

  @NonNull
  public final TextView tvInfoText;

  @NonNull
  public final TextView tvIviYoutube;

  @NonNull
  public final TextView tvListOptions;

  @NonNull
  public final TextView tvServiceName;

  /**
   * Takes views that bind has already resolved and null-checked, and only stores them. Keeping the
   * parameter order in line with the call in bind is what maps each view to the right field.
   */
  private OwnTariffCreateDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout abonLayout, @NonNull LinearLayout abonWithDiscountLayout,
      @NonNull LinearLayout addDataView, @NonNull LinearLayout addHolder,
      @NonNull ConstraintLayout addInfo, @NonNull LinearLayout addSMSView,
      @NonNull LinearLayout addVoiceView, @NonNull Button btnProcess,
      @NonNull LinearLayout discountPeriodLayout, @NonNull TextInputEditText etEnterEmail,
      @NonNull Guideline guideline30, @NonNull Guideline guideline31, @NonNull ImageView imageView10,
      @NonNull ImageView imageView9, @NonNull ImageView imgTriangle, @NonNull ImageView ivClose,
      @NonNull ImageView ivSMS, @NonNull ImageView ivVoice,
      @NonNull TextInputLayout layoutTextInputEnterEmail, @NonNull ProgressBar progressBar,
      @NonNull TextView textView9, @NonNull TextView title, @NonNull TextView tvAbonKey,
      @NonNull TextView tvAbonValue, @NonNull TextView tvAbonWithDiscount,
      @NonNull TextView tvAbonWithDiscountValue, @NonNull TextView tvAddData,
      @NonNull TextView tvAddSMS, @NonNull TextView tvAddVoice, @NonNull TextView tvCondition,
      @NonNull TextView tvDescriptionAbon, @NonNull TextView tvDiscountPeriodKey,
      @NonNull TextView tvDiscountPeriodValue, @NonNull TextView tvInfoText,
      @NonNull TextView tvIviYoutube, @NonNull TextView tvListOptions,
      @NonNull TextView tvServiceName) {
    this.rootView = rootView;
    this.abonLayout = abonLayout;
    this.abonWithDiscountLayout = abonWithDiscountLayout;
    this.addDataView = addDataView;
    this.addHolder = addHolder;
    this.addInfo = addInfo;
    this.addSMSView = addSMSView;
    this.addVoiceView = addVoiceView;
    this.btnProcess = btnProcess;
    this.discountPeriodLayout = discountPeriodLayout;
    this.etEnterEmail = etEnterEmail;
    this.guideline30 = guideline30;
    this.guideline31 = guideline31;
    this.imageView10 = imageView10;
    this.imageView9 = imageView9;
    this.imgTriangle = imgTriangle;
    this.ivClose = ivClose;
    this.ivSMS = ivSMS;
    this.ivVoice = ivVoice;
    this.layoutTextInputEnterEmail = layoutTextInputEnterEmail;
    this.progressBar = progressBar;
    this.textView9 = textView9;
    this.title = title;
    this.tvAbonKey = tvAbonKey;
    this.tvAbonValue = tvAbonValue;
    this.tvAbonWithDiscount = tvAbonWithDiscount;
    this.tvAbonWithDiscountValue = tvAbonWithDiscountValue;
    this.tvAddData = tvAddData;
    this.tvAddSMS = tvAddSMS;
    this.tvAddVoice = tvAddVoice;
    this.tvCondition = tvCondition;
    this.tvDescriptionAbon = tvDescriptionAbon;
    this.tvDiscountPeriodKey = tvDiscountPeriodKey;
    this.tvDiscountPeriodValue = tvDiscountPeriodValue;
    this.tvInfoText = tvInfoText;
    this.tvIviYoutube = tvIviYoutube;
    this.tvListOptions = tvListOptions;
    this.tvServiceName = tvServiceName;
  }

  /**
   * Returns the same root object on every call: either what inflate produced or what was passed to
   * bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached. This suits a dialog that sets its content view itself.
   */
  @NonNull
  public static OwnTariffCreateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static OwnTariffCreateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build layout params
    // for the root from that container. Attaching separately below ensures that bind always
    // receives the layout's own root, since an attaching inflate would return the parent instead.
    View root = inflater.inflate(R.layout.own_tariff_create_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing, the root is already inside
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Resolves each required descendant of rootView in declaration order. Any null lookup ends the
   * labelled block early and leads to the exception at the end. Otherwise all views go to the
   * constructor.
   */
  @NonNull
  public static OwnTariffCreateDialogBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a lookup fails, it still holds the id being searched
    // for as control leaves the block.
    int id;
    // The labelled block works as a forward jump. A break lands just after it and skips the
    // return, so only the failure path reaches the error code.
    missingId: {
      // Lookups run in this order and stop at the first failure. With several ids missing, only
      // the earliest one here is reported.
      id = R.id.abonLayout;
      LinearLayout abonLayout = ViewBindings.findChildViewById(rootView, id);
      if (abonLayout == null) {
        break missingId;
      }

      id = R.id.abonWithDiscountLayout;
      LinearLayout abonWithDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (abonWithDiscountLayout == null) {
        break missingId;
      }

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

      // Most layout ids are camelCase, but some use underscores, like add_info here and the tv_
      // ones further down. The R.id name must match the layout exactly, while the field name stays
      // camelCase.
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

      // Example: if btnProcess were absent, the seven lookups above succeed, id is set here to
      // R.id.btnProcess, the check below breaks out, and the message ends in id/btnProcess.
      id = R.id.btnProcess;
      Button btnProcess = ViewBindings.findChildViewById(rootView, id);
      if (btnProcess == null) {
        break missingId;
      }

      id = R.id.discountPeriodLayout;
      LinearLayout discountPeriodLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountPeriodLayout == null) {
        break missingId;
      }

      id = R.id.etEnterEmail;
      TextInputEditText etEnterEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEnterEmail == null) {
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

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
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

      id = R.id.layoutTextInputEnterEmail;
      TextInputLayout layoutTextInputEnterEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextInputEnterEmail == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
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

      id = R.id.tvAbonWithDiscount;
      TextView tvAbonWithDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvAbonWithDiscount == null) {
        break missingId;
      }

      id = R.id.tvAbonWithDiscountValue;
      TextView tvAbonWithDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAbonWithDiscountValue == null) {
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

      id = R.id.tvCondition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_description_abon;
      TextView tvDescriptionAbon = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionAbon == null) {
        break missingId;
      }

      id = R.id.tvDiscountPeriodKey;
      TextView tvDiscountPeriodKey = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPeriodKey == null) {
        break missingId;
      }

      id = R.id.tvDiscountPeriodValue;
      TextView tvDiscountPeriodValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPeriodValue == null) {
        break missingId;
      }

      id = R.id.tv_info_text;
      TextView tvInfoText = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoText == null) {
        break missingId;
      }

      id = R.id.tv_ivi_youtube;
      TextView tvIviYoutube = ViewBindings.findChildViewById(rootView, id);
      if (tvIviYoutube == null) {
        break missingId;
      }

      id = R.id.tv_list_options;
      TextView tvListOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvListOptions == null) {
        break missingId;
      }

      id = R.id.tvServiceName;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast throws ClassCastException
      // if the given root is not a LinearLayout, for instance when bind is handed a view inflated
      // from another layout.
      return new OwnTariffCreateDialogBinding((LinearLayout) rootView, abonLayout,
          abonWithDiscountLayout, addDataView, addHolder, addInfo, addSMSView, addVoiceView,
          btnProcess, discountPeriodLayout, etEnterEmail, guideline30, guideline31, imageView10,
          imageView9, imgTriangle, ivClose, ivSMS, ivVoice, layoutTextInputEnterEmail, progressBar,
          textView9, title, tvAbonKey, tvAbonValue, tvAbonWithDiscount, tvAbonWithDiscountValue,
          tvAddData, tvAddSMS, tvAddVoice, tvCondition, tvDescriptionAbon, tvDiscountPeriodKey,
          tvDiscountPeriodValue, tvInfoText, tvIviYoutube, tvListOptions, tvServiceName);
    }
    // Turns the numeric id into its resource name, in the package:id/entry form, so the message
    // names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast rather than returning a binding with null fields, which keeps the NonNull
    // promises on the public fields true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
