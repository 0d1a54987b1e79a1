/*
 * Binds the item_question_faq layout to its ConstraintLayout root plus one image child and one
 * text child. inflate creates the views and delegates to bind. bind looks up both children by id
 * and throws a NullPointerException naming the first one that is missing, so the object is only
 * ever built with both present.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

public final class ItemQuestionFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView questionExpandImg;

  @NonNull
  public final TextView questionsName;

  /**
   * Private; bind is the only path that creates instances.
   */
  private ItemQuestionFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView questionExpandImg, @NonNull TextView questionsName) {
    this.rootView = rootView;
    this.questionExpandImg = questionExpandImg;
    this.questionsName = questionsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to supply layout params.
   */
  @NonNull
  public static ItemQuestionFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView.
   */
  @NonNull
  public static ItemQuestionFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_question_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionFaqBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // questionExpandImg is checked before questionsName, so if both are absent the message names
    // question_expandImg.
    missingId: {
      id = R.id.question_expandImg;
      ImageView questionExpandImg = ViewBindings.findChildViewById(rootView, id);
      if (questionExpandImg == null) {
        break missingId;
      }

      id = R.id.questions_name;
      TextView questionsName = ViewBindings.findChildViewById(rootView, id);
      if (questionsName == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout here, or the cast throws ClassCastException.
      return new ItemQuestionFaqBinding((ConstraintLayout) rootView, questionExpandImg,
          questionsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
