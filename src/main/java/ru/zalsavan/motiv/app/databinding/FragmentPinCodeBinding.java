/*
 * Binds the PIN code screen: a NestedScrollView root holding several text views and two included
 * layouts, a screen keyboard and a PIN display, each wrapped in its own binding. inflate creates
 * the view tree and bind checks for every required child, binding the includes through their own
 * classes before the private constructor stores everything. A missing child at either level raises
 * an exception, so a returned binding is always complete.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

public final class FragmentPinCodeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView enterCode;

  /**
   * Despite its name, this field is a ScreenKeyboardViewBinding for the included layout, not a
   * layout view.
   */
  @NonNull
  public final ScreenKeyboardViewBinding gridLayout;

  /**
   * This is likewise a PincodeViewBinding wrapping an included layout, and its views are reached
   * through that binding's fields.
   */
  @NonNull
  public final PincodeViewBinding linearLayout;

  @NonNull
  public final TextView numberPhone;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView tvForgetCode;

  @NonNull
  public final TextView tvLogout;

  /**
   * The eight arguments are positional, and five of them are TextViews, so the order of the call
   * in bind must match this list.
   */
  private FragmentPinCodeBinding(@NonNull NestedScrollView rootView, @NonNull TextView enterCode,
      @NonNull ScreenKeyboardViewBinding gridLayout, @NonNull PincodeViewBinding linearLayout,
      @NonNull TextView numberPhone, @NonNull TextView textView15, @NonNull TextView tvForgetCode,
      @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.enterCode = enterCode;
    this.gridLayout = gridLayout;
    this.linearLayout = linearLayout;
    this.numberPhone = numberPhone;
    this.textView15 = textView15;
    this.tvForgetCode = tvForgetCode;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinCodeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.enterCode;
      TextView enterCode = ViewBindings.findChildViewById(rootView, id);
      if (enterCode == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      // This is kept as a plain View, since only its presence is checked here and the next line
      // gives it a type through the included binding.
      View gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }
      // ScreenKeyboardViewBinding.bind checks its own children and may throw before any later
      // lookup in this method runs.
      ScreenKeyboardViewBinding binding_gridLayout = ScreenKeyboardViewBinding.bind(gridLayout);

      id = R.id.linearLayout;
      View linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }
      // The PIN display is bound the same way, and its failures surface as that binding's own
      // missing-view exception.
      PincodeViewBinding binding_linearLayout = PincodeViewBinding.bind(linearLayout);

      id = R.id.numberPhone;
      TextView numberPhone = ViewBindings.findChildViewById(rootView, id);
      if (numberPhone == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.tv_forget_code;
      TextView tvForgetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetCode == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only here, so a different root type throws
      // ClassCastException after all children were found.
      return new FragmentPinCodeBinding((NestedScrollView) rootView, enterCode, binding_gridLayout,
          binding_linearLayout, numberPhone, textView15, tvForgetCode, tvLogout);
    }
    // This runs only after a break, and it turns the failing numeric id into its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
