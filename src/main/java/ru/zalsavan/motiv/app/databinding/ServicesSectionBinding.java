/*
 * Binds the services_section layout to typed references; its top view is a ShadowLayout that holds
 * a title text, a recycler view and a second ShadowLayout. inflate creates the views, and bind
 * finds the three children by ID. If any is absent, bind throws a NullPointerException naming the
 * first one missing before any holder exists.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;
import ru.zalsavan.motiv.app.reusable.ShadowLayout;

public final class ServicesSectionBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  /**
   * Same type as the top view but a separate child found by ID; it is not the object getRoot
   * returns.
   */
  @NonNull
  public final ShadowLayout btnAllServices;

  @NonNull
  public final RecyclerView rvServices;

  @NonNull
  public final TextView tvServicesTitle;

  private ServicesSectionBinding(@NonNull ShadowLayout rootView,
      @NonNull ShadowLayout btnAllServices, @NonNull RecyclerView rvServices,
      @NonNull TextView tvServicesTitle) {
    this.rootView = rootView;
    this.btnAllServices = btnAllServices;
    this.rvServices = rvServices;
    this.tvServicesTitle = tvServicesTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicesSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the top view's layout_ attributes yield no layout params; the caller sets
    // them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicesSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the layout's own top view comes back for bind. Attaching is
    // done just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.services_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicesSectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that after a break it names the missing view. btnAllServices
    // is checked first, then rvServices, then tvServicesTitle.
    missingId: {
      id = R.id.btnAllServices;
      ShadowLayout btnAllServices = ViewBindings.findChildViewById(rootView, id);
      if (btnAllServices == null) {
        break missingId;
      }

      id = R.id.rvServices;
      RecyclerView rvServices = ViewBindings.findChildViewById(rootView, id);
      if (rvServices == null) {
        break missingId;
      }

      id = R.id.tvServicesTitle;
      TextView tvServicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServicesTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view is not a ShadowLayout; this check runs only
      // after all three children are found.
      return new ServicesSectionBinding((ShadowLayout) rootView, btnAllServices, rvServices,
          tvServicesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
