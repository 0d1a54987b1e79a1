/*
 * Binds the views of the my_tariff_about_dialog layout to typed final fields, so callers can reach
 * them without looking them up again. Control enters through either inflate overload, which
 * inflates the layout and passes the root to bind, or through bind directly with a view that is
 * already inflated. bind looks up 36 child views in a fixed order and throws at the first one that
 * is absent. Otherwise it hands all of them, with the root, to the private constructor. The object
 * only holds references: it sets no text, adapters or listeners, so filling the views is up to the
 * caller.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class MyTariffAboutDialogBinding implements ViewBinding {
  /**
   * The root of the layout, kept private and exposed through getRoot. bind casts whatever view it
   * receives to LinearLayout, so a root of any other type fails with ClassCastException before
   * this field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view that bind found under the ID of the same name, except where
   * noted below. Once construction succeeds, each field is final and non-null, because bind checks
   * every lookup before calling the constructor.
   */
  @NonNull
  public final LinearLayout addDataView;

  @NonNull
  public final LinearLayout addHolder;

  /**
   * Found under the add_info ID, whose spelling differs from the field name.
   */
  @NonNull
  public final ConstraintLayout addInfo;

  @NonNull
  public final LinearLayout addSMSView;

  @NonNull
  public final LinearLayout addVoiceView;

  @NonNull
  public final ConstraintLayout baseConstraint;

  @NonNull
  public final Button btnTariffChange;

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

  /**
   * Only looked up here, like paramsRView; no adapter or layout manager is attached in this class.
   */
  @NonNull
  public final RecyclerView infoList;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSMS;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final RecyclerView paramsRView;

  @NonNull
  public final LinearLayout pdfDownload;

  @NonNull
  public final ConstraintLayout subBase;

  @NonNull
  public final View subLine;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAddData;

  @NonNull
  public final TextView tvAddInfoAbout;

  @NonNull
  public final TextView tvAddSMS;

  @NonNull
  public final TextView tvAddVoice;

  /**
   * Found under the tv_description_abon ID rather than an ID matching the field name.
   */
  @NonNull
  public final TextView tvDescriptionAbon;

  @NonNull
  public final TextView tvSubFee;

  @NonNull
  public final TextView tvSubFeeDisc;

  @NonNull
  public final TextView tvSubscriberFee;

  @NonNull
  public final TextView tvTariffDescription;

  @NonNull
  public final TextView tvTariffInformation;

  @NonNull
  public final TextView tvTariffName;

  @NonNull
  public final TextView tvTariffNameMini;

  @NonNull
  public final TextView tvTariffTitle;

  @NonNull
  public final View viewUnderAddInfo;

  /**
   * Private, so the only way in is bind, which calls this after all 36 lookups succeeded.
   * Arguments are positional and several share a type, so their order must match the order in the
   * new call in bind.
   */
  private MyTariffAboutDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addDataView, @NonNull LinearLayout addHolder,
      @NonNull ConstraintLayout addInfo, @NonNull LinearLayout addSMSView,
      @NonNull LinearLayout addVoiceView, @NonNull ConstraintLayout baseConstraint,
      @NonNull Button btnTariffChange, @NonNull Guideline guideline26,
      @NonNull Guideline guideline27, @NonNull ImageView imageView10, @NonNull ImageView imageView7,
      @NonNull ImageView imageView9, @NonNull RecyclerView infoList, @NonNull ImageView ivClose,
      @NonNull ImageView ivSMS, @NonNull ImageView ivVoice, @NonNull RecyclerView paramsRView,
      @NonNull LinearLayout pdfDownload, @NonNull ConstraintLayout subBase, @NonNull View subLine,
      @NonNull TextView textView6, @NonNull TextView title, @NonNull TextView tvAddData,
      @NonNull TextView tvAddInfoAbout, @NonNull TextView tvAddSMS, @NonNull TextView tvAddVoice,
      @NonNull TextView tvDescriptionAbon, @NonNull TextView tvSubFee,
      @NonNull TextView tvSubFeeDisc, @NonNull TextView tvSubscriberFee,
      @NonNull TextView tvTariffDescription, @NonNull TextView tvTariffInformation,
      @NonNull TextView tvTariffName, @NonNull TextView tvTariffNameMini,
      @NonNull TextView tvTariffTitle, @NonNull View viewUnderAddInfo) {
    this.rootView = rootView;
    this.addDataView = addDataView;
    this.addHolder = addHolder;
    this.addInfo = addInfo;
    this.addSMSView = addSMSView;
    this.addVoiceView = addVoiceView;
    this.baseConstraint = baseConstraint;
    this.btnTariffChange = btnTariffChange;
    this.guideline26 = guideline26;
    this.guideline27 = guideline27;
    this.imageView10 = imageView10;
    this.imageView7 = imageView7;
    this.imageView9 = imageView9;
    this.infoList = infoList;
    this.ivClose = ivClose;
    this.ivSMS = ivSMS;
    this.ivVoice = ivVoice;
    this.paramsRView = paramsRView;
    this.pdfDownload = pdfDownload;
    this.subBase = subBase;
    this.subLine = subLine;
    this.textView6 = textView6;
    this.title = title;
    this.tvAddData = tvAddData;
    this.tvAddInfoAbout = tvAddInfoAbout;
    this.tvAddSMS = tvAddSMS;
    this.tvAddVoice = tvAddVoice;
    this.tvDescriptionAbon = tvDescriptionAbon;
    this.tvSubFee = tvSubFee;
    this.tvSubFeeDisc = tvSubFeeDisc;
    this.tvSubscriberFee = tvSubscriberFee;
    this.tvTariffDescription = tvTariffDescription;
    this.tvTariffInformation = tvTariffInformation;
    this.tvTariffName = tvTariffName;
    this.tvTariffNameMini = tvTariffNameMini;
    this.tvTariffTitle = tvTariffTitle;
    this.viewUnderAddInfo = viewUnderAddInfo;
  }

  /**
   * Returns the same root that bind received, narrowed to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. The root's layout params then come
   * only from the layout itself, not from any container.
   */
  @NonNull
  public static MyTariffAboutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent throws NullPointerException at addView after
   * the layout has already been inflated.
   */
  @NonNull
  public static MyTariffAboutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params suited to it, while false keeps
    // the root detached. Attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.my_tariff_about_dialog, parent, false);
    // Adds the root to the parent before binding, so a missing child view throws only after the
    // root is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding wraps the freshly inflated root, whether or not it was attached.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the expected IDs, for example one inflated elsewhere. It
   * throws NullPointerException naming the first missing ID, or ClassCastException if the root is
   * not a LinearLayout.
   */
  @NonNull
  public static MyTariffAboutDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path below; only a full
    // pass reaches the return inside it.
    missingId: {
      // The ID is stored before each lookup so that, on a break, id still names the view that was
      // not found. For example, if addDataView and addHolder exist but add_info does not, the
      // message names add_info.
      id = R.id.addDataView;
      // Searches within rootView and yields null when no view with this ID is present; that null
      // is the only failure checked here.
      LinearLayout addDataView = ViewBindings.findChildViewById(rootView, id);
      if (addDataView == null) {
        // Lookups run in field order, so when several views are missing, only the first one is
        // reported.
        break missingId;
      }

      id = R.id.addHolder;
      LinearLayout addHolder = ViewBindings.findChildViewById(rootView, id);
      if (addHolder == null) {
        break missingId;
      }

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

      id = R.id.btnTariffChange;
      Button btnTariffChange = ViewBindings.findChildViewById(rootView, id);
      if (btnTariffChange == null) {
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

      id = R.id.paramsRView;
      RecyclerView paramsRView = ViewBindings.findChildViewById(rootView, id);
      if (paramsRView == null) {
        break missingId;
      }

      id = R.id.pdfDownload;
      LinearLayout pdfDownload = ViewBindings.findChildViewById(rootView, id);
      if (pdfDownload == null) {
        break missingId;
      }

      id = R.id.subBase;
      ConstraintLayout subBase = ViewBindings.findChildViewById(rootView, id);
      if (subBase == null) {
        break missingId;
      }

      id = R.id.subLine;
      View subLine = ViewBindings.findChildViewById(rootView, id);
      if (subLine == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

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

      id = R.id.tvAddInfoAbout;
      TextView tvAddInfoAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAddInfoAbout == null) {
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

      id = R.id.tvSubscriberFee;
      TextView tvSubscriberFee = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriberFee == null) {
        break missingId;
      }

      id = R.id.tvTariffDescription;
      TextView tvTariffDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffDescription == null) {
        break missingId;
      }

      id = R.id.tvTariffInformation;
      TextView tvTariffInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffInformation == null) {
        break missingId;
      }

      id = R.id.tvTariffName;
      TextView tvTariffName = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffName == null) {
        break missingId;
      }

      id = R.id.tvTariffNameMini;
      TextView tvTariffNameMini = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffNameMini == null) {
        break missingId;
      }

      id = R.id.tvTariffTitle;
      TextView tvTariffTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffTitle == null) {
        break missingId;
      }

      id = R.id.viewUnderAddInfo;
      View viewUnderAddInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderAddInfo == null) {
        break missingId;
      }

      // All 36 views are non-null at this point; the cast assumes the root is the LinearLayout the
      // layout declares.
      return new MyTariffAboutDialogBinding((LinearLayout) rootView, addDataView, addHolder,
          addInfo, addSMSView, addVoiceView, baseConstraint, btnTariffChange, guideline26,
          guideline27, imageView10, imageView7, imageView9, infoList, ivClose, ivSMS, ivVoice,
          paramsRView, pdfDownload, subBase, subLine, textView6, title, tvAddData, tvAddInfoAbout,
          tvAddSMS, tvAddVoice, tvDescriptionAbon, tvSubFee, tvSubFeeDisc, tvSubscriberFee,
          tvTariffDescription, tvTariffInformation, tvTariffName, tvTariffNameMini, tvTariffTitle,
          viewUnderAddInfo);
    }
    // Turns the numeric ID left in id into its full resource name, so the message is readable
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, to match the non-null contract that the fields could not
    // meet.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
