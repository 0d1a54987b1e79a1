/*
 * Gives typed, ready-found references to every view of the tariffs_item layout, so callers never
 * need their own findViewById calls. Both inflate overloads build the tree from
 * R.layout.tariffs_item and pass it to bind. bind can also be called directly on a tree inflated
 * elsewhere. It looks up each required child by id in a fixed order and passes them all to the
 * private constructor. Lookup happens once, so the public fields keep pointing at the same views
 * for the life of the object. A missing child makes bind throw rather than return a partial
 * binding.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.zalsavan.motiv.app.R;

public final class TariffsItemBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. It is the very same object
   * as currentTariffView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout addDataView;

  @NonNull
  public final LinearLayout addHolder;

  @NonNull
  public final LinearLayout addSMSView;

  @NonNull
  public final LinearLayout addVoiceView;

  @NonNull
  public final Button btnActivateTariff;

  @NonNull
  public final ImageButton btnInfoAboutTariff;

  /**
   * Not a child lookup: bind fills this with the root card itself, so changing it changes the
   * item's outer card.
   */
  @NonNull
  public final MaterialCardView currentTariffView;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivSMS;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ConstraintLayout llTariffName;

  @NonNull
  public final RecyclerView rvAlternativeOptions;

  @NonNull
  public final TextView tvAddData;

  @NonNull
  public final TextView tvAddSMS;

  @NonNull
  public final TextView tvAddVoice;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View view2;

  private TariffsItemBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout addDataView,
      @NonNull LinearLayout addHolder, @NonNull LinearLayout addSMSView,
      @NonNull LinearLayout addVoiceView, @NonNull Button btnActivateTariff,
      @NonNull ImageButton btnInfoAboutTariff, @NonNull MaterialCardView currentTariffView,
      @NonNull ImageView imageView9, @NonNull ImageView ivNew, @NonNull ImageView ivSMS,
      @NonNull ImageView ivVoice, @NonNull ConstraintLayout llTariffName,
      @NonNull RecyclerView rvAlternativeOptions, @NonNull TextView tvAddData,
      @NonNull TextView tvAddSMS, @NonNull TextView tvAddVoice, @NonNull TextView tvDescription,
      @NonNull TextView tvName, @NonNull View view2) {
    this.rootView = rootView;
    this.addDataView = addDataView;
    this.addHolder = addHolder;
    this.addSMSView = addSMSView;
    this.addVoiceView = addVoiceView;
    this.btnActivateTariff = btnActivateTariff;
    this.btnInfoAboutTariff = btnInfoAboutTariff;
    this.currentTariffView = currentTariffView;
    this.imageView9 = imageView9;
    this.ivNew = ivNew;
    this.ivSMS = ivSMS;
    this.ivVoice = ivVoice;
    this.llTariffName = llTariffName;
    this.rvAlternativeOptions = rvAlternativeOptions;
    this.tvAddData = tvAddData;
    this.tvAddSMS = tvAddSMS;
    this.tvAddVoice = tvAddVoice;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * layout_ attributes are not applied until the caller adds it somewhere.
   */
  @NonNull
  public static TariffsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only so the root gets layout params suited to that container.
   * Attaching is always done afterwards by addView, and only when attachToParent is true. parent
   * must therefore be non-null whenever attachToParent is true.
   */
  @NonNull
  public static TariffsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tariffs_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id. Throws ClassCastException if rootView
   * is not a MaterialCardView or a found view is not of its field's type.
   */
  @NonNull
  public static TariffsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so on a break the variable names the view that failed;
    // on success the block returns and the code after it never runs. Example: if addDataView and
    // addHolder are found but addSMSView is not, id is R.id.addSMSView when the break runs. Only
    // the first of several missing views is reported.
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

      id = R.id.btn_activate_tariff;
      Button btnActivateTariff = ViewBindings.findChildViewById(rootView, id);
      if (btnActivateTariff == null) {
        break missingId;
      }

      id = R.id.btn_info_about_tariff;
      ImageButton btnInfoAboutTariff = ViewBindings.findChildViewById(rootView, id);
      if (btnInfoAboutTariff == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so this step has no missing-id check. The cast
      // fails if the layout's root is not a MaterialCardView.
      MaterialCardView currentTariffView = (MaterialCardView) rootView;

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.ivNew;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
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

      id = R.id.ll_tariff_name;
      ConstraintLayout llTariffName = ViewBindings.findChildViewById(rootView, id);
      if (llTariffName == null) {
        break missingId;
      }

      id = R.id.rv_alternative_options;
      RecyclerView rvAlternativeOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvAlternativeOptions == null) {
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

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new TariffsItemBinding((MaterialCardView) rootView, addDataView, addHolder, addSMSView,
          addVoiceView, btnActivateTariff, btnInfoAboutTariff, currentTariffView, imageView9, ivNew,
          ivSMS, ivVoice, llTariffName, rvAlternativeOptions, tvAddData, tvAddSMS, tvAddVoice,
          tvDescription, tvName, view2);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name such as one ending in id/addSMSView instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
