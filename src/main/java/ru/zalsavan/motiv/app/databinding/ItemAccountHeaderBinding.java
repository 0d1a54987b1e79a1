/*
 * Wraps the item_account_header layout, whose root view is itself the title text, so no child
 * lookup takes place. inflate passes the inflated root to bind, and bind exposes that same
 * TextView both as getRoot and as titleTextView.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.zalsavan.motiv.app.R;

public final class ItemAccountHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView titleTextView;

  private ItemAccountHeaderBinding(@NonNull TextView rootView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_account_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountHeaderBinding bind(@NonNull View rootView) {
    // An explicit check, because bind does not reach any lookup that would report a missing id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The title is the root itself, so the two fields hold the same object, and the cast throws
    // ClassCastException if the root is not a TextView.
    TextView titleTextView = (TextView) rootView;

    return new ItemAccountHeaderBinding((TextView) rootView, titleTextView);
  }
}
