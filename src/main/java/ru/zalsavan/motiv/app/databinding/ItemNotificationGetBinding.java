/*
 * Binds the item_notification_get layout to typed fields. inflate builds the view tree from the
 * layout and hands its root to bind, which looks up seven child views by id and wraps them, with
 * the root, in one object. A caller that already has the inflated root can call bind directly. If
 * any expected child is absent, bind throws a NullPointerException naming the missing id, so a
 * layout edit that drops or renames a view fails on the first bind instead of leaving a null
 * field. Each field is final and is set once in the private constructor.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

public final class ItemNotificationGetBinding implements ViewBinding {
  /**
   * The root passed to bind, kept as a LinearLayout; bind casts it, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llReplenish;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNeedReplenish;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so instances come only from bind after every view has been found non-null.
   */
  private ItemNotificationGetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLight,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llReplenish,
      @NonNull TextView tvName, @NonNull TextView tvNeedReplenish, @NonNull TextView tvPhone,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivLight = ivLight;
    this.linearLayout = linearLayout;
    this.llReplenish = llReplenish;
    this.tvName = tvName;
    this.tvNeedReplenish = tvNeedReplenish;
    this.tvPhone = tvPhone;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static ItemNotificationGetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is then passed to
   * parent.addView.
   */
  @NonNull
  public static ItemNotificationGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately lets the parent supply the root's layout params
    // while this method's flag alone decides whether to attach.
    View root = inflater.inflate(R.layout.item_notification_get, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationGetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null breaks out of the block with id still holding
    // that view's id. For example, if ivLight is found but linearLayout is not, id is
    // R.id.linearLayout and the remaining five lookups are skipped.
    missingId: {
      id = R.id.ivLight;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.llReplenish;
      LinearLayout llReplenish = ViewBindings.findChildViewById(rootView, id);
      if (llReplenish == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNeedReplenish;
      TextView tvNeedReplenish = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedReplenish == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new ItemNotificationGetBinding((LinearLayout) rootView, ivLight, linearLayout,
          llReplenish, tvName, tvNeedReplenish, tvPhone, tvStatus);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
