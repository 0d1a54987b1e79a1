/*
 * Binds the views of the slycalendar_frame layout to typed final fields, so callers reach the
 * month arrows, the ViewPager, the header and scroll rows and the text views without repeated
 * lookups. Both inflate overloads inflate the layout and pass its root to bind. bind looks up
 * fourteen children by id and takes the root itself as the fifteenth field. It builds an instance
 * only when every lookup succeeds, and otherwise throws with the resource name of the first id
 * that was not found. Each instance describes one inflated tree for its whole life.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ru.zalsavan.motiv.app.R;

@SuppressWarnings("ConstantConditions")
public final class SlycalendarFrameBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot. It is the same object that bind stores in
   * mainFrame.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnMonthNext;

  @NonNull
  public final ImageView btnMonthPrev;

  @NonNull
  public final ViewPager content;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final LinearLayout horizontalScrollLayout;

  /**
   * Not found by id: bind assigns it from the root view, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout mainFrame;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvToDate;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtSave;

  @NonNull
  public final TextView txtSelectedPeriod;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtYear;

  /**
   * Private, so instances come only from bind, which has already found every view passed in here.
   */
  private SlycalendarFrameBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnMonthNext,
      @NonNull ImageView btnMonthPrev, @NonNull ViewPager content,
      @NonNull LinearLayout headerView, @NonNull LinearLayout horizontalScrollLayout,
      @NonNull LinearLayout mainFrame, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView tvFromDate, @NonNull TextView tvToDate, @NonNull TextView txtCancel,
      @NonNull TextView txtSave, @NonNull TextView txtSelectedPeriod, @NonNull TextView txtTime,
      @NonNull TextView txtYear) {
    this.rootView = rootView;
    this.btnMonthNext = btnMonthNext;
    this.btnMonthPrev = btnMonthPrev;
    this.content = content;
    this.headerView = headerView;
    this.horizontalScrollLayout = horizontalScrollLayout;
    this.mainFrame = mainFrame;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvFromDate = tvFromDate;
    this.tvToDate = tvToDate;
    this.txtCancel = txtCancel;
    this.txtSave = txtSave;
    this.txtSelectedPeriod = txtSelectedPeriod;
    this.txtTime = txtTime;
    this.txtYear = txtYear;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no container from which to derive layout params, and the root is not attached
   * anywhere. The caller must add it to a parent itself.
   */
  @NonNull
  public static SlycalendarFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlycalendarFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that suit parent without
    // attaching the view. Attaching happens through addView below, and only on request. If
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.slycalendar_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a LinearLayout root that holds every required id. A root of another type passes the
   * first five lookups, then throws ClassCastException at the mainFrame cast.
   */
  @NonNull
  public static SlycalendarFrameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each lookup writes its id before searching, so after a break the code below knows which view
    // was absent. For example, if btnMonthNext is found but btnMonthPrev is not, id still holds
    // R.id.btnMonthPrev when control leaves the block.
    missingId: {
      id = R.id.btnMonthNext;
      // A null result means no view under rootView carries this id, and that stops the binding at
      // once.
      ImageView btnMonthNext = ViewBindings.findChildViewById(rootView, id);
      if (btnMonthNext == null) {
        break missingId;
      }

      id = R.id.btnMonthPrev;
      ImageView btnMonthPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnMonthPrev == null) {
        break missingId;
      }

      id = R.id.content;
      ViewPager content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.headerView;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.horizontalScrollLayout;
      LinearLayout horizontalScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollLayout == null) {
        break missingId;
      }

      // The root is cast here, between lookups, rather than found by id, because mainFrame is the
      // layout's top view.
      LinearLayout mainFrame = (LinearLayout) rootView;

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tvFromDate;
      TextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tvToDate;
      TextView tvToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtSave;
      TextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      id = R.id.txtSelectedPeriod;
      TextView txtSelectedPeriod = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedPeriod == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtYear;
      TextView txtYear = ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view. rootView is cast a second time for
      // the private root field.
      return new SlycalendarFrameBinding((LinearLayout) rootView, btnMonthNext, btnMonthPrev,
          content, headerView, horizontalScrollLayout, mainFrame, textView3, textView4, tvFromDate,
          tvToDate, txtCancel, txtSave, txtSelectedPeriod, txtTime, txtYear);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
