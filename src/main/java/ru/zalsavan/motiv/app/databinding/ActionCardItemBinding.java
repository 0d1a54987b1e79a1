/*
 * View binding for the action_card_item layout, whose root is a ShadowLayout holding six required
 * child views. inflate builds the tree and hands the root to bind, which looks up the children one
 * by one and stops at the first absent one. That failure is reported as a NullPointerException
 * carrying the resource name of the missing id, so a layout that drops or renames one of these
 * views fails at bind time.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.zalsavan.motiv.app.R;
import ru.zalsavan.motiv.app.reusable.ShadowLayout;

public final class ActionCardItemBinding implements ViewBinding {
  /**
   * The root type is the project's ShadowLayout; getRoot returns it with that type, so callers
   * need no cast.
   */
  private final ShadowLayout rootView;

  public final LinearLayout actionDescriptionContainer;

  public final ImageView actionImage;

  public final CheckBox btnCheckAction;

  public final MaterialCardView frameLayout;

  public final TextView tvActionDescription;

  public final TextView tvActionTitle;

  private ActionCardItemBinding(ShadowLayout rootView,
      LinearLayout actionDescriptionContainer, ImageView actionImage,
      CheckBox btnCheckAction, MaterialCardView frameLayout,
      TextView tvActionDescription, TextView tvActionTitle) {
    this.rootView = rootView;
    this.actionDescriptionContainer = actionDescriptionContainer;
    this.actionImage = actionImage;
    this.btnCheckAction = btnCheckAction;
    this.frameLayout = frameLayout;
    this.tvActionDescription = tvActionDescription;
    this.tvActionTitle = tvActionTitle;
  }

  @Override
  public ShadowLayout getRoot() {
    return rootView;
  }

  public static ActionCardItemBinding inflate(LayoutInflater inflater) {
    // Returns a detached root whose XML layout params are dropped, since there is no parent to
    // build them from.
    return inflate(inflater, null, false);
  }

  public static ActionCardItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.action_card_item, parent, false);
    // Adding the view here, after inflating with attachToRoot false, keeps root pointing at the
    // layout itself; parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActionCardItemBinding bind(View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name
    int id;
    missingId: {
      // The lookups run in field order and the first miss wins: if both actionImage and
      // tvActionTitle were absent, the exception would name actionImage only.
      id = R.id.actionDescriptionContainer;
      LinearLayout actionDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.actionImage;
      ImageView actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = R.id.btnCheckAction;
      CheckBox btnCheckAction = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckAction == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      MaterialCardView frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.tvActionDescription;
      TextView tvActionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvActionDescription == null) {
        break missingId;
      }

      id = R.id.tvActionTitle;
      TextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast fails with ClassCastException if the
      // layout root is not a ShadowLayout.
      return new ActionCardItemBinding((ShadowLayout) rootView, actionDescriptionContainer,
          actionImage, btnCheckAction, frameLayout, tvActionDescription, tvActionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
