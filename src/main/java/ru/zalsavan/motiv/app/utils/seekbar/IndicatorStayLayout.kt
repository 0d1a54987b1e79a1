package ru.zalsavan.motiv.app.utils.seekbar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Linear layout for an IndicatorSeekBar: a seek bar whose parent is this layout keeps its indicator
 * shown all the time instead of only while the thumb is dragged.
 */
class IndicatorStayLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
