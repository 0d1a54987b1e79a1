/*
 * Binds the fragment_send_notifications layout, whose root is a NestedScrollView, to typed public
 * fields. Both inflate overloads inflate the layout and hand its root to bind. bind looks up 18
 * required views in a fixed order and either builds the binding or throws naming the first absent
 * one. All fields are final and set once by the private constructor, so a binding always reflects
 * the view tree it was bound to.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.zalsavan.motiv.app.R;

public final class FragmentSendNotificationsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as a plain Button while the other buttons are MaterialButton; each lookup result is cast
   * to its declared type on assignment, so a view whose class does not match fails with
   * ClassCastException.
   */
  @NonNull
  public final Button btnAbout;

  @NonNull
  public final MaterialButton btnOff;

  @NonNull
  public final MaterialButton btnOn;

  @NonNull
  public final MaterialButton btnReplenish;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etPhone;

  /**
   * Bound like any other field, so the layout must contain this view even if it is never shown.
   */
  @NonNull
  public final TextInputEditText etPhoneHidden;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClearEmail;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final TextInputLayout layoutTextInputEmail;

  @NonNull
  public final TextInputLayout layoutTextInputPhone;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private so that instances exist only after bind has found every view; the arguments are stored
   * without further checks.
   */
  private FragmentSendNotificationsBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnAbout, @NonNull MaterialButton btnOff, @NonNull MaterialButton btnOn,
      @NonNull MaterialButton btnReplenish, @NonNull MaterialButton btnSave,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etPhone,
      @NonNull TextInputEditText etPhoneHidden, @NonNull ImageView ivClear,
      @NonNull ImageView ivClearEmail, @NonNull ImageView ivContact, @NonNull ImageView ivLight,
      @NonNull TextInputLayout layoutTextInputEmail, @NonNull TextInputLayout layoutTextInputPhone,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llMain,
      @NonNull ProgressBar progress, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnAbout = btnAbout;
    this.btnOff = btnOff;
    this.btnOn = btnOn;
    this.btnReplenish = btnReplenish;
    this.btnSave = btnSave;
    this.etEmail = etEmail;
    this.etPhone = etPhone;
    this.etPhoneHidden = etPhoneHidden;
    this.ivClear = ivClear;
    this.ivClearEmail = ivClearEmail;
    this.ivContact = ivContact;
    this.ivLight = ivLight;
    this.layoutTextInputEmail = layoutTextInputEmail;
    this.layoutTextInputPhone = layoutTextInputPhone;
    this.linearLayout = linearLayout;
    this.llMain = llMain;
    this.progress = progress;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done below by hand so that root
    // is always the layout's own root, never the parent returned by an attaching inflate.
    View root = inflater.inflate(R.layout.fragment_send_notifications, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendNotificationsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, id holds its resource id.
    int id;
    // Each break leaves this block and skips the return, landing on the error path with id still
    // holding the failed lookup.
    missingId: {
      // Assigning id before each lookup is what lets the error path name the view. With btnAbout
      // and btnOff present but btnOn absent, the loop stops at btnOn and later views are never
      // checked.
      id = R.id.btnAbout;
      Button btnAbout = ViewBindings.findChildViewById(rootView, id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.btnOff;
      MaterialButton btnOff = ViewBindings.findChildViewById(rootView, id);
      if (btnOff == null) {
        break missingId;
      }

      id = R.id.btnOn;
      MaterialButton btnOn = ViewBindings.findChildViewById(rootView, id);
      if (btnOn == null) {
        break missingId;
      }

      id = R.id.btnReplenish;
      MaterialButton btnReplenish = ViewBindings.findChildViewById(rootView, id);
      if (btnReplenish == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPhoneHidden;
      TextInputEditText etPhoneHidden = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneHidden == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivClearEmail;
      ImageView ivClearEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivClearEmail == null) {
        break missingId;
      }

      id = R.id.ivContact;
      ImageView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.ivLight;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.layoutTextInputEmail;
      TextInputLayout layoutTextInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextInputEmail == null) {
        break missingId;
      }

      id = R.id.layoutTextInputPhone;
      TextInputLayout layoutTextInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextInputPhone == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only if all 18 views were found; the root cast is the only check on rootView
      // itself.
      return new FragmentSendNotificationsBinding((NestedScrollView) rootView, btnAbout, btnOff,
          btnOn, btnReplenish, btnSave, etEmail, etPhone, etPhoneHidden, ivClear, ivClearEmail,
          ivContact, ivLight, layoutTextInputEmail, layoutTextInputPhone, linearLayout, llMain,
          progress, tvStatus);
    }
    // Converts the numeric id to its package:id/name form, so the btnOn example yields a message
    // ending in id/btnOn.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers are not forced to catch it; a layout missing any listed view fails
    // here instead of on later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
