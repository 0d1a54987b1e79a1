/*
 * Binds the fragment_features_of_the_service layout, holding its ConstraintLayout root, an inner
 * ConstraintLayout, two Guidelines, a TextView and a WebView. Both inflate overloads end in bind,
 * which resolves the five ids in order and builds the binding only when all are present. Otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

public final class FragmentFeaturesOfTheServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout distinct from rootView: findChildViewById searches only below the root, so
   * this view cannot be the root itself.
   */
  @NonNull
  public final ConstraintLayout dialogServiceConformation;

  @NonNull
  public final Guideline guideline30;

  @NonNull
  public final Guideline guideline31;

  @NonNull
  public final TextView tvFeatureOfServiceName;

  @NonNull
  public final WebView wvServiceFeaturesDescription;

  private FragmentFeaturesOfTheServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogServiceConformation, @NonNull Guideline guideline30,
      @NonNull Guideline guideline31, @NonNull TextView tvFeatureOfServiceName,
      @NonNull WebView wvServiceFeaturesDescription) {
    this.rootView = rootView;
    this.dialogServiceConformation = dialogServiceConformation;
    this.guideline30 = guideline30;
    this.guideline31 = guideline31;
    this.tvFeatureOfServiceName = tvFeatureOfServiceName;
    this.wvServiceFeaturesDescription = wvServiceFeaturesDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeaturesOfTheServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() into its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeaturesOfTheServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout parameters, never to attach during inflation;
    // addView does that afterwards when asked.
    View root = inflater.inflate(R.layout.fragment_features_of_the_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeaturesOfTheServiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order decides which id is named when several are missing;
      // dialog_service_conformation is checked first.
      id = R.id.dialog_service_conformation;
      ConstraintLayout dialogServiceConformation = ViewBindings.findChildViewById(rootView, id);
      if (dialogServiceConformation == null) {
        break missingId;
      }

      id = R.id.guideline30;
      Guideline guideline30 = ViewBindings.findChildViewById(rootView, id);
      if (guideline30 == null) {
        break missingId;
      }

      id = R.id.guideline31;
      Guideline guideline31 = ViewBindings.findChildViewById(rootView, id);
      if (guideline31 == null) {
        break missingId;
      }

      id = R.id.tvFeatureOfServiceName;
      TextView tvFeatureOfServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureOfServiceName == null) {
        break missingId;
      }

      id = R.id.wv_service_features_description;
      // Only descendants of rootView are searched, so this lookup fails if the WebView is the root
      // view passed in.
      WebView wvServiceFeaturesDescription = ViewBindings.findChildViewById(rootView, id);
      if (wvServiceFeaturesDescription == null) {
        break missingId;
      }

      // The argument order must match the constructor, and the cast needs a ConstraintLayout root.
      return new FragmentFeaturesOfTheServiceBinding((ConstraintLayout) rootView,
          dialogServiceConformation, guideline30, guideline31, tvFeatureOfServiceName,
          wvServiceFeaturesDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
