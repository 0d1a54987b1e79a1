/*
 * Swaps the height spec for a very large AT_MOST bound before the normal ExpandableListView
 * measuring, so the parent scroll view owns all scrolling.
 */
package ru.zalsavan.motiv.app.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.ExpandableListView

/**
 * Expandable list that never scrolls itself: it measures all visible group and child rows and takes
 * their full height, growing and shrinking as groups expand and collapse, so it can sit inside a
 * scroll view.
 */
class NonScrollExpandableListView(context: Context, attrs: AttributeSet?) : ExpandableListView(context, attrs) {

    /**
     * Every measure pass recomputes the height from the rows visible at that moment, which is how
     * expanding or collapsing a group changes it.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With AT_MOST and a bound no list reaches, ListView adds up the heights of all rows.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
