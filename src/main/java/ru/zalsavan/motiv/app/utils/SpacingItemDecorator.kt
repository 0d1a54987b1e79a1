/*
 * Adds spacing around each RecyclerView item: inner spacing between items and outer spacing at the
 * start of the list and, horizontally, at its end. getItemOffsets compares the view's layout
 * position with the adapter item count from state, and orientation decides which sides get inner
 * or outer values.
 */
package ru.zalsavan.motiv.app.utils

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecorator(private val innerHorizontalSpacing: Int,
                           private val innerVerticalSpacing: Int,
                           private val outerHorizontalSpacing: Int = innerHorizontalSpacing,
                           private val outerVerticalSpacing: Int = innerVerticalSpacing,
                           private val orientation: Int = RecyclerView.VERTICAL
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position: Int = parent.getChildLayoutPosition(view)
        val lastPosition: Int = state.itemCount - 1

        if (orientation == RecyclerView.VERTICAL) {
            outRect.right = innerHorizontalSpacing
            outRect.left = innerHorizontalSpacing
            outRect.bottom = innerVerticalSpacing
            // Only the first item gets a top offset; for every other item, the gap above comes
            // from the previous item's bottom offset.
            if (parent.getChildLayoutPosition(view) == 0) // check if it is first item
                outRect.top = outerVerticalSpacing
        } else {
            outRect.top = innerVerticalSpacing
            outRect.bottom = innerVerticalSpacing
            if (position == 0)
                outRect.left = outerHorizontalSpacing
            // lastPosition is itemCount - 1, so with 5 items position 4 gets
            // outerHorizontalSpacing on the right and positions 0–3 get innerHorizontalSpacing.
            if (parent.adapter != null && position == lastPosition)
                outRect.right = outerHorizontalSpacing
            else
                outRect.right = innerHorizontalSpacing
        }
    }
}
