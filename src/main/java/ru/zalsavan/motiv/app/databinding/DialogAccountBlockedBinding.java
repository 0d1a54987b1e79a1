/*
 * Binds the dialog_account_blocked layout, a ConstraintLayout root holding a button, an icon, four
 * text views and an inner card container. inflate builds the tree and delegates to bind. bind
 * looks up seven children by id and takes the root itself as the container field, so the object
 * holds one reference more than it searches for. A missing child stops bind with a
 * NullPointerException naming that id, and no binding is created.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

/**
 * Верстка диалогового окна с уведомлением о блокировке аккаунта.
 */
public final class DialogAccountBlockedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final ConstraintLayout cardContainer;

  /**
   * Refers to the same object as rootView, so getRoot() and container are interchangeable.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView iconWarning;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvBackToMainAccount;

  private DialogAccountBlockedBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnVerify,
      @NonNull ConstraintLayout cardContainer, @NonNull ConstraintLayout container,
      @NonNull TextView descriptionText, @NonNull ImageView iconWarning,
      @NonNull TextView infoText, @NonNull TextView titleText,
      @NonNull TextView tvBackToMainAccount) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.cardContainer = cardContainer;
    this.container = container;
    this.descriptionText = descriptionText;
    this.iconWarning = iconWarning;
    this.infoText = infoText;
    this.titleText = titleText;
    this.tvBackToMainAccount = tvBackToMainAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountBlockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, which keeps the returned view the dialog root that
    // bind casts; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_account_blocked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountBlockedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_verify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      // The container is the root itself, taken by a cast instead of a search, because
      // findChildViewById looks below the root. This step can never take the missing-id path, but
      // a non-ConstraintLayout root throws ClassCastException here once btn_verify and
      // cardContainer are found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.icon_warning;
      ImageView iconWarning = ViewBindings.findChildViewById(rootView, id);
      if (iconWarning == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_back_to_main_account;
      TextView tvBackToMainAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToMainAccount == null) {
        break missingId;
      }

      // The rootView and container arguments are the same cast root, so the dialog's outer view is
      // reachable under both names.
      return new DialogAccountBlockedBinding((ConstraintLayout) rootView, btnVerify, cardContainer,
          container, descriptionText, iconWarning, infoText, titleText, tvBackToMainAccount);
    }
    // id still holds the last id assigned before the break, which is the missing one; no id is
    // ever assigned for container, since it is not searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
