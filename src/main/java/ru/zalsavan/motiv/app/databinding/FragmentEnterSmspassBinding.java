/*
 * Gives typed, final references to the root ConstraintLayout and eight descendant views of the
 * fragment_enter_smspass layout, so callers need no repeated findViewById calls. Either inflate
 * overload creates the view tree and passes its root to bind, which looks up every required id and
 * only then calls the private constructor. An existing tree can also be passed to bind directly.
 * Once built, the object never queries the tree again.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentEnterSmspassBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose ConstraintLayout return type lets callers
   * use layout methods without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonEnterSms;

  @NonNull
  public final TextInputEditText etEnterPassSms;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ConstraintLayout layoutEnterPassSms;

  @NonNull
  public final TextInputLayout layoutTextInputEnterPassSms;

  @NonNull
  public final TextView resendSmsTv;

  @NonNull
  public final TextView tvPhoneSmsSend;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentEnterSmspassBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonEnterSms, @NonNull TextInputEditText etEnterPassSms,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull ConstraintLayout layoutEnterPassSms,
      @NonNull TextInputLayout layoutTextInputEnterPassSms, @NonNull TextView resendSmsTv,
      @NonNull TextView tvPhoneSmsSend) {
    this.rootView = rootView;
    this.buttonEnterSms = buttonEnterSms;
    this.etEnterPassSms = etEnterPassSms;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.layoutEnterPassSms = layoutEnterPassSms;
    this.layoutTextInputEnterPassSms = layoutTextInputEnterPassSms;
    this.resendSmsTv = resendSmsTv;
    this.tvPhoneSmsSend = tvPhoneSmsSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterSmspassBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and never attaches, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterSmspassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false while parent is still passed, so the parent only supplies
    // layout parameters and the method can return the binding instead of the parent.
    View root = inflater.inflate(R.layout.fragment_enter_smspass, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterSmspassBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked in this fixed order, so when several views are missing only the first one,
      // starting with buttonEnterSms, is reported.
      id = R.id.buttonEnterSms;
      Button buttonEnterSms = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnterSms == null) {
        break missingId;
      }

      id = R.id.etEnterPassSms;
      TextInputEditText etEnterPassSms = ViewBindings.findChildViewById(rootView, id);
      if (etEnterPassSms == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.layoutEnterPassSms;
      ConstraintLayout layoutEnterPassSms = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnterPassSms == null) {
        break missingId;
      }

      id = R.id.layoutTextInputEnterPassSms;
      TextInputLayout layoutTextInputEnterPassSms = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextInputEnterPassSms == null) {
        break missingId;
      }

      id = R.id.resendSmsTv;
      TextView resendSmsTv = ViewBindings.findChildViewById(rootView, id);
      if (resendSmsTv == null) {
        break missingId;
      }

      id = R.id.tvPhoneSmsSend;
      TextView tvPhoneSmsSend = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneSmsSend == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout; any other root type throws
      // ClassCastException even after every child was found.
      return new FragmentEnterSmspassBinding((ConstraintLayout) rootView, buttonEnterSms,
          etEnterPassSms, guideline3, guideline4, layoutEnterPassSms, layoutTextInputEnterPassSms,
          resendSmsTv, tvPhoneSmsSend);
    }
    // Reached only through break; id still holds the failed lookup, and its resource name, in the
    // form package:id/entry, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
