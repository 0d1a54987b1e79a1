/*
 * Binds the info_about_own_tariff_item layout to fields under a ConstraintLayout root. The fields
 * are guideline38, the lvInAddition LinearLayout, the rvInAddition RecyclerView, a plain subLine
 * view and three text views. inflate creates the view tree and hands it to bind, which resolves
 * all seven ids in turn and constructs the binding only when none is missing. A missing id raises
 * NullPointerException with its resource name, so a returned binding has every field set.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

public final class InfoAboutOwnTariffItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline38;

  @NonNull
  public final LinearLayout lvInAddition;

  @NonNull
  public final RecyclerView rvInAddition;

  @NonNull
  public final View subLine;

  @NonNull
  public final TextView tvInAddition;

  @NonNull
  public final TextView tvInfoName;

  @NonNull
  public final TextView tvInfoValue;

  private InfoAboutOwnTariffItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline38, @NonNull LinearLayout lvInAddition,
      @NonNull RecyclerView rvInAddition, @NonNull View subLine, @NonNull TextView tvInAddition,
      @NonNull TextView tvInfoName, @NonNull TextView tvInfoValue) {
    this.rootView = rootView;
    this.guideline38 = guideline38;
    this.lvInAddition = lvInAddition;
    this.rvInAddition = rvInAddition;
    this.subLine = subLine;
    this.tvInAddition = tvInAddition;
    this.tvInfoName = tvInfoName;
    this.tvInfoValue = tvInfoValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoAboutOwnTariffItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoAboutOwnTariffItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the item's own view for bind; when attachToParent is true
    // it is added afterwards, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.info_about_own_tariff_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoAboutOwnTariffItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Seven lookups run top to bottom, and the first null one ends the block; if guideline38 and
    // tvInfoValue are both absent, guideline38 is named.
    missingId: {
      id = R.id.guideline38;
      Guideline guideline38 = ViewBindings.findChildViewById(rootView, id);
      if (guideline38 == null) {
        break missingId;
      }

      id = R.id.lvInAddition;
      LinearLayout lvInAddition = ViewBindings.findChildViewById(rootView, id);
      if (lvInAddition == null) {
        break missingId;
      }

      id = R.id.rvInAddition;
      // Only looked up here; bind sets no adapter or layout manager on the RecyclerView.
      RecyclerView rvInAddition = ViewBindings.findChildViewById(rootView, id);
      if (rvInAddition == null) {
        break missingId;
      }

      id = R.id.subLine;
      // Typed as View, so any kind of view with the subLine id satisfies this check.
      View subLine = ViewBindings.findChildViewById(rootView, id);
      if (subLine == null) {
        break missingId;
      }

      id = R.id.tvInAddition;
      TextView tvInAddition = ViewBindings.findChildViewById(rootView, id);
      if (tvInAddition == null) {
        break missingId;
      }

      id = R.id.tvInfoName;
      TextView tvInfoName = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoName == null) {
        break missingId;
      }

      id = R.id.tvInfoValue;
      TextView tvInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoValue == null) {
        break missingId;
      }

      // Throws ClassCastException unless the view passed to bind is a ConstraintLayout.
      return new InfoAboutOwnTariffItemBinding((ConstraintLayout) rootView, guideline38, lvInAddition,
          rvInAddition, subLine, tvInAddition, tvInfoName, tvInfoValue);
    }
    // id still holds the failed lookup when control falls out of the block by break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
