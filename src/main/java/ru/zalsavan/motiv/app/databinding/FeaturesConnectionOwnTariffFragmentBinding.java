/*
 * Wraps an inflated features_connection_own_tariff_fragment tree and resolves its label, close
 * icon and WebView once. Inflation goes through bind, which requires all three children and builds
 * the holder only when every lookup succeeds. The object then just keeps the references.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

/**
 * Binding for features_connection_own_tariff_fragment: a label, a close icon and a WebView.
 */
public final class FeaturesConnectionOwnTariffFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The id entry here is icClose, unlike the ivClose of the dialog bindings; a layout using
   * ivClose would fail bind.
   */
  @NonNull
  public final ImageView icClose;

  @NonNull
  public final TextView tvLabel;

  /**
   * Only located; no settings, client or URL are applied to the WebView by this class.
   */
  @NonNull
  public final WebView webView;

  /**
   * Private; reachable only from bind, after all three lookups succeeded.
   */
  private FeaturesConnectionOwnTariffFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icClose, @NonNull TextView tvLabel, @NonNull WebView webView) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.tvLabel = tvLabel;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturesConnectionOwnTariffFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturesConnectionOwnTariffFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params; the view is added
    // below only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.features_connection_own_tariff_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturesConnectionOwnTariffFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Checked in the order icClose, tvLabel, webView; e.g. a layout without tvLabel breaks there
      // and webView is never searched.
      id = R.id.icClose;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only
      // below it. A root that is not a ConstraintLayout throws ClassCastException here.
      return new FeaturesConnectionOwnTariffFragmentBinding((ConstraintLayout) rootView, icClose,
          tvLabel, webView);
    }
    // Reached only after a break; id then names the first missing view, and the views
    // after it were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // For that example the message ends with id/tvLabel after the package name, since
    // getResourceName returns the qualified form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
