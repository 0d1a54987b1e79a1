/*
 * Binds the item_service_card_subsection_label layout to its ConstraintLayout root and a single
 * text view. inflate builds the tree and passes it to bind. bind looks up that one child by id and
 * throws a NullPointerException naming the id if it is absent.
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

public final class ItemServiceCardSubsectionLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvServiceCardSubsectionLabel;

  /**
   * Private, so instances exist only after bind has found the label.
   */
  private ItemServiceCardSubsectionLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvServiceCardSubsectionLabel) {
    this.rootView = rootView;
    this.tvServiceCardSubsectionLabel = tvServiceCardSubsectionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is returned detached, with no parent to provide layout params.
   */
  @NonNull
  public static ItemServiceCardSubsectionLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, which then receives the root through addView.
   */
  @NonNull
  public static ItemServiceCardSubsectionLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_service_card_subsection_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceCardSubsectionLabelBinding bind(@NonNull View rootView) {
    // With only one view to find, a plain if replaces the labeled block, and id is kept for the
    // error message.
    int id = R.id.tv_service_card_subsection_label;
    TextView tvServiceCardSubsectionLabel = ViewBindings.findChildViewById(rootView, id);
    if (tvServiceCardSubsectionLabel == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException unless the root is a ConstraintLayout.
    return new ItemServiceCardSubsectionLabelBinding((ConstraintLayout) rootView,
        tvServiceCardSubsectionLabel);
  }
}
