/*
 * View binding for added_services_list, a LinearLayout root with five required children: a plain
 * View named subLine, a ToggleButton and three TextViews. bind looks them up in field order and
 * throws a NullPointerException naming the first missing one. inflate always goes through bind, so
 * an inflated layout that lacks any of them fails at once.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

public final class AddedServicesListBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  public final View subLine;

  public final ToggleButton tgButton;

  public final TextView tvDescription;

  public final TextView tvName;

  public final TextView tvValue;

  private AddedServicesListBinding(LinearLayout rootView, View subLine,
      ToggleButton tgButton, TextView tvDescription, TextView tvName,
      TextView tvValue) {
    this.rootView = rootView;
    this.subLine = subLine;
    this.tgButton = tgButton;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AddedServicesListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AddedServicesListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout root; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.added_services_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AddedServicesListBinding bind(View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name
    int id;
    missingId: {
      // The order of these five lookups decides which id is reported when several are missing; for
      // example, subLine is named before tvValue.
      id = R.id.subLine;
      View subLine = ViewBindings.findChildViewById(rootView, id);
      if (subLine == null) {
        break missingId;
      }

      id = R.id.tgButton;
      ToggleButton tgButton = ViewBindings.findChildViewById(rootView, id);
      if (tgButton == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only if all five children were found; the root must be a LinearLayout for the cast
      // to succeed.
      return new AddedServicesListBinding((LinearLayout) rootView, subLine, tgButton, tvDescription,
          tvName, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
