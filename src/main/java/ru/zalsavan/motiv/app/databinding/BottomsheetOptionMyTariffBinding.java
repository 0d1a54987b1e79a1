/*
 * Turns the bottomsheet_option_my_tariff layout into a binding with a close icon and three text
 * views. The inflate overloads funnel into bind, which checks the children one at a time and fails
 * fast on the first one absent. Because instances exist only after every lookup passed, callers
 * can write to tvTitle, tvPrice and tvDescription without null checks.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

/**
 * Binding for bottomsheet_option_my_tariff: title, optional price, description and a close
 * icon.
 */
public final class BottomsheetOptionMyTariffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDescription;

  /**
   * bind requires tvPrice just like the others, so a layout variant without it makes every inflate
   * throw; showing or hiding a price has to be done on this view.
   */
  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, with arguments already checked for null one by one.
   */
  private BottomsheetOptionMyTariffBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvDescription, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvDescription = tvDescription;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetOptionMyTariffBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false flag: the root comes back detached, and getRoot is the view to add
    // wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetOptionMyTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params; the view is added
    // below only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_option_my_tariff, parent, false);
    // addView happens before bind, so if bind then throws, the half-built root remains attached to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetOptionMyTariffBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block gives every failed lookup one shared exit; success never falls out of it,
    // because the return sits inside.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Looked up last, so it is reported only when the first three IDs all resolved.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only
      // below it. A root that is not a ConstraintLayout throws ClassCastException here.
      return new BottomsheetOptionMyTariffBinding((ConstraintLayout) rootView, ivClose,
          tvDescription, tvPrice, tvTitle);
    }
    // Reached only after a break; id then names the first missing view, and the views
    // after it were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // With all four present this line is unreachable; with ivClose and tvPrice both missing, the
    // message names only ivClose, because the search stops at the first gap.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
