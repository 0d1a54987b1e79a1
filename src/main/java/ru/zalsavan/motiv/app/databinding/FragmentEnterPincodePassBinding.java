/*
 * Binds the views of the fragment_enter_pincode_pass layout to typed final fields; its root is a
 * ConstraintLayout with a code input field inside a TextInputLayout, a confirm button, a loading
 * indicator, two text views and two guidelines. Both inflate methods inflate a root that is not
 * yet attached and pass it to bind. bind looks up the eight ids in declaration order and builds
 * the object only if all are found.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentEnterPincodePassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAuthEnterSms;

  @NonNull
  public final TextInputEditText etEnterPassSms;

  /**
   * Guidelines are checked like any other view, so removing one from the layout makes bind fail
   * even though it holds no content.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  /**
   * Looked up separately from etEnterPassSms; bind does not check that the edit text is this
   * layout's child.
   */
  @NonNull
  public final TextInputLayout layoutTextInputEnterPassSms;

  @NonNull
  public final ProgressBar pgLoading;

  @NonNull
  public final TextView resendSmsTv;

  @NonNull
  public final TextView tvPhoneSmsSend;

  /**
   * Private; only bind constructs it, after all eight lookups have succeeded.
   */
  private FragmentEnterPincodePassBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAuthEnterSms, @NonNull TextInputEditText etEnterPassSms,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull TextInputLayout layoutTextInputEnterPassSms, @NonNull ProgressBar pgLoading,
      @NonNull TextView resendSmsTv, @NonNull TextView tvPhoneSmsSend) {
    this.rootView = rootView;
    this.buttonAuthEnterSms = buttonAuthEnterSms;
    this.etEnterPassSms = etEnterPassSms;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.layoutTextInputEnterPassSms = layoutTextInputEnterPassSms;
    this.pgLoading = pgLoading;
    this.resendSmsTv = resendSmsTv;
    this.tvPhoneSmsSend = tvPhoneSmsSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterPincodePassBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterPincodePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_enter_pincode_pass, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, or ClassCastException if rootView is
   * not a ConstraintLayout.
   */
  @NonNull
  public static FragmentEnterPincodePassBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Each null result breaks here with id still set; for example, if buttonAuthEnterSms and
    // etEnterPassSms are found but guideline3 is not, id is R.id.guideline3 and the five later
    // lookups are skipped.
    missingId: {
      id = R.id.buttonAuthEnterSms;
      Button buttonAuthEnterSms = ViewBindings.findChildViewById(rootView, id);
      if (buttonAuthEnterSms == null) {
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

      id = R.id.layoutTextInputEnterPassSms;
      TextInputLayout layoutTextInputEnterPassSms = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextInputEnterPassSms == null) {
        break missingId;
      }

      id = R.id.pgLoading;
      ProgressBar pgLoading = ViewBindings.findChildViewById(rootView, id);
      if (pgLoading == null) {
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

      return new FragmentEnterPincodePassBinding((ConstraintLayout) rootView, buttonAuthEnterSms,
          etEnterPassSms, guideline3, guideline4, layoutTextInputEnterPassSms, pgLoading,
          resendSmsTv, tvPhoneSmsSend);
    }
    // Resource name of the failed id, used so the exception message names the view instead of a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
