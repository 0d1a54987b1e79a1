/*
 * Scrolls a LinearLayout's content sideways by hand through scrollTo. onInterceptTouchEvent
 * watches gestures that start on a child and takes them over once they turn horizontal, while
 * onTouchEvent moves the content; both share the down, last and dragging fields. maxScrollX is
 * recomputed from the last child's right edge on every use, so it follows layout changes.
 */
package ru.zalsavan.motiv.app.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.LinearLayout

import kotlin.math.abs

/**
 * Linear layout whose row of children can be swiped sideways when it is wider than the layout.
 * A horizontal drag past the touch slop is taken from the children and moves the row, stopping at
 * its first and last child; taps and vertical drags still reach the children and the parent.
 */
class SwipeLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Distance in pixels a finger may move before it counts as a drag, scaled to the device.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Where the gesture started; the takeover tests measure from here.
     */
    private var downX = 0f
    private var downY = 0f
    /**
     * Position of the previous handled move; each move scrolls by the difference from it.
     */
    private var lastX = 0f
    /**
     * Set once a horizontal drag starts; while true, intercepting keeps the gesture here.
     */
    private var dragging = false

    /** How far the row reaches past the right edge; 0 when everything fits. */
    private val maxScrollX: Int
        get() {
            // No children means nothing to scroll.
            val last = getChildAt(childCount - 1) ?: return 0
            val params = last.layoutParams as LayoutParams
            // Child positions ignore scrollX, so this is stable while scrolling: a last child
            // ending at 900 with a 16 margin in a 600-wide layout gives 316.
            return (last.right + params.rightMargin + paddingRight - width).coerceAtLeast(0)
        }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                lastX = ev.x
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.x - downX)
                // Takes over only when something can scroll and the move passes the slop while
                // being more horizontal than vertical.
                if (!dragging && maxScrollX > 0 && dx > touchSlop && dx > abs(ev.y - downY)) {
                    dragging = true
                    // Resetting lastX makes the first scroll step start at the takeover point
                    // rather than at the down.
                    lastX = ev.x
                    // Stops ancestors such as a vertical scroll view from taking the rest of the
                    // gesture.
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        // Returning true sends the child ACTION_CANCEL and routes the following events to
        // onTouchEvent.
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // A down that no child took: only worth following when there is something to swipe.
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                lastX = event.x
                // Returning false when nothing can scroll hands the gesture to the parent, and
                // this view gets no more of it.
                return maxScrollX > 0
            }
            MotionEvent.ACTION_MOVE -> {
                // Only horizontal distance is checked here, since no child competes for the
                // gesture.
                if (!dragging && abs(event.x - downX) > touchSlop) {
                    dragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                if (dragging) {
                    // A finger moving left raises scrollX: scrollX 100, lastX 300 and x 280 give
                    // 120, kept within 0..maxScrollX.
                    scrollTo((scrollX + (lastX - event.x)).toInt().coerceIn(0, maxScrollX), 0)
                    lastX = event.x
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        // Consumes every event it receives, so the rest of the gesture keeps arriving here.
        return true
    }
}
