/*
 * Binds the views of the layout R.layout.fragment_change_tariff to typed final fields, so callers
 * reach each view without repeated lookups. Either inflate overload builds the view tree,
 * optionally adds it to a parent, and passes the root to bind. bind finds each required child by
 * ID, wraps the included no-internet layout in its own binding, and hands everything to the
 * private constructor. An instance therefore exists only when every required view was found;
 * otherwise bind throws and names the first missing ID. The layout's root must be a FrameLayout,
 * and getRoot returns it.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.zalsavan.motiv.app.R;

/**
 * Every field is final and set once in the private constructor, so a binding never changes which
 * views it points to after bind returns.
 */
public final class FragmentChangeTariffBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the inflated root to FrameLayout, so a
   * layout with another root type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout addDataView;

  @NonNull
  public final LinearLayout addHolder;

  @NonNull
  public final LinearLayout addSMSView;

  @NonNull
  public final LinearLayout addVoiceView;

  @NonNull
  public final ImageButton btnInfoAboutTariff;

  @NonNull
  public final TextView createOwnTariff;

  @NonNull
  public final MaterialCardView currentTariffView;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivSMS;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ConstraintLayout labelCreateOwnTariff;

  @NonNull
  public final ConstraintLayout llTariffName;

  @NonNull
  public final ConstraintLayout mainDataView;

  /**
   * Holds a nested binding for the included layout rather than the raw View;
   * NoInternetLayoutBinding.bind creates it during this class's bind.
   */
  @NonNull
  public final NoInternetLayoutBinding noInternetView;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView tariffsList;

  @NonNull
  public final TextView tvAddData;

  @NonNull
  public final TextView tvAddSMS;

  @NonNull
  public final TextView tvAddVoice;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMyTariff;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Typed as a plain View, so any kind of view carrying this ID is accepted.
   */
  @NonNull
  public final View view2;

  /**
   * Private, so instances come only from bind, which passes a view for each parameter only after
   * checking that its lookup was not null.
   */
  private FragmentChangeTariffBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout addDataView, @NonNull LinearLayout addHolder,
      @NonNull LinearLayout addSMSView, @NonNull LinearLayout addVoiceView,
      @NonNull ImageButton btnInfoAboutTariff, @NonNull TextView createOwnTariff,
      @NonNull MaterialCardView currentTariffView, @NonNull TextView descriptionLabel,
      @NonNull ImageView imageView11, @NonNull ImageView imageView9, @NonNull ImageView ivNew,
      @NonNull ImageView ivSMS, @NonNull ImageView ivVoice,
      @NonNull ConstraintLayout labelCreateOwnTariff, @NonNull ConstraintLayout llTariffName,
      @NonNull ConstraintLayout mainDataView, @NonNull NoInternetLayoutBinding noInternetView,
      @NonNull ProgressBar pb, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull RecyclerView tariffsList, @NonNull TextView tvAddData, @NonNull TextView tvAddSMS,
      @NonNull TextView tvAddVoice, @NonNull TextView tvDescription, @NonNull TextView tvMyTariff,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull View view2) {
    this.rootView = rootView;
    this.addDataView = addDataView;
    this.addHolder = addHolder;
    this.addSMSView = addSMSView;
    this.addVoiceView = addVoiceView;
    this.btnInfoAboutTariff = btnInfoAboutTariff;
    this.createOwnTariff = createOwnTariff;
    this.currentTariffView = currentTariffView;
    this.descriptionLabel = descriptionLabel;
    this.imageView11 = imageView11;
    this.imageView9 = imageView9;
    this.ivNew = ivNew;
    this.ivSMS = ivSMS;
    this.ivVoice = ivVoice;
    this.labelCreateOwnTariff = labelCreateOwnTariff;
    this.llTariffName = llTariffName;
    this.mainDataView = mainDataView;
    this.noInternetView = noInternetView;
    this.pb = pb;
    this.swipeRefresh = swipeRefresh;
    this.tariffsList = tariffsList;
    this.tvAddData = tvAddData;
    this.tvAddSMS = tvAddSMS;
    this.tvAddVoice = tvAddVoice;
    this.tvDescription = tvDescription;
    this.tvMyTariff = tvMyTariff;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // This is the same view that was passed to bind; inflate leaves it detached unless
    // attachToParent was true.
    return rootView;
  }

  @NonNull
  public static FragmentChangeTariffBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from the
    // parent without adding the view. When attachToRoot is false the inflater returns the layout's
    // own root, not the parent, so bind always receives the view it expects.
    View root = inflater.inflate(R.layout.fragment_change_tariff, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by ID in a fixed order and stops at the first one that is absent.
   */
  @NonNull
  public static FragmentChangeTariffBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every lookup one shared failure exit. A failed lookup breaks out to
    // the error code after the block, while success returns from inside it, so the code after the
    // block runs only on failure.
    missingId: {
      // id is reassigned before each lookup, so on a break it still holds the ID that was not
      // found. For example, if addDataView is present but addHolder is missing, the break leaves
      // id equal to R.id.addHolder, and the message names that resource.
      id = R.id.addDataView;
      // findChildViewById searches the descendants of rootView and returns null when no view with
      // this ID exists there.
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

      id = R.id.btn_info_about_tariff;
      ImageButton btnInfoAboutTariff = ViewBindings.findChildViewById(rootView, id);
      if (btnInfoAboutTariff == null) {
        break missingId;
      }

      id = R.id.create_own_tariff;
      TextView createOwnTariff = ViewBindings.findChildViewById(rootView, id);
      if (createOwnTariff == null) {
        break missingId;
      }

      id = R.id.currentTariffView;
      MaterialCardView currentTariffView = ViewBindings.findChildViewById(rootView, id);
      if (currentTariffView == null) {
        break missingId;
      }

      id = R.id.description_label;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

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

      id = R.id.label_create_own_tariff;
      ConstraintLayout labelCreateOwnTariff = ViewBindings.findChildViewById(rootView, id);
      if (labelCreateOwnTariff == null) {
        break missingId;
      }

      id = R.id.ll_tariff_name;
      ConstraintLayout llTariffName = ViewBindings.findChildViewById(rootView, id);
      if (llTariffName == null) {
        break missingId;
      }

      id = R.id.mainDataView;
      ConstraintLayout mainDataView = ViewBindings.findChildViewById(rootView, id);
      if (mainDataView == null) {
        break missingId;
      }

      id = R.id.noInternetView;
      // The included layout is found first as a plain View, and only then wrapped in its own
      // binding.
      View noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }
      // The nested bind runs before pb and the later views are looked up, so any exception it
      // raises comes from here, ahead of those checks.
      NoInternetLayoutBinding binding_noInternetView = NoInternetLayoutBinding.bind(noInternetView);

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tariffs_list;
      RecyclerView tariffsList = ViewBindings.findChildViewById(rootView, id);
      if (tariffsList == null) {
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

      id = R.id.tvMyTariff;
      TextView tvMyTariff = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTariff == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, and the argument order must match the
      // constructor's parameter order exactly.
      return new FragmentChangeTariffBinding((FrameLayout) rootView, addDataView, addHolder,
          addSMSView, addVoiceView, btnInfoAboutTariff, createOwnTariff, currentTariffView,
          descriptionLabel, imageView11, imageView9, ivNew, ivSMS, ivVoice, labelCreateOwnTariff,
          llTariffName, mainDataView, binding_noInternetView, pb, swipeRefresh, tariffsList,
          tvAddData, tvAddSMS, tvAddVoice, tvDescription, tvMyTariff, tvName, tvPrice, view2);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, which keeps its @NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
