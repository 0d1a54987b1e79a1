/*
 * Binds the fragment_min_to_gb layout into typed, final references. These cover a ConstraintLayout
 * root with nested ConstraintLayouts, two guidelines, two text inputs (one an EditTextWithSuffix
 * from the app's utils package), a SeekBar, a button, a progress bar, a swipe-refresh view,
 * several text views and a nested no-internet binding. inflate builds the tree and passes its root
 * to bind, which looks up every child by id in a fixed order and builds the instance only if all
 * are found. The first id that cannot be found is reported in a NullPointerException, and the root
 * must be a ConstraintLayout for the casts to succeed.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.zalsavan.motiv.app.R;
import ru.zalsavan.motiv.app.utils.CustomSwipeToRefresh;
import ru.zalsavan.motiv.app.utils.EditTextWithSuffix;

public final class FragmentMinToGbBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; unlike the main page binding, no public field
   * repeats it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the id ExchangeTextInputLayoutStyle, with the same spelling as the field,
   * including the leading capital.
   */
  @NonNull
  public final TextInputLayout ExchangeTextInputLayoutStyle;

  @NonNull
  public final Button btnExchange;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextInputEditText etGb;

  /**
   * The lookup casts to EditTextWithSuffix, so the view with id etMin must be of that class or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final EditTextWithSuffix etMin;

  /**
   * Guidelines are bound like any other view, so the layout must keep both ids or bind fails even
   * though nothing else here refers to them.
   */
  @NonNull
  public final Guideline guideline32;

  @NonNull
  public final Guideline guideline33;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final TextInputLayout layoutTextInputGb;

  /**
   * Spelled mainConstaint, matching R.id.mainConstaint used in bind.
   */
  @NonNull
  public final ConstraintLayout mainConstaint;

  @NonNull
  public final SeekBar minToGbSeekBar;

  /**
   * Nested binding over the included view with id noInternetView; its own bind runs inside this
   * bind and can throw first.
   */
  @NonNull
  public final NoInternetLayoutBinding noInternetView;

  @NonNull
  public final ProgressBar pgLoading;

  @NonNull
  public final CustomSwipeToRefresh swipeRefresh;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView tvHintChangeMinute;

  @NonNull
  public final TextView tvMbValue;

  @NonNull
  public final TextView tvMins;

  @NonNull
  public final TextView tvTitleEx;

  /**
   * Called only from bind after every lookup succeeded. Several parameters share a type (three
   * ConstraintLayouts, five TextViews), so their order must match the call in bind or fields would
   * silently point at the wrong views.
   */
  private FragmentMinToGbBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout ExchangeTextInputLayoutStyle, @NonNull Button btnExchange,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull TextInputEditText etGb, @NonNull EditTextWithSuffix etMin,
      @NonNull Guideline guideline32, @NonNull Guideline guideline33,
      @NonNull ImageView imageView12, @NonNull ImageView imageView13,
      @NonNull TextInputLayout layoutTextInputGb, @NonNull ConstraintLayout mainConstaint,
      @NonNull SeekBar minToGbSeekBar, @NonNull NoInternetLayoutBinding noInternetView,
      @NonNull ProgressBar pgLoading, @NonNull CustomSwipeToRefresh swipeRefresh,
      @NonNull TextView textView11, @NonNull TextView tvHintChangeMinute,
      @NonNull TextView tvMbValue, @NonNull TextView tvMins, @NonNull TextView tvTitleEx) {
    this.rootView = rootView;
    this.ExchangeTextInputLayoutStyle = ExchangeTextInputLayoutStyle;
    this.btnExchange = btnExchange;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.etGb = etGb;
    this.etMin = etMin;
    this.guideline32 = guideline32;
    this.guideline33 = guideline33;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.layoutTextInputGb = layoutTextInputGb;
    this.mainConstaint = mainConstaint;
    this.minToGbSeekBar = minToGbSeekBar;
    this.noInternetView = noInternetView;
    this.pgLoading = pgLoading;
    this.swipeRefresh = swipeRefresh;
    this.textView11 = textView11;
    this.tvHintChangeMinute = tvHintChangeMinute;
    this.tvMbValue = tvMbValue;
    this.tvMins = tvMins;
    this.tvTitleEx = tvTitleEx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMinToGbBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-based layout params.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it receives addView.
   */
  @NonNull
  public static FragmentMinToGbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; parent only supplies
    // its layout params.
    View root = inflater.inflate(R.layout.fragment_min_to_gb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw here, possibly after the root was already added to parent.
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first null. Example: if btnExchange is absent, id
   * holds R.id.btnExchange at the break, and the message names it regardless of any later missing
   * views.
   */
  @NonNull
  public static FragmentMinToGbBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block with one failure exit; each break jumps past the return to the error code
    // below.
    missingId: {
      id = R.id.ExchangeTextInputLayoutStyle;
      TextInputLayout ExchangeTextInputLayoutStyle = ViewBindings.findChildViewById(rootView, id);
      if (ExchangeTextInputLayoutStyle == null) {
        break missingId;
      }

      id = R.id.btnExchange;
      Button btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.etGb;
      TextInputEditText etGb = ViewBindings.findChildViewById(rootView, id);
      if (etGb == null) {
        break missingId;
      }

      id = R.id.etMin;
      EditTextWithSuffix etMin = ViewBindings.findChildViewById(rootView, id);
      if (etMin == null) {
        break missingId;
      }

      id = R.id.guideline32;
      Guideline guideline32 = ViewBindings.findChildViewById(rootView, id);
      if (guideline32 == null) {
        break missingId;
      }

      id = R.id.guideline33;
      Guideline guideline33 = ViewBindings.findChildViewById(rootView, id);
      if (guideline33 == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.layoutTextInputGb;
      TextInputLayout layoutTextInputGb = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextInputGb == null) {
        break missingId;
      }

      id = R.id.mainConstaint;
      ConstraintLayout mainConstaint = ViewBindings.findChildViewById(rootView, id);
      if (mainConstaint == null) {
        break missingId;
      }

      id = R.id.minToGbSeekBar;
      SeekBar minToGbSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (minToGbSeekBar == null) {
        break missingId;
      }

      id = R.id.noInternetView;
      View noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root view is found, before the remaining outer
      // lookups.
      NoInternetLayoutBinding binding_noInternetView = NoInternetLayoutBinding.bind(noInternetView);

      id = R.id.pgLoading;
      ProgressBar pgLoading = ViewBindings.findChildViewById(rootView, id);
      if (pgLoading == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      CustomSwipeToRefresh swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.tvHintChangeMinute;
      TextView tvHintChangeMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvHintChangeMinute == null) {
        break missingId;
      }

      id = R.id.tvMbValue;
      TextView tvMbValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMbValue == null) {
        break missingId;
      }

      id = R.id.tvMins;
      TextView tvMins = ViewBindings.findChildViewById(rootView, id);
      if (tvMins == null) {
        break missingId;
      }

      id = R.id.tvTitleEx;
      TextView tvTitleEx = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEx == null) {
        break missingId;
      }

      // Reached only after all lookups succeeded; the root view is cast rather than looked up, so
      // a non-ConstraintLayout root fails here with ClassCastException.
      return new FragmentMinToGbBinding((ConstraintLayout) rootView,
          ExchangeTextInputLayoutStyle, btnExchange, constraintLayout, constraintLayout2, etGb,
          etMin, guideline32, guideline33, imageView12, imageView13, layoutTextInputGb,
          mainConstaint, minToGbSeekBar, binding_noInternetView, pgLoading, swipeRefresh,
          textView11, tvHintChangeMinute, tvMbValue, tvMins, tvTitleEx);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into the full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing required view ends here as a NullPointerException carrying that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
