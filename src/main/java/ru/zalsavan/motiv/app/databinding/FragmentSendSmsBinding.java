/*
 * Binds the fragment_send_sms layout, whose root is a ConstraintLayout, to six typed fields: a
 * button, a phone input and its layout, two guidelines and a toolbar. Both inflate overloads end
 * in bind, which finds each view in order and either returns the binding or throws naming the
 * first missing id.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.zalsavan.motiv.app.R;

public final class FragmentSendSmsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonGetPass;

  @NonNull
  public final TextInputEditText etSendSMSPhone;

  /**
   * Guidelines are bound like other views, so the layout must keep both guideline ids or bind
   * fails.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextInputLayout layoutTextInputSendSMSPhone;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that only bind, after its checks, creates instances.
   */
  private FragmentSendSmsBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonGetPass,
      @NonNull TextInputEditText etSendSMSPhone, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull TextInputLayout layoutTextInputSendSMSPhone,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonGetPass = buttonGetPass;
    this.etSendSMSPhone = etSendSMSPhone;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.layoutTextInputSendSMSPhone = layoutTextInputSendSMSPhone;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and done by hand below, so bind gets the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_send_sms, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendSmsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, id holds its resource id.
    int id;
    // A break from this block skips the return and reaches the throw, with id set to the lookup
    // that failed.
    missingId: {
      // id is set before every lookup, so if buttonGetPass is present but etSendSMSPhone is not,
      // the message names etSendSMSPhone.
      id = R.id.buttonGetPass;
      Button buttonGetPass = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetPass == null) {
        break missingId;
      }

      id = R.id.etSendSMSPhone;
      TextInputEditText etSendSMSPhone = ViewBindings.findChildViewById(rootView, id);
      if (etSendSMSPhone == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.layoutTextInputSendSMSPhone;
      TextInputLayout layoutTextInputSendSMSPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextInputSendSMSPhone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new FragmentSendSmsBinding((ConstraintLayout) rootView, buttonGetPass, etSendSMSPhone,
          guideline, guideline2, layoutTextInputSendSMSPhone, toolbar);
    }
    // Turns the id into its readable package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
