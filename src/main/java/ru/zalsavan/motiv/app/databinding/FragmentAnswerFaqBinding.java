/*
 * Gives typed access to the question and answer texts and the progress bar of an inflated
 * fragment_answer_faq tree, plus the included no-internet layout. Both inflate overloads end in
 * bind. bind resolves the include first, then the three views, and creates the holder only when
 * all succeed.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

/**
 * Binds fragment_answer_faq. noInternetView is exposed as a nested binding, not as a raw view.
 */
public final class FragmentAnswerFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoInternetLayoutBinding noInternetView;

  @NonNull
  public final ProgressBar pgData;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvQuestion;

  private FragmentAnswerFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoInternetLayoutBinding noInternetView, @NonNull ProgressBar pgData,
      @NonNull TextView tvAnswer, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.noInternetView = noInternetView;
    this.pgData = pgData;
    this.tvAnswer = tvAnswer;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnswerFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnswerFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; a true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_answer_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnswerFaqBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The include is checked and bound before anything else, so a missing include is reported
      // even when the other views are also absent.
      id = R.id.noInternetView;
      View noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }
      NoInternetLayoutBinding binding_noInternetView = NoInternetLayoutBinding.bind(noInternetView);

      // Reassigned after the nested bind, so from here on a failure can only name pgData,
      // tv_answer or tv_question.
      id = R.id.pgData;
      ProgressBar pgData = ViewBindings.findChildViewById(rootView, id);
      if (pgData == null) {
        break missingId;
      }

      // The resource entry is tv_answer while the field is tvAnswer; the lookup follows the
      // resource name, not the field name.
      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The root is cast, not looked up, since the search covers only its descendants; a root that
      // is not a ConstraintLayout throws ClassCastException.
      return new FragmentAnswerFaqBinding((ConstraintLayout) rootView, binding_noInternetView,
          pgData, tvAnswer, tvQuestion);
    }
    // Reached only after a break; id still holds the first absent child, e.g. R.id.tv_question if
    // only the question text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
