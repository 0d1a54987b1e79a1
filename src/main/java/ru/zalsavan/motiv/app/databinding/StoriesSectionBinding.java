/*
 * Binds the stories_section layout, a lone RecyclerView root exposed as rvStories. The binding
 * holds that one view under two names, and bind performs no child lookups.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.zalsavan.motiv.app.R;

@SuppressWarnings("ConstantConditions")
public final class StoriesSectionBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvStories;

  private StoriesSectionBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvStories) {
    this.rootView = rootView;
    this.rvStories = rvStories;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoriesSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoriesSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gets layout params from parent without attaching; addView attaches only on request and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.stories_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoriesSectionBinding bind(@NonNull View rootView) {
    // A cast of null would succeed silently, so this check keeps null out of the non-null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RecyclerView.
    RecyclerView rvStories = (RecyclerView) rootView;

    return new StoriesSectionBinding((RecyclerView) rootView, rvStories);
  }
}
