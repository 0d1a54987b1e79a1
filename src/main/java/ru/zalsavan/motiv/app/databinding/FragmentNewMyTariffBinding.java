/*
 * Binds the fragment_new_my_tariff layout, whose root is a SwipeRefreshLayout, to forty-five typed
 * public fields. Both inflate methods inflate the layout resource and hand it to bind, which looks
 * up forty-four children by id in a fixed order and takes the remaining field, swipeRefresh, from
 * the root itself. A lookup that returns null ends bind with a NullPointerException naming that
 * id, and a view of the wrong class fails with ClassCastException, so a returned binding always
 * has every field filled. The private constructor only stores what bind found, and getRoot hands
 * back the root for the caller to display.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;
import ru.zalsavan.motiv.app.utils.StepsView;

public final class FragmentNewMyTariffBinding implements ViewBinding {
  /**
   * Holds the same object as swipeRefresh, because bind casts the one root view for both
   * constructor arguments.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Bound from the id button_loader; this field, loaderBackground and loaderProgress use camelCase
   * names for snake_case ids, so searching the layout for the field name will not find them.
   */
  @NonNull
  public final ProgressBar buttonLoader;

  @NonNull
  public final Button buttonTotalDynamic;

  @NonNull
  public final ConstraintLayout clTotalCost;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText etTotal;

  @NonNull
  public final EditText etTotalGb;

  @NonNull
  public final EditText etTotalMinute;

  /**
   * StepsView is the app's own view class from its utils package; the view under gbStepsView must
   * be of that class or bind fails when assigning it.
   */
  @NonNull
  public final StepsView gbStepsView;

  /**
   * groupOffer and loader are ConstraintLayout Group helpers; they are found by id like ordinary
   * views, and a Group can set the visibility of the views it references.
   */
  @NonNull
  public final Group groupOffer;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivHelpTriangle;

  @NonNull
  public final ImageView ivIconLock;

  @NonNull
  public final LinearLayout llContainerGb;

  @NonNull
  public final LinearLayout llContainerMinute;

  @NonNull
  public final LinearLayout llOffer;

  @NonNull
  public final LinearLayout llOfferButtons;

  /**
   * Typed as plain View, like loaderBackground, so only View methods are available on it without a
   * further cast.
   */
  @NonNull
  public final View llOfferButtonsSeparator;

  @NonNull
  public final Group loader;

  @NonNull
  public final View loaderBackground;

  @NonNull
  public final ProgressBar loaderProgress;

  @NonNull
  public final StepsView minStepsView;

  @NonNull
  public final TextView offerAccept;

  @NonNull
  public final TextView offerReject;

  @NonNull
  public final RelativeLayout rlGb;

  @NonNull
  public final RelativeLayout rlMinute;

  /**
   * The four RecyclerViews are only located here; no adapter or layout manager is set on them by
   * this binding.
   */
  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvExpandableOptions;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final RecyclerView rvSmsPack;

  /**
   * Typed as AppCompatSeekBar, so a plain SeekBar under this id would fail the cast in bind; the
   * same holds for sbMinute.
   */
  @NonNull
  public final AppCompatSeekBar sbGb;

  @NonNull
  public final AppCompatSeekBar sbMinute;

  @NonNull
  public final NestedScrollView scroll;

  /**
   * Not found by a child lookup: bind fills it with the root itself, so it is always the instance
   * getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvConnectAdditionalServices;

  @NonNull
  public final TextView tvDataInscription;

  @NonNull
  public final TextView tvErrorCost;

  @NonNull
  public final TextView tvMinutesInscription;

  @NonNull
  public final TextView tvOfferName;

  @NonNull
  public final TextView tvStateLock;

  @NonNull
  public final TextView tvTotalCostText;

  @NonNull
  public final TextView tvTotalCostTextSecond;

  @NonNull
  public final TextView tvTotalGb;

  @NonNull
  public final TextView tvTotalGbSecond;

  @NonNull
  public final TextView tvTotalTextMinute;

  @NonNull
  public final TextView tvTotalTextMinuteSecond;

  /**
   * Only bind calls this constructor, and arguments match parameters purely by position. Many
   * parameters share a type, for example the last twelve are all TextView, so a swapped pair there
   * would still compile and bind the wrong view to a field.
   */
  private FragmentNewMyTariffBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ProgressBar buttonLoader, @NonNull Button buttonTotalDynamic,
      @NonNull ConstraintLayout clTotalCost, @NonNull ConstraintLayout container,
      @NonNull EditText etTotal, @NonNull EditText etTotalGb, @NonNull EditText etTotalMinute,
      @NonNull StepsView gbStepsView, @NonNull Group groupOffer, @NonNull ImageView ivHelp,
      @NonNull ImageView ivHelpTriangle, @NonNull ImageView ivIconLock,
      @NonNull LinearLayout llContainerGb, @NonNull LinearLayout llContainerMinute,
      @NonNull LinearLayout llOffer, @NonNull LinearLayout llOfferButtons,
      @NonNull View llOfferButtonsSeparator, @NonNull Group loader,
      @NonNull View loaderBackground, @NonNull ProgressBar loaderProgress,
      @NonNull StepsView minStepsView, @NonNull TextView offerAccept,
      @NonNull TextView offerReject, @NonNull RelativeLayout rlGb,
      @NonNull RelativeLayout rlMinute, @NonNull RecyclerView rvCategory,
      @NonNull RecyclerView rvExpandableOptions, @NonNull RecyclerView rvOptions,
      @NonNull RecyclerView rvSmsPack, @NonNull AppCompatSeekBar sbGb,
      @NonNull AppCompatSeekBar sbMinute, @NonNull NestedScrollView scroll,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvConnectAdditionalServices,
      @NonNull TextView tvDataInscription, @NonNull TextView tvErrorCost,
      @NonNull TextView tvMinutesInscription, @NonNull TextView tvOfferName,
      @NonNull TextView tvStateLock, @NonNull TextView tvTotalCostText,
      @NonNull TextView tvTotalCostTextSecond, @NonNull TextView tvTotalGb,
      @NonNull TextView tvTotalGbSecond, @NonNull TextView tvTotalTextMinute,
      @NonNull TextView tvTotalTextMinuteSecond) {
    this.rootView = rootView;
    this.buttonLoader = buttonLoader;
    this.buttonTotalDynamic = buttonTotalDynamic;
    this.clTotalCost = clTotalCost;
    this.container = container;
    this.etTotal = etTotal;
    this.etTotalGb = etTotalGb;
    this.etTotalMinute = etTotalMinute;
    this.gbStepsView = gbStepsView;
    this.groupOffer = groupOffer;
    this.ivHelp = ivHelp;
    this.ivHelpTriangle = ivHelpTriangle;
    this.ivIconLock = ivIconLock;
    this.llContainerGb = llContainerGb;
    this.llContainerMinute = llContainerMinute;
    this.llOffer = llOffer;
    this.llOfferButtons = llOfferButtons;
    this.llOfferButtonsSeparator = llOfferButtonsSeparator;
    this.loader = loader;
    this.loaderBackground = loaderBackground;
    this.loaderProgress = loaderProgress;
    this.minStepsView = minStepsView;
    this.offerAccept = offerAccept;
    this.offerReject = offerReject;
    this.rlGb = rlGb;
    this.rlMinute = rlMinute;
    this.rvCategory = rvCategory;
    this.rvExpandableOptions = rvExpandableOptions;
    this.rvOptions = rvOptions;
    this.rvSmsPack = rvSmsPack;
    this.sbGb = sbGb;
    this.sbMinute = sbMinute;
    this.scroll = scroll;
    this.swipeRefresh = swipeRefresh;
    this.tvConnectAdditionalServices = tvConnectAdditionalServices;
    this.tvDataInscription = tvDataInscription;
    this.tvErrorCost = tvErrorCost;
    this.tvMinutesInscription = tvMinutesInscription;
    this.tvOfferName = tvOfferName;
    this.tvStateLock = tvStateLock;
    this.tvTotalCostText = tvTotalCostText;
    this.tvTotalCostTextSecond = tvTotalCostTextSecond;
    this.tvTotalGb = tvTotalGb;
    this.tvTotalGbSecond = tvTotalGbSecond;
    this.tvTotalTextMinute = tvTotalTextMinute;
    this.tvTotalTextMinuteSecond = tvTotalTextMinuteSecond;
  }

  /**
   * Returns the root SwipeRefreshLayout, the view the caller puts on screen; it is the same object
   * as swipeRefresh.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewMyTariffBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewMyTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; parent only provides layout parameters,
    // and the optional attach is a separate addView, which throws NullPointerException when parent
    // is null and the flag is true.
    View root = inflater.inflate(R.layout.fragment_new_my_tariff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewMyTariffBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The return at the end of this block is its only success exit. If, for example, every view up
    // to rlMinute is found but rvCategory is not, control breaks out with id equal to
    // R.id.rvCategory, and the views already found are dropped without building a binding.
    missingId: {
      // Lookups run in alphabetical order of the field names, and that order decides which id is
      // reported when several views are absent: the first one in this sequence wins.
      id = R.id.button_loader;
      ProgressBar buttonLoader = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoader == null) {
        break missingId;
      }

      id = R.id.buttonTotalDynamic;
      Button buttonTotalDynamic = ViewBindings.findChildViewById(rootView, id);
      if (buttonTotalDynamic == null) {
        break missingId;
      }

      id = R.id.clTotalCost;
      ConstraintLayout clTotalCost = ViewBindings.findChildViewById(rootView, id);
      if (clTotalCost == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.etTotal;
      EditText etTotal = ViewBindings.findChildViewById(rootView, id);
      if (etTotal == null) {
        break missingId;
      }

      id = R.id.etTotalGb;
      EditText etTotalGb = ViewBindings.findChildViewById(rootView, id);
      if (etTotalGb == null) {
        break missingId;
      }

      id = R.id.etTotalMinute;
      EditText etTotalMinute = ViewBindings.findChildViewById(rootView, id);
      if (etTotalMinute == null) {
        break missingId;
      }

      id = R.id.gbStepsView;
      // findChildViewById is generic, so assigning its result to a StepsView variable casts it; a
      // view of another class under this id throws ClassCastException here instead of breaking
      // out.
      StepsView gbStepsView = ViewBindings.findChildViewById(rootView, id);
      if (gbStepsView == null) {
        break missingId;
      }

      id = R.id.groupOffer;
      // A Group is a helper in the ConstraintLayout hierarchy rather than a drawn widget, but it
      // carries an id and is found the same way.
      Group groupOffer = ViewBindings.findChildViewById(rootView, id);
      if (groupOffer == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ivHelpTriangle;
      ImageView ivHelpTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpTriangle == null) {
        break missingId;
      }

      id = R.id.ivIconLock;
      ImageView ivIconLock = ViewBindings.findChildViewById(rootView, id);
      if (ivIconLock == null) {
        break missingId;
      }

      id = R.id.llContainerGb;
      LinearLayout llContainerGb = ViewBindings.findChildViewById(rootView, id);
      if (llContainerGb == null) {
        break missingId;
      }

      id = R.id.llContainerMinute;
      LinearLayout llContainerMinute = ViewBindings.findChildViewById(rootView, id);
      if (llContainerMinute == null) {
        break missingId;
      }

      id = R.id.llOffer;
      LinearLayout llOffer = ViewBindings.findChildViewById(rootView, id);
      if (llOffer == null) {
        break missingId;
      }

      id = R.id.llOfferButtons;
      LinearLayout llOfferButtons = ViewBindings.findChildViewById(rootView, id);
      if (llOfferButtons == null) {
        break missingId;
      }

      id = R.id.llOfferButtonsSeparator;
      // Assigned to a plain View, so any view class under llOfferButtonsSeparator passes; only a
      // missing id stops here.
      View llOfferButtonsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (llOfferButtonsSeparator == null) {
        break missingId;
      }

      id = R.id.loader;
      Group loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The resource id is loader_background while the field is loaderBackground, so an error from
      // this step names the snake_case id.
      id = R.id.loader_background;
      View loaderBackground = ViewBindings.findChildViewById(rootView, id);
      if (loaderBackground == null) {
        break missingId;
      }

      id = R.id.loader_progress;
      ProgressBar loaderProgress = ViewBindings.findChildViewById(rootView, id);
      if (loaderProgress == null) {
        break missingId;
      }

      id = R.id.minStepsView;
      StepsView minStepsView = ViewBindings.findChildViewById(rootView, id);
      if (minStepsView == null) {
        break missingId;
      }

      id = R.id.offerAccept;
      TextView offerAccept = ViewBindings.findChildViewById(rootView, id);
      if (offerAccept == null) {
        break missingId;
      }

      id = R.id.offerReject;
      TextView offerReject = ViewBindings.findChildViewById(rootView, id);
      if (offerReject == null) {
        break missingId;
      }

      id = R.id.rlGb;
      RelativeLayout rlGb = ViewBindings.findChildViewById(rootView, id);
      if (rlGb == null) {
        break missingId;
      }

      id = R.id.rlMinute;
      RelativeLayout rlMinute = ViewBindings.findChildViewById(rootView, id);
      if (rlMinute == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rvExpandableOptions;
      RecyclerView rvExpandableOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvExpandableOptions == null) {
        break missingId;
      }

      id = R.id.rvOptions;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.rvSmsPack;
      RecyclerView rvSmsPack = ViewBindings.findChildViewById(rootView, id);
      if (rvSmsPack == null) {
        break missingId;
      }

      id = R.id.sbGb;
      AppCompatSeekBar sbGb = ViewBindings.findChildViewById(rootView, id);
      if (sbGb == null) {
        break missingId;
      }

      id = R.id.sbMinute;
      AppCompatSeekBar sbMinute = ViewBindings.findChildViewById(rootView, id);
      if (sbMinute == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // The root is not searched for but cast directly, and this step has no null check; a root
      // that is not a SwipeRefreshLayout throws ClassCastException here, after all earlier lookups
      // have already passed.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      // All twelve TextView lookups below follow the same pattern; any one of them being absent
      // stops bind before the constructor runs.
      id = R.id.tvConnectAdditionalServices;
      TextView tvConnectAdditionalServices = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectAdditionalServices == null) {
        break missingId;
      }

      id = R.id.tvDataInscription;
      TextView tvDataInscription = ViewBindings.findChildViewById(rootView, id);
      if (tvDataInscription == null) {
        break missingId;
      }

      id = R.id.tvErrorCost;
      TextView tvErrorCost = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCost == null) {
        break missingId;
      }

      id = R.id.tvMinutesInscription;
      TextView tvMinutesInscription = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutesInscription == null) {
        break missingId;
      }

      id = R.id.tvOfferName;
      TextView tvOfferName = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferName == null) {
        break missingId;
      }

      id = R.id.tvStateLock;
      TextView tvStateLock = ViewBindings.findChildViewById(rootView, id);
      if (tvStateLock == null) {
        break missingId;
      }

      id = R.id.tvTotalCostText;
      TextView tvTotalCostText = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCostText == null) {
        break missingId;
      }

      id = R.id.tvTotalCostTextSecond;
      TextView tvTotalCostTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCostTextSecond == null) {
        break missingId;
      }

      id = R.id.tvTotalGb;
      TextView tvTotalGb = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalGb == null) {
        break missingId;
      }

      id = R.id.tvTotalGbSecond;
      TextView tvTotalGbSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalGbSecond == null) {
        break missingId;
      }

      id = R.id.tvTotalTextMinute;
      TextView tvTotalTextMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTextMinute == null) {
        break missingId;
      }

      id = R.id.tvTotalTextMinuteSecond;
      TextView tvTotalTextMinuteSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTextMinuteSecond == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter; the cast for swipeRefresh has
      // already checked its type, so this one cannot fail.
      return new FragmentNewMyTariffBinding((SwipeRefreshLayout) rootView, buttonLoader,
          buttonTotalDynamic, clTotalCost, container, etTotal, etTotalGb, etTotalMinute,
          gbStepsView, groupOffer, ivHelp, ivHelpTriangle, ivIconLock, llContainerGb,
          llContainerMinute, llOffer, llOfferButtons, llOfferButtonsSeparator, loader,
          loaderBackground, loaderProgress, minStepsView, offerAccept, offerReject, rlGb, rlMinute,
          rvCategory, rvExpandableOptions, rvOptions, rvSmsPack, sbGb, sbMinute, scroll,
          swipeRefresh, tvConnectAdditionalServices, tvDataInscription, tvErrorCost,
          tvMinutesInscription, tvOfferName, tvStateLock, tvTotalCostText, tvTotalCostTextSecond,
          tvTotalGb, tvTotalGbSecond, tvTotalTextMinute, tvTotalTextMinuteSecond);
    }
    // With, for example, only tvErrorCost absent, id still holds R.id.tvErrorCost and the message
    // ends in its resource name, such as ru.zalsavan.motiv.app:id/tvErrorCost; for the loader ids
    // the name shows the snake_case form, such as ru.zalsavan.motiv.app:id/loader_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
