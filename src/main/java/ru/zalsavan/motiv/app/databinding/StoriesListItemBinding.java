/*
 * Binds the stories_list_item layout, which is a single ImageView with no looked-up children. bind
 * only checks for null and casts, so getRoot and ivStoryImage return the same view.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.zalsavan.motiv.app.R;

@SuppressWarnings("ConstantConditions")
public final class StoriesListItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivStoryImage;

  private StoriesListItemBinding(@NonNull ImageView rootView, @NonNull ImageView ivStoryImage) {
    this.rootView = rootView;
    this.ivStoryImage = ivStoryImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoriesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoriesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gets layout params from parent without attaching; addView runs only when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.stories_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoriesListItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed and store null in the non-null fields, so this check makes a null
    // root fail at once with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not an ImageView.
    ImageView ivStoryImage = (ImageView) rootView;

    return new StoriesListItemBinding((ImageView) rootView, ivStoryImage);
  }
}
