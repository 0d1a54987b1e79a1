/*
 * Holds typed references to the views of the settings layout, so calling code reaches each widget
 * through a field instead of looking it up by id. Both inflate overloads inflate
 * R.layout.fragment_settings and hand the resulting root to bind. bind resolves every required
 * child by id, wraps two included sections in their own binding classes, and passes everything to
 * the private constructor. Because the constructor is reachable only through bind, an instance
 * exists only when every lookup succeeded, so no field is null. The first id that cannot be found
 * aborts binding with a NullPointerException naming that id, and no partly bound object is
 * returned.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.zalsavan.motiv.app.R;

/**
 * Implements ViewBinding, whose contract is getRoot. Every other member is a read-only reference
 * fixed at construction, with no setters or mutable state, so one instance stays tied to the
 * single view tree it was bound to.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Kept private and typed as FrameLayout; callers reach it through getRoot. bind casts its
   * argument to this type, so the layout's top-level element must be a FrameLayout or a subclass
   * of it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnUpdate;

  /**
   * Typed MaterialButton, so the element at R.id.btn_why_update_passport_data must be a
   * MaterialButton or a subclass; a plain Button there fails the cast in bind with
   * ClassCastException.
   */
  @NonNull
  public final MaterialButton btnWhyUpdatePassportData;

  @NonNull
  public final MaterialCardView cvGosuslugi;

  @NonNull
  public final ImageView ivGosuslugi;

  @NonNull
  public final ImageView ivLight;

  /**
   * A required lookup, like linearLayoutBlank and linearLayoutBlank1; removing or renaming any of
   * these ids in the layout makes bind throw for the whole screen, not just for this field.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutBlank;

  @NonNull
  public final LinearLayout linearLayoutBlank1;

  @NonNull
  public final LinearLayout llFingerprintOn;

  @NonNull
  public final LinearLayout llGosuslugi;

  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final NestedScrollView mainDataHolder;

  /**
   * Holds a nested NoInternetLayoutBinding rather than a View. bind finds the included view by
   * R.id.noInternetView and passes it to NoInternetLayoutBinding.bind, so that section's root is
   * reached through the nested binding's getRoot.
   */
  @NonNull
  public final NoInternetLayoutBinding noInternetView;

  @NonNull
  public final ProgressBar pgMainData;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textViewBlank;

  @NonNull
  public final TextView textViewBlank1;

  @NonNull
  public final ToggleButton tgActivateTouchId;

  @NonNull
  public final TextView tvActivateTouchIdTitle;

  @NonNull
  public final TextView tvBlockUnblock;

  @NonNull
  public final TextView tvChangePass;

  @NonNull
  public final TextView tvCodeWord;

  @NonNull
  public final TextView tvContractTitle;

  @NonNull
  public final TextView tvContractValue;

  @NonNull
  public final TextView tvDecoration;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvExitFromAll;

  /**
   * Typed MaterialTextView, so a plain TextView at R.id.tv_info_text fails the implicit cast in
   * bind. The same applies to tvUpdateData further down.
   */
  @NonNull
  public final MaterialTextView tvInfoText;

  @NonNull
  public final TextView tvLcNumberTitle;

  @NonNull
  public final TextView tvLcNumberValue;

  @NonNull
  public final TextView tvLoginByQr;

  @NonNull
  public final TextView tvLoginSettings;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvPhoneValue;

  @NonNull
  public final TextView tvRegionTitle;

  @NonNull
  public final TextView tvRegionValue;

  @NonNull
  public final TextView tvSettingsPinCode;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final MaterialTextView tvUpdateData;

  @NonNull
  public final LinearLayout viewBlockUnblockPass;

  @NonNull
  public final LinearLayout viewChangePass;

  @NonNull
  public final LinearLayout viewCodeWord;

  @NonNull
  public final LinearLayout viewContract;

  @NonNull
  public final LinearLayout viewDeleteAccount;

  @NonNull
  public final LinearLayout viewExit;

  @NonNull
  public final LinearLayout viewExitFromAll;

  /**
   * Declared as plain View, so bind accepts any view class at this id, and callers get only the
   * View API unless they cast.
   */
  @NonNull
  public final View viewForBlank;

  @NonNull
  public final LinearLayout viewLcNumber;

  @NonNull
  public final LinearLayout viewPhone;

  @NonNull
  public final LinearLayout viewRegion;

  @NonNull
  public final LinearLayout viewSettingsDecoration;

  @NonNull
  public final LinearLayout viewSettingsLogin;

  @NonNull
  public final LinearLayout viewSettingsPinCode;

  @NonNull
  public final LinearLayout viewSettingsQr;

  /**
   * Another nested binding, built from the view at R.id.vpn_settings_section through
   * InfoCardItemBinding.bind, following the same pattern as noInternetView.
   */
  @NonNull
  public final InfoCardItemBinding vpnSettingsSection;

  /**
   * Looked up by its own id, separately from vpnSettingsSection. Having the nested section does
   * not stand in for this container, and both ids are required.
   */
  @NonNull
  public final FrameLayout vpnSettingsSectionContainer;

  /**
   * Private, so bind is the only way to create an instance. It only copies arguments into fields
   * and does no null checks of its own, relying on bind having verified each reference. The
   * parameter order must match the argument list at the end of bind exactly: many adjacent
   * parameters share a type, so a swap would still compile but wire the wrong view to a field.
   */
  private FragmentSettingsBinding(@NonNull FrameLayout rootView, @NonNull Button btnUpdate,
      @NonNull MaterialButton btnWhyUpdatePassportData, @NonNull MaterialCardView cvGosuslugi,
      @NonNull ImageView ivGosuslugi, @NonNull ImageView ivLight,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayoutBlank,
      @NonNull LinearLayout linearLayoutBlank1, @NonNull LinearLayout llFingerprintOn,
      @NonNull LinearLayout llGosuslugi, @NonNull LinearLayout llReason,
      @NonNull NestedScrollView mainDataHolder, @NonNull NoInternetLayoutBinding noInternetView,
      @NonNull ProgressBar pgMainData, @NonNull TextView textView14, @NonNull TextView textViewBlank,
      @NonNull TextView textViewBlank1, @NonNull ToggleButton tgActivateTouchId,
      @NonNull TextView tvActivateTouchIdTitle, @NonNull TextView tvBlockUnblock,
      @NonNull TextView tvChangePass, @NonNull TextView tvCodeWord,
      @NonNull TextView tvContractTitle, @NonNull TextView tvContractValue,
      @NonNull TextView tvDecoration, @NonNull TextView tvDeleteAccount, @NonNull TextView tvExit,
      @NonNull TextView tvExitFromAll, @NonNull MaterialTextView tvInfoText,
      @NonNull TextView tvLcNumberTitle, @NonNull TextView tvLcNumberValue,
      @NonNull TextView tvLoginByQr, @NonNull TextView tvLoginSettings, @NonNull TextView tvName,
      @NonNull TextView tvPhoneTitle, @NonNull TextView tvPhoneValue,
      @NonNull TextView tvRegionTitle, @NonNull TextView tvRegionValue,
      @NonNull TextView tvSettingsPinCode, @NonNull TextView tvStatus,
      @NonNull MaterialTextView tvUpdateData, @NonNull LinearLayout viewBlockUnblockPass,
      @NonNull LinearLayout viewChangePass, @NonNull LinearLayout viewCodeWord,
      @NonNull LinearLayout viewContract, @NonNull LinearLayout viewDeleteAccount,
      @NonNull LinearLayout viewExit, @NonNull LinearLayout viewExitFromAll,
      @NonNull View viewForBlank, @NonNull LinearLayout viewLcNumber,
      @NonNull LinearLayout viewPhone, @NonNull LinearLayout viewRegion,
      @NonNull LinearLayout viewSettingsDecoration, @NonNull LinearLayout viewSettingsLogin,
      @NonNull LinearLayout viewSettingsPinCode, @NonNull LinearLayout viewSettingsQr,
      @NonNull InfoCardItemBinding vpnSettingsSection,
      @NonNull FrameLayout vpnSettingsSectionContainer) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.btnWhyUpdatePassportData = btnWhyUpdatePassportData;
    this.cvGosuslugi = cvGosuslugi;
    this.ivGosuslugi = ivGosuslugi;
    this.ivLight = ivLight;
    this.linearLayout = linearLayout;
    this.linearLayoutBlank = linearLayoutBlank;
    this.linearLayoutBlank1 = linearLayoutBlank1;
    this.llFingerprintOn = llFingerprintOn;
    this.llGosuslugi = llGosuslugi;
    this.llReason = llReason;
    this.mainDataHolder = mainDataHolder;
    this.noInternetView = noInternetView;
    this.pgMainData = pgMainData;
    this.textView14 = textView14;
    this.textViewBlank = textViewBlank;
    this.textViewBlank1 = textViewBlank1;
    this.tgActivateTouchId = tgActivateTouchId;
    this.tvActivateTouchIdTitle = tvActivateTouchIdTitle;
    this.tvBlockUnblock = tvBlockUnblock;
    this.tvChangePass = tvChangePass;
    this.tvCodeWord = tvCodeWord;
    this.tvContractTitle = tvContractTitle;
    this.tvContractValue = tvContractValue;
    this.tvDecoration = tvDecoration;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvExit = tvExit;
    this.tvExitFromAll = tvExitFromAll;
    this.tvInfoText = tvInfoText;
    this.tvLcNumberTitle = tvLcNumberTitle;
    this.tvLcNumberValue = tvLcNumberValue;
    this.tvLoginByQr = tvLoginByQr;
    this.tvLoginSettings = tvLoginSettings;
    this.tvName = tvName;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvPhoneValue = tvPhoneValue;
    this.tvRegionTitle = tvRegionTitle;
    this.tvRegionValue = tvRegionValue;
    this.tvSettingsPinCode = tvSettingsPinCode;
    this.tvStatus = tvStatus;
    this.tvUpdateData = tvUpdateData;
    this.viewBlockUnblockPass = viewBlockUnblockPass;
    this.viewChangePass = viewChangePass;
    this.viewCodeWord = viewCodeWord;
    this.viewContract = viewContract;
    this.viewDeleteAccount = viewDeleteAccount;
    this.viewExit = viewExit;
    this.viewExitFromAll = viewExitFromAll;
    this.viewForBlank = viewForBlank;
    this.viewLcNumber = viewLcNumber;
    this.viewPhone = viewPhone;
    this.viewRegion = viewRegion;
    this.viewSettingsDecoration = viewSettingsDecoration;
    this.viewSettingsLogin = viewSettingsLogin;
    this.viewSettingsPinCode = viewSettingsPinCode;
    this.viewSettingsQr = viewSettingsQr;
    this.vpnSettingsSection = vpnSettingsSection;
    this.vpnSettingsSectionContainer = vpnSettingsSectionContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Narrows the View return type declared by ViewBinding to FrameLayout, so callers get
    // FrameLayout methods without a cast. It returns the same instance on every call.
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. LayoutInflater needs a parent to build
    // LayoutParams, so the root element's own layout attributes are not applied. The caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as attachToRoot, even when attachToParent is true. A non-null parent
    // still lets LayoutInflater build matching LayoutParams. With false, the returned view is the
    // layout's root rather than the parent, which is what bind must search and cast to
    // FrameLayout.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation. With attachToParent true, parent must be
      // non-null; a null parent makes this call throw NullPointerException before bind runs.
      parent.addView(root);
    }
    // bind runs after the optional addView. If a required id is missing, the exception is thrown
    // while the inflated root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. It is assigned before each lookup, so after a break
    // out of the labelled block it still names the view that was not found.
    int id;
    // Labelled block used as a single failure exit. Each null result breaks to the error path
    // after the block, and only a complete pass reaches the return inside it. Lookups run in a
    // fixed order, so when several ids are absent, only the first one in this order is reported.
    missingId: {
      // Each required view repeats the same three steps: set id, look it up, break on null. Adding
      // a view means adding such a step here, a field, a constructor parameter and a constructor
      // argument, all in matching order.
      id = R.id.btn_update;
      // findChildViewById looks the id up among the views under rootView and returns the result as
      // the declared type. The assignment inserts a cast, so a view of another class at this id
      // throws ClassCastException instead of returning null.
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.btn_why_update_passport_data;
      MaterialButton btnWhyUpdatePassportData = ViewBindings.findChildViewById(rootView, id);
      if (btnWhyUpdatePassportData == null) {
        break missingId;
      }

      id = R.id.cv_gosuslugi;
      MaterialCardView cvGosuslugi = ViewBindings.findChildViewById(rootView, id);
      if (cvGosuslugi == null) {
        break missingId;
      }

      id = R.id.iv_gosuslugi;
      ImageView ivGosuslugi = ViewBindings.findChildViewById(rootView, id);
      if (ivGosuslugi == null) {
        break missingId;
      }

      id = R.id.ivLight;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayoutBlank;
      LinearLayout linearLayoutBlank = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBlank == null) {
        break missingId;
      }

      id = R.id.linearLayoutBlank1;
      LinearLayout linearLayoutBlank1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBlank1 == null) {
        break missingId;
      }

      id = R.id.ll_fingerprint_on;
      LinearLayout llFingerprintOn = ViewBindings.findChildViewById(rootView, id);
      if (llFingerprintOn == null) {
        break missingId;
      }

      id = R.id.ll_gosuslugi;
      LinearLayout llGosuslugi = ViewBindings.findChildViewById(rootView, id);
      if (llGosuslugi == null) {
        break missingId;
      }

      id = R.id.llReason;
      LinearLayout llReason = ViewBindings.findChildViewById(rootView, id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.mainDataHolder;
      NestedScrollView mainDataHolder = ViewBindings.findChildViewById(rootView, id);
      if (mainDataHolder == null) {
        break missingId;
      }

      id = R.id.noInternetView;
      // Looked up as a plain View because only its presence is checked here; typed access comes
      // from the nested binding built next.
      View noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }
      // Built immediately after the null check and before the remaining lookups. Any exception
      // NoInternetLayoutBinding.bind throws for this section therefore surfaces before later ids
      // are checked.
      NoInternetLayoutBinding binding_noInternetView = NoInternetLayoutBinding.bind(noInternetView);

      id = R.id.pgMainData;
      ProgressBar pgMainData = ViewBindings.findChildViewById(rootView, id);
      if (pgMainData == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textViewBlank;
      TextView textViewBlank = ViewBindings.findChildViewById(rootView, id);
      if (textViewBlank == null) {
        break missingId;
      }

      id = R.id.textViewBlank1;
      TextView textViewBlank1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBlank1 == null) {
        break missingId;
      }

      id = R.id.tgActivateTouchId;
      ToggleButton tgActivateTouchId = ViewBindings.findChildViewById(rootView, id);
      if (tgActivateTouchId == null) {
        break missingId;
      }

      id = R.id.tvActivateTouchIdTitle;
      TextView tvActivateTouchIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateTouchIdTitle == null) {
        break missingId;
      }

      id = R.id.tvBlockUnblock;
      TextView tvBlockUnblock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockUnblock == null) {
        break missingId;
      }

      id = R.id.tvChangePass;
      TextView tvChangePass = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePass == null) {
        break missingId;
      }

      id = R.id.tvCodeWord;
      TextView tvCodeWord = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeWord == null) {
        break missingId;
      }

      id = R.id.tvContractTitle;
      TextView tvContractTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContractTitle == null) {
        break missingId;
      }

      id = R.id.tvContractValue;
      TextView tvContractValue = ViewBindings.findChildViewById(rootView, id);
      if (tvContractValue == null) {
        break missingId;
      }

      id = R.id.tvDecoration;
      TextView tvDecoration = ViewBindings.findChildViewById(rootView, id);
      if (tvDecoration == null) {
        break missingId;
      }

      id = R.id.tvDeleteAccount;
      TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tvExit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvExitFromAll;
      TextView tvExitFromAll = ViewBindings.findChildViewById(rootView, id);
      if (tvExitFromAll == null) {
        break missingId;
      }

      id = R.id.tv_info_text;
      MaterialTextView tvInfoText = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoText == null) {
        break missingId;
      }

      id = R.id.tvLcNumberTitle;
      TextView tvLcNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLcNumberTitle == null) {
        break missingId;
      }

      id = R.id.tvLcNumberValue;
      TextView tvLcNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLcNumberValue == null) {
        break missingId;
      }

      id = R.id.tv_login_by_qr;
      TextView tvLoginByQr = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginByQr == null) {
        break missingId;
      }

      id = R.id.tv_login_settings;
      TextView tvLoginSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginSettings == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhoneTitle;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tvPhoneValue;
      TextView tvPhoneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneValue == null) {
        break missingId;
      }

      id = R.id.tvRegionTitle;
      TextView tvRegionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionTitle == null) {
        break missingId;
      }

      id = R.id.tvRegionValue;
      TextView tvRegionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionValue == null) {
        break missingId;
      }

      id = R.id.tvSettingsPinCode;
      TextView tvSettingsPinCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsPinCode == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_update_data;
      MaterialTextView tvUpdateData = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateData == null) {
        break missingId;
      }

      id = R.id.viewBlockUnblockPass;
      LinearLayout viewBlockUnblockPass = ViewBindings.findChildViewById(rootView, id);
      if (viewBlockUnblockPass == null) {
        break missingId;
      }

      id = R.id.viewChangePass;
      LinearLayout viewChangePass = ViewBindings.findChildViewById(rootView, id);
      if (viewChangePass == null) {
        break missingId;
      }

      id = R.id.viewCodeWord;
      LinearLayout viewCodeWord = ViewBindings.findChildViewById(rootView, id);
      if (viewCodeWord == null) {
        break missingId;
      }

      id = R.id.viewContract;
      LinearLayout viewContract = ViewBindings.findChildViewById(rootView, id);
      if (viewContract == null) {
        break missingId;
      }

      id = R.id.viewDeleteAccount;
      LinearLayout viewDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (viewDeleteAccount == null) {
        break missingId;
      }

      id = R.id.viewExit;
      LinearLayout viewExit = ViewBindings.findChildViewById(rootView, id);
      if (viewExit == null) {
        break missingId;
      }

      id = R.id.viewExitFromAll;
      LinearLayout viewExitFromAll = ViewBindings.findChildViewById(rootView, id);
      if (viewExitFromAll == null) {
        break missingId;
      }

      id = R.id.viewForBlank;
      View viewForBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewForBlank == null) {
        break missingId;
      }

      id = R.id.viewLcNumber;
      LinearLayout viewLcNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewLcNumber == null) {
        break missingId;
      }

      id = R.id.viewPhone;
      LinearLayout viewPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewPhone == null) {
        break missingId;
      }

      id = R.id.viewRegion;
      LinearLayout viewRegion = ViewBindings.findChildViewById(rootView, id);
      if (viewRegion == null) {
        break missingId;
      }

      id = R.id.viewSettingsDecoration;
      LinearLayout viewSettingsDecoration = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsDecoration == null) {
        break missingId;
      }

      id = R.id.view_settings_login;
      LinearLayout viewSettingsLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsLogin == null) {
        break missingId;
      }

      id = R.id.viewSettingsPinCode;
      LinearLayout viewSettingsPinCode = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsPinCode == null) {
        break missingId;
      }

      id = R.id.view_settings_qr;
      LinearLayout viewSettingsQr = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsQr == null) {
        break missingId;
      }

      id = R.id.vpn_settings_section;
      // As with noInternetView, only existence is tested on the raw View before it is wrapped in
      // its own binding.
      View vpnSettingsSection = ViewBindings.findChildViewById(rootView, id);
      if (vpnSettingsSection == null) {
        break missingId;
      }
      // Created before vpn_settings_section_container is looked up, so a problem inside this
      // section is reported ahead of a missing container.
      InfoCardItemBinding binding_vpnSettingsSection = InfoCardItemBinding.bind(vpnSettingsSection);

      id = R.id.vpn_settings_section_container;
      // The last lookup. If it fails, id still equals R.id.vpn_settings_section_container when the
      // error message is built.
      FrameLayout vpnSettingsSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpnSettingsSectionContainer == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast of rootView to FrameLayout
      // happens last, so a root of another class passes all id checks and then throws
      // ClassCastException here. The two nested bindings are passed in place of their raw views.
      return new FragmentSettingsBinding((FrameLayout) rootView, btnUpdate, btnWhyUpdatePassportData,
          cvGosuslugi, ivGosuslugi, ivLight, linearLayout, linearLayoutBlank, linearLayoutBlank1,
          llFingerprintOn, llGosuslugi, llReason, mainDataHolder, binding_noInternetView, pgMainData,
          textView14, textViewBlank, textViewBlank1, tgActivateTouchId, tvActivateTouchIdTitle,
          tvBlockUnblock, tvChangePass, tvCodeWord, tvContractTitle, tvContractValue, tvDecoration,
          tvDeleteAccount, tvExit, tvExitFromAll, tvInfoText, tvLcNumberTitle, tvLcNumberValue,
          tvLoginByQr, tvLoginSettings, tvName, tvPhoneTitle, tvPhoneValue, tvRegionTitle,
          tvRegionValue, tvSettingsPinCode, tvStatus, tvUpdateData, viewBlockUnblockPass,
          viewChangePass, viewCodeWord, viewContract, viewDeleteAccount, viewExit, viewExitFromAll,
          viewForBlank, viewLcNumber, viewPhone, viewRegion, viewSettingsDecoration,
          viewSettingsLogin, viewSettingsPinCode, viewSettingsQr, binding_vpnSettingsSection,
          vpnSettingsSectionContainer);
    }
    // Reached only through a break, so id holds the first missing view. getResourceName turns it
    // into a full name of the form package:type/entry. For example, if btn_update is present but
    // btn_why_update_passport_data is absent, the second check breaks and the name ends in
    // id/btn_why_update_passport_data.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and of both inflate overloads receive
    // it without any throws clause. getResourceName either returns a name or throws, so concat
    // always receives a non-null argument here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
