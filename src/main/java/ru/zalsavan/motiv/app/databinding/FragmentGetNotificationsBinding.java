/*
 * Binds fragment_get_notifications, whose root is a NestedScrollView rather than a
 * ConstraintLayout, to a LinearLayout, a ProgressBar, a RecyclerView and a TextView. inflate
 * produces the view tree, and bind checks the four ids in order. It then either builds the binding
 * or throws a NullPointerException naming the first absent id.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

public final class FragmentGetNotificationsBinding implements ViewBinding {
  /**
   * The root type differs from the other bindings in this package, so getRoot returns
   * NestedScrollView and bind casts to it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvNumbers;

  @NonNull
  public final TextView tvNoAbon;

  private FragmentGetNotificationsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llEmpty, @NonNull ProgressBar progress,
      @NonNull RecyclerView rvNumbers, @NonNull TextView tvNoAbon) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.progress = progress;
    this.rvNumbers = rvNumbers;
    this.tvNoAbon = tvNoAbon;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGetNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGetNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; with attachToParent true it must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_get_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGetNotificationsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The first id that fails here ends the search, so later views are not checked.
      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvNumbers;
      RecyclerView rvNumbers = ViewBindings.findChildViewById(rootView, id);
      if (rvNumbers == null) {
        break missingId;
      }

      id = R.id.tvNoAbon;
      TextView tvNoAbon = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAbon == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a NestedScrollView, even after all four
      // children were found.
      return new FragmentGetNotificationsBinding((NestedScrollView) rootView, llEmpty, progress,
          rvNumbers, tvNoAbon);
    }
    // Reached only via break; id still holds the value of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
