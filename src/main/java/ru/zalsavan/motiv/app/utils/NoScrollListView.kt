/*
 * Swaps the height spec for a very large AT_MOST bound before the normal ListView measuring, so
 * the parent scroll view owns all scrolling.
 */
package ru.zalsavan.motiv.app.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.ListView

/**
 * List view that never scrolls itself: it measures all of its rows and takes their full height,
 * so it can sit inside a scroll view, which does the scrolling.
 */
class NoScrollListView(context: Context, attrs: AttributeSet?) : ListView(context, attrs) {

    /**
     * The incoming height spec is ignored; shr 2 keeps the bound within the bits MeasureSpec
     * leaves for the size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With AT_MOST and a bound no list reaches, ListView adds up the heights of all rows.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
