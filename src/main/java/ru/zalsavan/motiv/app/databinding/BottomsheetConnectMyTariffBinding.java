/*
 * Binds the connect-my-tariff bottom sheet, which holds a video player view, its container, a
 * close icon, a title and a description. inflate creates the tree from the layout, and bind
 * gathers the five children into final fields, so code using the sheet reaches the player through
 * exoplayer instead of searching by id. The binding only holds views; it never gives the player
 * view anything to play.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import ru.zalsavan.motiv.app.R;

/**
 * Binding for bottomsheet_connect_my_tariff. The player view starts inside playerContainer,
 * which is a FrameLayout.
 */
public final class BottomsheetConnectMyTariffBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findChildViewById is generic, so the view found under this id is cast to PlayerView when
   * assigned. A different view class under the id throws ClassCastException at that lookup.
   */
  @NonNull
  public final PlayerView exoplayer;

  @NonNull
  public final ImageView ivClose;

  /**
   * Held as its own field; each id is searched from the root, so finding it does not depend on the
   * player inside it.
   */
  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, and only once all five views are found.
   */
  private BottomsheetConnectMyTariffBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView exoplayer, @NonNull ImageView ivClose,
      @NonNull FrameLayout playerContainer, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.exoplayer = exoplayer;
    this.ivClose = ivClose;
    this.playerContainer = playerContainer;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetConnectMyTariffBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attach; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetConnectMyTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params; the view is added
    // below only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_connect_my_tariff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetConnectMyTariffBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The five lookups follow field order: exoplayer, ivClose, playerContainer, tvDescription,
    // tvTitle.
    missingId: {
      id = R.id.exoplayer;
      // exoplayer is searched before its container. findChildViewById walks all descendants of the
      // root, so this succeeds even though playerContainer has not been found yet.
      PlayerView exoplayer = ViewBindings.findChildViewById(rootView, id);
      if (exoplayer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.playerContainer;
      // Typed as FrameLayout here, so a container of another class under this id fails with
      // ClassCastException, not with the missing-view error.
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only
      // below it. A root that is not a ConstraintLayout throws ClassCastException here.
      return new BottomsheetConnectMyTariffBinding((ConstraintLayout) rootView, exoplayer, ivClose,
          playerContainer, tvDescription, tvTitle);
    }
    // Reached only after a break; id then names the first missing view, and the views
    // after it were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // If the layout lacked both exoplayer and tvTitle, the message names only exoplayer, the first
    // one tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
