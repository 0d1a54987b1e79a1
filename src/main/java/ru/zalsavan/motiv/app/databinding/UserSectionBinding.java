/*
 * Gives typed references to the six required children of the user_section layout, whose root is a
 * ConstraintLayout. inflate builds the tree and passes it to bind. bind finds each child by id in
 * order and either builds the binding or throws a NullPointerException naming the first missing
 * one.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

public final class UserSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnProfile;

  @NonNull
  public final ImageButton btnSwitchAccount;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final LinearLayout switchAccountContainer;

  @NonNull
  public final TextView tvAbonNumber;

  /**
   * Called only by bind, after all six lookups returned non-null views.
   */
  private UserSectionBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnProfile,
      @NonNull ImageButton btnSwitchAccount, @NonNull ImageView ivIndicator,
      @NonNull ImageView ivProfilePic, @NonNull LinearLayout switchAccountContainer,
      @NonNull TextView tvAbonNumber) {
    this.rootView = rootView;
    this.btnProfile = btnProfile;
    this.btnSwitchAccount = btnSwitchAccount;
    this.ivIndicator = ivIndicator;
    this.ivProfilePic = ivProfilePic;
    this.switchAccountContainer = switchAccountContainer;
    this.tvAbonNumber = tvAbonNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's layout params during inflation. It must be non-null when
   * attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static UserSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming the failed view. Example: with
    // btnProfile found but btnSwitchAccount missing, the exception names btnSwitchAccount.
    missingId: {
      id = R.id.btnProfile;
      FrameLayout btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.btnSwitchAccount;
      ImageButton btnSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchAccount == null) {
        break missingId;
      }

      id = R.id.ivIndicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.switchAccountContainer;
      LinearLayout switchAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (switchAccountContainer == null) {
        break missingId;
      }

      id = R.id.tvAbonNumber;
      TextView tvAbonNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAbonNumber == null) {
        break missingId;
      }

      return new UserSectionBinding((ConstraintLayout) rootView, btnProfile, btnSwitchAccount,
          ivIndicator, ivProfilePic, switchAccountContainer, tvAbonNumber);
    }
    // Resolves the id to its package:type/entry name, so the message names the layout entry rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
