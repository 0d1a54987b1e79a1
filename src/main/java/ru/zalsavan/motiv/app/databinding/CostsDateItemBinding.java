/*
 * Binds the costs_date_item layout, whose ConstraintLayout root holds one required TextView,
 * tvCostsDate. inflate builds the tree, and bind finds that child and returns the wrapper, or
 * throws if it is absent.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

public final class CostsDateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCostsDate;

  private CostsDateItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCostsDate) {
    this.rootView = rootView;
    this.tvCostsDate = tvCostsDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CostsDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CostsDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is not delegated to the inflater, so the returned view is the item root that bind
    // casts; attaching happens afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.costs_date_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CostsDateItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, reaching the code after this block always means tvCostsDate was
    // missing, and id still holds its value for the message.
    missingId: {
      id = R.id.tvCostsDate;
      TextView tvCostsDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCostsDate == null) {
        break missingId;
      }

      return new CostsDateItemBinding((ConstraintLayout) rootView, tvCostsDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
