/*
 * Binds the views of the fragment_decoration layout to typed final fields; its root is a
 * ConstraintLayout holding paired dark and light theme check boxes, cards, images and labels plus
 * an automatic-theme toggle. Both inflate methods inflate a root that is not yet attached and end
 * in bind, and callers may also pass an already inflated root straight to bind. bind looks each id
 * up once, in a fixed order, and builds the object only when all eleven views exist, so every
 * field is non-null for the life of the binding.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.zalsavan.motiv.app.R;

/**
 * Holds view references only and keeps neither the inflater nor the parent, so each instance
 * belongs to the one view tree it was bound from.
 */
public final class FragmentDecorationBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox btnDarkTheme;

  @NonNull
  public final CheckBox btnLightTheme;

  @NonNull
  public final MaterialCardView cvDarkTheme;

  @NonNull
  public final MaterialCardView cvLightTheme;

  @NonNull
  public final ImageView ivDarkTheme;

  @NonNull
  public final ImageView ivLightTheme;

  @NonNull
  public final ToggleButton tgActivateAutoTheme;

  @NonNull
  public final MaterialTextView tvDarkTheme;

  @NonNull
  public final MaterialTextView tvLightTheme;

  @NonNull
  public final MaterialTextView tvSwitchTheme;

  @NonNull
  public final MaterialTextView tvThemeAuto;

  /**
   * Private so that bind is the only caller, which means every argument is the non-null result of
   * a successful lookup.
   */
  private FragmentDecorationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox btnDarkTheme, @NonNull CheckBox btnLightTheme,
      @NonNull MaterialCardView cvDarkTheme, @NonNull MaterialCardView cvLightTheme,
      @NonNull ImageView ivDarkTheme, @NonNull ImageView ivLightTheme,
      @NonNull ToggleButton tgActivateAutoTheme, @NonNull MaterialTextView tvDarkTheme,
      @NonNull MaterialTextView tvLightTheme, @NonNull MaterialTextView tvSwitchTheme,
      @NonNull MaterialTextView tvThemeAuto) {
    this.rootView = rootView;
    this.btnDarkTheme = btnDarkTheme;
    this.btnLightTheme = btnLightTheme;
    this.cvDarkTheme = cvDarkTheme;
    this.cvLightTheme = cvLightTheme;
    this.ivDarkTheme = ivDarkTheme;
    this.ivLightTheme = ivLightTheme;
    this.tgActivateAutoTheme = tgActivateAutoTheme;
    this.tvDarkTheme = tvDarkTheme;
    this.tvLightTheme = tvLightTheme;
    this.tvSwitchTheme = tvSwitchTheme;
    this.tvThemeAuto = tvThemeAuto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static FragmentDecorationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it, and attachToRoot
    // stays false so the call returns the layout root itself rather than the parent; attaching is
    // done by the addView below.
    View root = inflater.inflate(R.layout.fragment_decoration, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id in lookup order, and ClassCastException
   * if rootView is not a ConstraintLayout.
   */
  @NonNull
  public static FragmentDecorationBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the missing view,
    // and later views are never searched; for example, if btn_dark_theme and btn_light_theme exist
    // but cv_dark_theme does not, the third check breaks with id equal to R.id.cv_dark_theme.
    missingId: {
      id = R.id.btn_dark_theme;
      CheckBox btnDarkTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnDarkTheme == null) {
        break missingId;
      }

      id = R.id.btn_light_theme;
      CheckBox btnLightTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnLightTheme == null) {
        break missingId;
      }

      id = R.id.cv_dark_theme;
      MaterialCardView cvDarkTheme = ViewBindings.findChildViewById(rootView, id);
      if (cvDarkTheme == null) {
        break missingId;
      }

      id = R.id.cv_light_theme;
      MaterialCardView cvLightTheme = ViewBindings.findChildViewById(rootView, id);
      if (cvLightTheme == null) {
        break missingId;
      }

      id = R.id.iv_dark_theme;
      ImageView ivDarkTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivDarkTheme == null) {
        break missingId;
      }

      id = R.id.iv_light_theme;
      ImageView ivLightTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivLightTheme == null) {
        break missingId;
      }

      id = R.id.tg_activate_auto_theme;
      ToggleButton tgActivateAutoTheme = ViewBindings.findChildViewById(rootView, id);
      if (tgActivateAutoTheme == null) {
        break missingId;
      }

      id = R.id.tv_dark_theme;
      MaterialTextView tvDarkTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvDarkTheme == null) {
        break missingId;
      }

      id = R.id.tv_light_theme;
      MaterialTextView tvLightTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvLightTheme == null) {
        break missingId;
      }

      id = R.id.tv_switch_theme;
      MaterialTextView tvSwitchTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchTheme == null) {
        break missingId;
      }

      id = R.id.tv_theme_auto;
      MaterialTextView tvThemeAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeAuto == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the layout root itself
      // to be a ConstraintLayout.
      return new FragmentDecorationBinding((ConstraintLayout) rootView, btnDarkTheme, btnLightTheme,
          cvDarkTheme, cvLightTheme, ivDarkTheme, ivLightTheme, tgActivateAutoTheme, tvDarkTheme,
          tvLightTheme, tvSwitchTheme, tvThemeAuto);
    }
    // getResourceName turns the numeric id of the failed lookup back into its package:type/entry
    // name for the message; an id unknown to these resources makes it throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
