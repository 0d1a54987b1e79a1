/*
 * Binds the fragment_login layout: a ConstraintLayout root plus fourteen descendant views,
 * including a button, two TextInputEditText fields, two TextInputLayouts, an image, two
 * guidelines, two inner ConstraintLayouts, a progress bar, a NestedScrollView and two TextViews.
 * inflate creates the tree and delegates to bind. bind checks each id in a fixed order and calls
 * the private constructor only once all fourteen are found. A missing id stops the lookup at once
 * and is turned into a NullPointerException message.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.zalsavan.motiv.app.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAuth;

  @NonNull
  public final TextInputEditText etLoginPhone;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextInputLayout layoutTextInput;

  @NonNull
  public final TextInputLayout layoutTextInputPhone;

  @NonNull
  public final Guideline leftVerticalGuideline;

  @NonNull
  public final ConstraintLayout loading;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final ProgressBar pbLogin;

  @NonNull
  public final Guideline rightVerticalGuideline;

  /**
   * A NestedScrollView below the root; unlike in fragment_get_notifications it is not the root, so
   * getRoot still returns the ConstraintLayout.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAuthErr;

  @NonNull
  public final TextView tvSendSms;

  /**
   * Fifteen parameters in field order. The call in bind must match them exactly, because
   * neighbours such as etLoginPhone and etPassword share a type and a swap would still compile.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonAuth,
      @NonNull TextInputEditText etLoginPhone, @NonNull TextInputEditText etPassword,
      @NonNull ImageView imageView, @NonNull TextInputLayout layoutTextInput,
      @NonNull TextInputLayout layoutTextInputPhone, @NonNull Guideline leftVerticalGuideline,
      @NonNull ConstraintLayout loading, @NonNull ConstraintLayout mainView,
      @NonNull ProgressBar pbLogin, @NonNull Guideline rightVerticalGuideline,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvAuthErr,
      @NonNull TextView tvSendSms) {
    this.rootView = rootView;
    this.buttonAuth = buttonAuth;
    this.etLoginPhone = etLoginPhone;
    this.etPassword = etPassword;
    this.imageView = imageView;
    this.layoutTextInput = layoutTextInput;
    this.layoutTextInputPhone = layoutTextInputPhone;
    this.leftVerticalGuideline = leftVerticalGuideline;
    this.loading = loading;
    this.mainView = mainView;
    this.pbLogin = pbLogin;
    this.rightVerticalGuideline = rightVerticalGuideline;
    this.scrollView = scrollView;
    this.tvAuthErr = tvAuthErr;
    this.tvSendSms = tvSendSms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached; the caller adds getRoot() to its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the binding, not the parent, is returned; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run top to bottom, so if both buttonAuth and tvSendSms are missing, the message
      // names buttonAuth.
      id = R.id.buttonAuth;
      Button buttonAuth = ViewBindings.findChildViewById(rootView, id);
      if (buttonAuth == null) {
        break missingId;
      }

      id = R.id.etLoginPhone;
      TextInputEditText etLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPhone == null) {
        break missingId;
      }

      // etPassword has the same type as etLoginPhone, so only the distinct id keeps the two fields
      // apart.
      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layoutTextInput;
      TextInputLayout layoutTextInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextInput == null) {
        break missingId;
      }

      id = R.id.layoutTextInputPhone;
      TextInputLayout layoutTextInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextInputPhone == null) {
        break missingId;
      }

      // The resource id is written in snake_case while the field is camelCase, so the field name
      // need not equal the id text.
      id = R.id.left_vertical_guideline;
      Guideline leftVerticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftVerticalGuideline == null) {
        break missingId;
      }

      id = R.id.loading;
      ConstraintLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mainView;
      ConstraintLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.pbLogin;
      ProgressBar pbLogin = ViewBindings.findChildViewById(rootView, id);
      if (pbLogin == null) {
        break missingId;
      }

      id = R.id.right_vertical_guideline;
      Guideline rightVerticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightVerticalGuideline == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAuthErr;
      TextView tvAuthErr = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthErr == null) {
        break missingId;
      }

      id = R.id.tvSendSms;
      TextView tvSendSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSms == null) {
        break missingId;
      }

      // The argument order mirrors the constructor, and the root cast requires a ConstraintLayout.
      return new FragmentLoginBinding((ConstraintLayout) rootView, buttonAuth, etLoginPhone,
          etPassword, imageView, layoutTextInput, layoutTextInputPhone, leftVerticalGuideline,
          loading, mainView, pbLogin, rightVerticalGuideline, scrollView, tvAuthErr, tvSendSms);
    }
    // Reached only by break, with id left at the failed lookup; its resource name becomes the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
