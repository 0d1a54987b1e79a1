/*
 * Binds the rep_list_view layout: a LinearLayout root containing another LinearLayout
 * (lvMainHolder), a plain View (subLine) and four text views. inflate creates the tree and calls
 * bind. bind looks up all six children by id in a fixed order and either returns a fully filled
 * binding or throws, naming the first missing id. Every field here is a descendant found by
 * lookup; none is the root itself.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

public final class RepListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lvMainHolder;

  /**
   * Typed as a plain View, so any view class with the subLine id satisfies the lookup.
   */
  @NonNull
  public final View subLine;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGateway;

  @NonNull
  public final TextView tvMonthDivider;

  @NonNull
  public final TextView tvSum;

  private RepListViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lvMainHolder,
      @NonNull View subLine, @NonNull TextView tvDate, @NonNull TextView tvGateway,
      @NonNull TextView tvMonthDivider, @NonNull TextView tvSum) {
    this.rootView = rootView;
    this.lvMainHolder = lvMainHolder;
    this.subLine = subLine;
    this.tvDate = tvDate;
    this.tvGateway = tvGateway;
    this.tvMonthDivider = tvMonthDivider;
    this.tvSum = tvSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so attaching the root and supplying its layout params are left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; when attachToParent is true,
    // addView attaches it, and parent must not be null.
    View root = inflater.inflate(R.layout.rep_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepListViewBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // lvMainHolder is looked up among the root's descendants, not taken from the root, so it and
      // the root are different views.
      id = R.id.lvMainHolder;
      LinearLayout lvMainHolder = ViewBindings.findChildViewById(rootView, id);
      if (lvMainHolder == null) {
        break missingId;
      }

      id = R.id.subLine;
      View subLine = ViewBindings.findChildViewById(rootView, id);
      if (subLine == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvGateway;
      TextView tvGateway = ViewBindings.findChildViewById(rootView, id);
      if (tvGateway == null) {
        break missingId;
      }

      id = R.id.tvMonthDivider;
      TextView tvMonthDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDivider == null) {
        break missingId;
      }

      id = R.id.tvSum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      // All six children are present by this point; only the root cast can still fail, with
      // ClassCastException if the root is not a LinearLayout.
      return new RepListViewBinding((LinearLayout) rootView, lvMainHolder, subLine, tvDate,
          tvGateway, tvMonthDivider, tvSum);
    }
    // Example: a layout lacking tvDate and tvSum breaks out at tvDate, since it is checked first,
    // and only tvDate is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
