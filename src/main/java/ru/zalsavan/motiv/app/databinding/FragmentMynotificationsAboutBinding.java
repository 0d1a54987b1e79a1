/*
 * Binds the fragment_mynotifications_about layout, a ConstraintLayout holding two guidelines, a
 * title TextView and a WebView, to typed fields. Both inflate methods inflate the layout resource
 * and hand it to bind, which resolves the four children in declaration order and fails with the
 * name of the first absent id.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

public final class FragmentMynotificationsAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline26;

  @NonNull
  public final Guideline guideline27;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webview;

  private FragmentMynotificationsAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline26, @NonNull Guideline guideline27, @NonNull TextView title,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.guideline26 = guideline26;
    this.guideline27 = guideline27;
    this.title = title;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @UiThread
  @NonNull
  public static FragmentMynotificationsAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller is responsible for adding the
    // returned root to a container.
    return inflate(inflater, null, false);
  }

  @UiThread
  @NonNull
  public static FragmentMynotificationsAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mynotifications_about, parent, false);
    // Only a true flag touches parent, so a null parent is acceptable only when attachToParent is
    // false; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMynotificationsAboutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Guidelines are looked up like any other child, so a layout without guideline26 fails on
      // this first check even if the title and web view are present.
      id = R.id.guideline26;
      Guideline guideline26 = ViewBindings.findChildViewById(rootView, id);
      if (guideline26 == null) {
        break missingId;
      }

      id = R.id.guideline27;
      Guideline guideline27 = ViewBindings.findChildViewById(rootView, id);
      if (guideline27 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Casting the passed root throws ClassCastException when bind gets a view that is not a
      // ConstraintLayout.
      return new FragmentMynotificationsAboutBinding((ConstraintLayout) rootView, guideline26,
          guideline27, title, webview);
    }
    // getResourceName turns the stored id into a readable name, for example
    // ru.zalsavan.motiv.app:id/webview when only the web view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
