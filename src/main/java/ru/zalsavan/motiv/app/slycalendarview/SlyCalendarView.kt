package ru.zalsavan.motiv.app.slycalendarview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Root view of slycalendar_main, the frame the calendar is shown in. Nothing in the app fills it or
 * reads from it yet, so it is a plain frame.
 */
class SlyCalendarView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
