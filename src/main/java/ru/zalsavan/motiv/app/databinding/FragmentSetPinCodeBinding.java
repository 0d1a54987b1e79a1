/*
 * Binds the PIN-setup layout, rooted in a NestedScrollView, to three TextViews and two included
 * blocks that are exposed as their own bindings rather than as views. bind resolves the five ids
 * in order, wrapping each included block as soon as it is found, and throws NullPointerException
 * naming the first absent id; both inflate methods finish in bind.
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

public final class FragmentSetPinCodeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView createPinCode;

  /**
   * Despite its name this field holds a ScreenKeyboardViewBinding built from the view with id
   * gridLayout, so its inner views are reached through that binding.
   */
  @NonNull
  public final ScreenKeyboardViewBinding gridLayout;

  /**
   * Likewise a PincodeViewBinding over the view with id linearLayout, not a layout.
   */
  @NonNull
  public final PincodeViewBinding linearLayout;

  @NonNull
  public final TextView noticeAboutPincode;

  @NonNull
  public final TextView skip;

  private FragmentSetPinCodeBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView createPinCode, @NonNull ScreenKeyboardViewBinding gridLayout,
      @NonNull PincodeViewBinding linearLayout, @NonNull TextView noticeAboutPincode,
      @NonNull TextView skip) {
    this.rootView = rootView;
    this.createPinCode = createPinCode;
    this.gridLayout = gridLayout;
    this.linearLayout = linearLayout;
    this.noticeAboutPincode = noticeAboutPincode;
    this.skip = skip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; attachToRoot is false, and a null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.fragment_set_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetPinCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.createPinCode;
      TextView createPinCode = ViewBindings.findChildViewById(rootView, id);
      if (createPinCode == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      View gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }
      // Both nested bindings are created inside the labeled block, so a later absent id such as
      // skip still aborts bind after they were built.
      ScreenKeyboardViewBinding binding_gridLayout = ScreenKeyboardViewBinding.bind(gridLayout);

      id = R.id.linearLayout;
      View linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }
      PincodeViewBinding binding_linearLayout = PincodeViewBinding.bind(linearLayout);

      id = R.id.notice_about_pincode;
      TextView noticeAboutPincode = ViewBindings.findChildViewById(rootView, id);
      if (noticeAboutPincode == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a NestedScrollView throws
      // ClassCastException here.
      return new FragmentSetPinCodeBinding((NestedScrollView) rootView, createPinCode,
          binding_gridLayout, binding_linearLayout, noticeAboutPincode, skip);
    }
    // Example: if only skip is absent, id stays R.id.skip and the message ends in id/skip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
