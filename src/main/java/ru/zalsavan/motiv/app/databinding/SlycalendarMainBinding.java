/*
 * Wraps the slycalendar_main layout, whose root is itself a SlyCalendarView. bind therefore does
 * no child lookups: getRoot and slyCalendar both return that one view after a cast.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.zalsavan.motiv.app.R;
import ru.zalsavan.motiv.app.slycalendarview.SlyCalendarView;

@SuppressWarnings("ConstantConditions")
public final class SlycalendarMainBinding implements ViewBinding {
  @NonNull
  private final SlyCalendarView rootView;

  /**
   * The same object as rootView, exposed under a public name.
   */
  @NonNull
  public final SlyCalendarView slyCalendar;

  private SlycalendarMainBinding(@NonNull SlyCalendarView rootView,
      @NonNull SlyCalendarView slyCalendar) {
    this.rootView = rootView;
    this.slyCalendar = slyCalendar;
  }

  @Override
  @NonNull
  public SlyCalendarView getRoot() {
    return rootView;
  }

  @NonNull
  public static SlycalendarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlycalendarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets layout params from parent but does not attach the view. addView attaches
    // it only when asked, and a null parent with true throws.
    View root = inflater.inflate(R.layout.slycalendar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlycalendarMainBinding bind(@NonNull View rootView) {
    // There is no lookup that would fail on null, so this check keeps a null root out of the
    // non-null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a SlyCalendarView.
    SlyCalendarView slyCalendar = (SlyCalendarView) rootView;

    return new SlycalendarMainBinding((SlyCalendarView) rootView, slyCalendar);
  }
}
