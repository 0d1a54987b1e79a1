/*
 * Binds the indictors_list layout, a LinearLayout root holding delete and resume buttons, the
 * pbConditions progress bar and four condition text views, to public fields. Callers use inflate,
 * which passes the new root to bind, or call bind on an existing view, for example a recycled
 * item. bind checks all seven children in a fixed order and constructs the binding only when every
 * one is present, so no field is ever null. The first missing child stops the checks and becomes a
 * NullPointerException with that id's resource name.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

public final class IndictorsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnResume;

  @NonNull
  public final ProgressBar pbConditions;

  @NonNull
  public final TextView tvConditionsDate;

  @NonNull
  public final TextView tvConditionsName;

  @NonNull
  public final TextView tvConditionsRest;

  @NonNull
  public final TextView tvConditionsTotal;

  private IndictorsListBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull Button btnResume, @NonNull ProgressBar pbConditions,
      @NonNull TextView tvConditionsDate, @NonNull TextView tvConditionsName,
      @NonNull TextView tvConditionsRest, @NonNull TextView tvConditionsTotal) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnResume = btnResume;
    this.pbConditions = pbConditions;
    this.tvConditionsDate = tvConditionsDate;
    this.tvConditionsName = tvConditionsName;
    this.tvConditionsRest = tvConditionsRest;
    this.tvConditionsTotal = tvConditionsTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndictorsListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndictorsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so root is always the layout's own top view; it
    // joins parent only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.indictors_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndictorsListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Order decides the reported id: with btn_resume and tvConditionsTotal both absent, the break
    // happens at btn_resume and the later lookups never run.
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_resume;
      Button btnResume = ViewBindings.findChildViewById(rootView, id);
      if (btnResume == null) {
        break missingId;
      }

      id = R.id.pbConditions;
      ProgressBar pbConditions = ViewBindings.findChildViewById(rootView, id);
      if (pbConditions == null) {
        break missingId;
      }

      id = R.id.tvConditionsDate;
      TextView tvConditionsDate = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionsDate == null) {
        break missingId;
      }

      id = R.id.tvConditionsName;
      TextView tvConditionsName = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionsName == null) {
        break missingId;
      }

      id = R.id.tvConditionsRest;
      TextView tvConditionsRest = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionsRest == null) {
        break missingId;
      }

      id = R.id.tvConditionsTotal;
      TextView tvConditionsTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionsTotal == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new IndictorsListBinding((LinearLayout) rootView, btnDelete, btnResume, pbConditions,
          tvConditionsDate, tvConditionsName, tvConditionsRest, tvConditionsTotal);
    }
    // Only the break path reaches here; getResourceName turns the int id into a readable name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
