/*
 * View binding for the abs_layout resource: a LinearLayout root holding one required
 * AppCompatTextView, tvTitle. inflate builds the view tree and passes its root to bind, which
 * looks up tvTitle and throws a NullPointerException naming the resource if it is absent.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

public final class AbsLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatTextView tvTitle;

  private AbsLayoutBinding(LinearLayout rootView, AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AbsLayoutBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root is returned detached, and LayoutInflater ignores the
    // layout params declared on it.
    return inflate(inflater, null, false);
  }

  public static AbsLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent; attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.abs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AbsLayoutBinding bind(View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name
    int id;
    missingId: {
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type raises
      // ClassCastException.
      return new AbsLayoutBinding((LinearLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
