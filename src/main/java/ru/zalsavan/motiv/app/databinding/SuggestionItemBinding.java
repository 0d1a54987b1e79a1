/*
 * Binds the suggestion_item layout: a ConstraintLayout root that must contain a TextView with id
 * query_office, exposed as queryOffice. inflate builds the tree and calls bind. bind returns a
 * binding when that one lookup succeeds, and otherwise throws with the id's resource name.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

@SuppressWarnings("ConstantConditions")
public final class SuggestionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView queryOffice;

  private SuggestionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView queryOffice) {
    this.rootView = rootView;
    this.queryOffice = queryOffice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gets layout params from parent without attaching; addView attaches only on request and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.suggestion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestionItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // This is the only required child, so a failed bind always names query_office in its
      // message.
      id = R.id.query_office;
      TextView queryOffice = ViewBindings.findChildViewById(rootView, id);
      if (queryOffice == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds; a root of another type throws
      // ClassCastException here.
      return new SuggestionItemBinding((ConstraintLayout) rootView, queryOffice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
