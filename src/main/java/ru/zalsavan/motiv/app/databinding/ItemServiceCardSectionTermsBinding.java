/*
 * Binds the item_service_card_section_terms layout, rooted in a LinearLayout, to four children:
 * two text views, a Material card and a plain View. inflate creates the tree and hands the root to
 * bind. bind looks up each child by id in declared order and throws a NullPointerException naming
 * the first one it cannot find. Otherwise it returns one object holding all five views in final
 * fields.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.zalsavan.motiv.app.R;

public final class ItemServiceCardSectionTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView costsTerms;

  /**
   * Looked up as a MaterialCardView, so the view under cv_icon must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialCardView cvIcon;

  @NonNull
  public final View delimeter;

  @NonNull
  public final TextView tvTermsName;

  /**
   * Private; instances come only from bind.
   */
  private ItemServiceCardSectionTermsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView costsTerms, @NonNull MaterialCardView cvIcon, @NonNull View delimeter,
      @NonNull TextView tvTermsName) {
    this.rootView = rootView;
    this.costsTerms = costsTerms;
    this.cvIcon = cvIcon;
    this.delimeter = delimeter;
    this.tvTermsName = tvTermsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root is returned detached and without container layout params.
   */
  @NonNull
  public static ItemServiceCardSectionTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required whenever attachToParent is true, because addView is called on
   * it.
   */
  @NonNull
  public static ItemServiceCardSectionTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_service_card_section_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceCardSectionTermsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // For a layout with only costs_terms and cv_icon present, the third lookup breaks out and the
    // message names delimeter; tv_terms_name is never searched.
    missingId: {
      id = R.id.costs_terms;
      TextView costsTerms = ViewBindings.findChildViewById(rootView, id);
      if (costsTerms == null) {
        break missingId;
      }

      id = R.id.cv_icon;
      MaterialCardView cvIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvIcon == null) {
        break missingId;
      }

      id = R.id.delimeter;
      View delimeter = ViewBindings.findChildViewById(rootView, id);
      if (delimeter == null) {
        break missingId;
      }

      id = R.id.tv_terms_name;
      TextView tvTermsName = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemServiceCardSectionTermsBinding((LinearLayout) rootView, costsTerms, cvIcon,
          delimeter, tvTermsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
