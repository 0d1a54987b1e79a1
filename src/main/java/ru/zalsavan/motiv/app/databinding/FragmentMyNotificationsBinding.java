/*
 * Binds the fragment_my_notifications layout, whose root is a ConstraintLayout, to typed
 * references for six child views. Both inflate methods inflate the layout resource and pass the
 * result to bind, and bind is the only caller of the private constructor. bind resolves every view
 * once, so later reads of the public final fields need no repeated id lookups. A layout missing
 * any of the six ids fails in bind rather than yielding a partly filled binding.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

public final class FragmentMyNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAbout;

  @NonNull
  public final CardView cvGet;

  @NonNull
  public final CardView cvSend;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progress;

  private FragmentMyNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAbout, @NonNull CardView cvGet, @NonNull CardView cvSend,
      @NonNull LinearLayout llButtons, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.btnAbout = btnAbout;
    this.cvGet = cvGet;
    this.cvSend = cvSend;
    this.llButtons = llButtons;
    this.nestedScrollView = nestedScrollView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @UiThread
  @NonNull
  public static FragmentMyNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @UiThread
  @NonNull
  public static FragmentMyNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only supplies layout parameters, and attaching is a
    // separate addView below. A true flag with a null parent makes that addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_my_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyNotificationsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The return inside this labeled block is the only success exit, so code after it runs only
    // through a break, with id holding the resource id of the first lookup that returned null.
    missingId: {
      id = R.id.btnAbout;
      Button btnAbout = ViewBindings.findChildViewById(rootView, id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.cvGet;
      CardView cvGet = ViewBindings.findChildViewById(rootView, id);
      if (cvGet == null) {
        break missingId;
      }

      id = R.id.cvSend;
      CardView cvSend = ViewBindings.findChildViewById(rootView, id);
      if (cvSend == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentMyNotificationsBinding((ConstraintLayout) rootView, btnAbout, cvGet,
          cvSend, llButtons, nestedScrollView, progress);
    }
    // For example, if btnAbout and cvGet are found but cvSend is not, id still holds R.id.cvSend
    // and the message ends with its full resource name, such as ru.zalsavan.motiv.app:id/cvSend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
