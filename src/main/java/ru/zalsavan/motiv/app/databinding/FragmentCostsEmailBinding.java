/*
 * Holds typed references to the views of the fragment_costs_email layout, found by id, so calling
 * code uses fields rather than lookups. inflate creates the layout and passes its root to bind,
 * and bind can also be called on a root inflated elsewhere. bind checks each id in a fixed order
 * and throws with the first absent one, so an instance is never built with a missing field.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.zalsavan.motiv.app.R;

/**
 * Built only through bind. All fields belong to the tree whose root getRoot returns.
 */
public final class FragmentCostsEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final TextView costsService;

  @NonNull
  public final TextInputEditText etEnterEmail;

  /**
   * A ConstraintLayout Group references other views rather than holding them as children, and sets
   * their visibility as one. bind requires it to exist like any other view.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final Guideline guideline16;

  @NonNull
  public final Guideline guideline17;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextInputLayout layoutTextInputEnterEmail;

  /**
   * A nested binding, not a View. The contents of the noInternetView subtree are reached through
   * this object.
   */
  @NonNull
  public final NoInternetLayoutBinding noInternetView;

  @NonNull
  public final ProgressBar pgCostEmail;

  @NonNull
  public final View subLine;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final LinearLayout viewCalendar;

  /**
   * Stores the arguments unchanged. bind has already ensured none of them is null.
   */
  private FragmentCostsEmailBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSend,
      @NonNull TextView costsService, @NonNull TextInputEditText etEnterEmail, @NonNull Group group,
      @NonNull Guideline guideline16, @NonNull Guideline guideline17, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull TextInputLayout layoutTextInputEnterEmail,
      @NonNull NoInternetLayoutBinding noInternetView, @NonNull ProgressBar pgCostEmail,
      @NonNull View subLine, @NonNull TextView textView7, @NonNull TextView tvPeriod,
      @NonNull TextView tvPhoneNumber, @NonNull LinearLayout viewCalendar) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.costsService = costsService;
    this.etEnterEmail = etEnterEmail;
    this.group = group;
    this.guideline16 = guideline16;
    this.guideline17 = guideline17;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.layoutTextInputEnterEmail = layoutTextInputEnterEmail;
    this.noInternetView = noInternetView;
    this.pgCostEmail = pgCostEmail;
    this.subLine = subLine;
    this.textView7 = textView7;
    this.tvPeriod = tvPeriod;
    this.tvPhoneNumber = tvPhoneNumber;
    this.viewCalendar = viewCalendar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCostsEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, since the attach step calls
   * parent.addView.
   */
  @NonNull
  public static FragmentCostsEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the root of this layout, not the parent, is returned and
    // handed to bind.
    View root = inflater.inflate(R.layout.fragment_costs_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCostsEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookup order decides which id is reported. With both tvPeriod and viewCalendar absent, id
    // still holds tvPeriod's value when the block is left, so the message names tvPeriod.
    missingId: {
      id = R.id.btnSend;
      // A view of a different class under this id fails here with ClassCastException, because the
      // generic result is cast on assignment.
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.costs_service;
      TextView costsService = ViewBindings.findChildViewById(rootView, id);
      if (costsService == null) {
        break missingId;
      }

      id = R.id.etEnterEmail;
      TextInputEditText etEnterEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEnterEmail == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.guideline16;
      Guideline guideline16 = ViewBindings.findChildViewById(rootView, id);
      if (guideline16 == null) {
        break missingId;
      }

      id = R.id.guideline17;
      Guideline guideline17 = ViewBindings.findChildViewById(rootView, id);
      if (guideline17 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.layoutTextInputEnterEmail;
      TextInputLayout layoutTextInputEnterEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextInputEnterEmail == null) {
        break missingId;
      }

      id = R.id.noInternetView;
      View noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }
      // The found subtree goes to NoInternetLayoutBinding.bind, and the resulting object, not the
      // View, is what the constructor receives.
      NoInternetLayoutBinding binding_noInternetView = NoInternetLayoutBinding.bind(noInternetView);

      id = R.id.pgCostEmail;
      ProgressBar pgCostEmail = ViewBindings.findChildViewById(rootView, id);
      if (pgCostEmail == null) {
        break missingId;
      }

      id = R.id.subLine;
      View subLine = ViewBindings.findChildViewById(rootView, id);
      if (subLine == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.viewCalendar;
      LinearLayout viewCalendar = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendar == null) {
        break missingId;
      }

      // The root is cast without any id check, so a root that is not a ConstraintLayout fails here
      // with ClassCastException. Arguments must follow the constructor's order, since swapping
      // same-typed neighbours such as guideline16 and guideline17 would still compile.
      return new FragmentCostsEmailBinding((ConstraintLayout) rootView, btnSend, costsService,
          etEnterEmail, group, guideline16, guideline17, imageView4, imageView5,
          layoutTextInputEnterEmail, binding_noInternetView, pgCostEmail, subLine, textView7,
          tvPeriod, tvPhoneNumber, viewCalendar);
    }
    // Turns the numeric id of the first missing view into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the failure as NullPointerException carrying that name, and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
