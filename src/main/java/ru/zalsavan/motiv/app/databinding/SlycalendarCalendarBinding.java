/*
 * Binds the slycalendar_calendar layout, which has a LinearLayout at the top, to typed references.
 * Those references are a GridView, seven numbered text views and a txtSelectedMonth text view.
 * Both inflate overloads end in bind, which finds the nine children by ID in a fixed order. bind
 * then either returns an immutable holder or throws a NullPointerException naming the first absent
 * ID.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

public final class SlycalendarCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView calendarGrid;

  /**
   * day1 to day7 are separate fields rather than an array, so code that treats them as a sequence
   * must list all seven itself.
   */
  @NonNull
  public final TextView day1;

  @NonNull
  public final TextView day2;

  @NonNull
  public final TextView day3;

  @NonNull
  public final TextView day4;

  @NonNull
  public final TextView day5;

  @NonNull
  public final TextView day6;

  @NonNull
  public final TextView day7;

  @NonNull
  public final TextView txtSelectedMonth;

  /**
   * Only bind calls this, after all nine lookups returned non-null; the seven TextView parameters
   * share one type, so their order must match the fields.
   */
  private SlycalendarCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull GridView calendarGrid, @NonNull TextView day1, @NonNull TextView day2,
      @NonNull TextView day3, @NonNull TextView day4, @NonNull TextView day5,
      @NonNull TextView day6, @NonNull TextView day7, @NonNull TextView txtSelectedMonth) {
    this.rootView = rootView;
    this.calendarGrid = calendarGrid;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
    this.txtSelectedMonth = txtSelectedMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlycalendarCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the top view's layout_ attributes produce no layout params and the
    // caller must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlycalendarCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the top LinearLayout itself is returned for bind. The parent only
    // provides layout params, and the attach step below needs it to be non-null.
    View root = inflater.inflate(R.layout.slycalendar_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlycalendarCalendarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run calendarGrid first, then day1 through day7, then txtSelectedMonth. For example,
    // if day3 and txtSelectedMonth are both absent, the break happens at day3, so id and the
    // message name day3.
    missingId: {
      id = R.id.calendarGrid;
      GridView calendarGrid = ViewBindings.findChildViewById(rootView, id);
      if (calendarGrid == null) {
        break missingId;
      }

      id = R.id.day1;
      TextView day1 = ViewBindings.findChildViewById(rootView, id);
      if (day1 == null) {
        break missingId;
      }

      id = R.id.day2;
      TextView day2 = ViewBindings.findChildViewById(rootView, id);
      if (day2 == null) {
        break missingId;
      }

      id = R.id.day3;
      TextView day3 = ViewBindings.findChildViewById(rootView, id);
      if (day3 == null) {
        break missingId;
      }

      id = R.id.day4;
      TextView day4 = ViewBindings.findChildViewById(rootView, id);
      if (day4 == null) {
        break missingId;
      }

      id = R.id.day5;
      TextView day5 = ViewBindings.findChildViewById(rootView, id);
      if (day5 == null) {
        break missingId;
      }

      id = R.id.day6;
      TextView day6 = ViewBindings.findChildViewById(rootView, id);
      if (day6 == null) {
        break missingId;
      }

      id = R.id.day7;
      TextView day7 = ViewBindings.findChildViewById(rootView, id);
      if (day7 == null) {
        break missingId;
      }

      id = R.id.txtSelectedMonth;
      TextView txtSelectedMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedMonth == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a LinearLayout; this is checked
      // only after every child is found.
      return new SlycalendarCalendarBinding((LinearLayout) rootView, calendarGrid, day1, day2, day3,
          day4, day5, day6, day7, txtSelectedMonth);
    }
    // Reached only through a break. getResourceName turns the stored ID into a name such as one
    // ending in ":id/day3", and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
