/*
 * Binds a layout whose root is itself a single TextView, so the binding needs no child lookup.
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

public final class CategoriesNewMyTariffBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCategory;

  /**
   * rootView and tvCategory are the same object; changing one changes the other.
   */
  private CategoriesNewMyTariffBinding(@NonNull TextView rootView, @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriesNewMyTariffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoriesNewMyTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.categories_new_my_tariff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesNewMyTariffBinding bind(@NonNull View rootView) {
    // Explicit null check, since with no child lookup nothing else here would report a null root
    // by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the category text itself; a root that is not a TextView throws
    // ClassCastException here.
    TextView tvCategory = (TextView) rootView;

    return new CategoriesNewMyTariffBinding((TextView) rootView, tvCategory);
  }
}
