/*
 * Tracks each gesture from its down event and stops claiming it once it turns sideways. Every
 * other event goes to SwipeRefreshLayout's own logic.
 */
package ru.zalsavan.motiv.app.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import kotlin.math.abs

/**
 * Swipe-to-refresh that only refreshes on a vertical pull: once a gesture has moved sideways
 * further than the touch slop (and more than it moved down), it is left to the children, so
 * carousels and seek bars inside keep their horizontal drags.
 */
class CustomSwipeToRefresh(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f
    private var horizontalDrag = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                // Each gesture starts fresh, so a sideways drag never blocks the next vertical
                // pull.
                horizontalDrag = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Once marked horizontal, the rest of the gesture is never intercepted, even if it
                // later turns downward.
                if (horizontalDrag) return false
                val dx = abs(ev.x - startX)
                // With a slop of 16 px, for example, a move of 20 px right and 5 px down gives the
                // drag to the child.
                if (dx > touchSlop && dx > abs(ev.y - startY)) {
                    horizontalDrag = true
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
