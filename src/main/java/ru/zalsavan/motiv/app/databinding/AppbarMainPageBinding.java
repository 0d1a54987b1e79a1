/*
 * Binds the appbar_main_page layout, a ConstraintLayout root with five required children: an
 * ImageButton, two ImageViews, a LinearLayout and a TextView. Both inflate overloads delegate to
 * bind. bind resolves the ids in field order and either returns a holder with all five views or
 * throws a NullPointerException naming the first id not found.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class AppbarMainPageBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
   * Private, so every instance comes from bind with all five views present.
   */
  private AppbarMainPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnSwitchAccount, @NonNull ImageView ivIndicator,
      @NonNull ImageView ivProfilePic, @NonNull LinearLayout switchAccountContainer,
      @NonNull TextView tvAbonNumber) {
    this.rootView = rootView;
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
  public static AppbarMainPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppbarMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is done by the branch below. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.appbar_main_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere, as long as it is a ConstraintLayout that holds all five
   * ids.
   */
  @NonNull
  public static AppbarMainPageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.btnSwitchAccount;
      // Each lookup's result is cast to the field type on assignment, so a view of a different
      // class under the id throws ClassCastException.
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

      // Example: if the button and both images exist but switchAccountContainer does not, id holds
      // that id at the break and tvAbonNumber is never looked up.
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

      // Reached only after every lookup succeeded. It throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new AppbarMainPageBinding((ConstraintLayout) rootView, btnSwitchAccount, ivIndicator,
          ivProfilePic, switchAccountContainer, tvAbonNumber);
    }
    // The resource name of the first missing id becomes the exception message, so the failing view
    // is named rather than shown as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
