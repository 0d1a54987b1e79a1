package ru.zalsavan.motiv.app.layoutManagers

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Horizontal picker: the item nearest the middle of the list is the selected one. Flings and drags
 * end with that item snapped to the middle, smoothScrollToPosition brings the item to the middle,
 * and each time the list comes to rest on a newly chosen item the callback gets its layout
 * position. scrollToPosition jumps without reporting. The list's side padding decides how far the
 * first and last items can reach the middle.
 */
class SliderLayoutManager(context: Context?) : LinearLayoutManager(context, HORIZONTAL, false) {
    private val snapHelper = LinearSnapHelper()
    private var callback: OnItemSelectedListener? = null
    private var lastReported = RecyclerView.NO_POSITION

    fun setCallback(callback: OnItemSelectedListener) {
        this.callback = callback
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        snapHelper.attachToRecyclerView(view)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        snapHelper.attachToRecyclerView(null)
    }

    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        super.onAdapterChanged(oldAdapter, newAdapter)
        lastReported = RecyclerView.NO_POSITION
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        when (state) {
            // A new gesture may end on the item reported last time; it is reported again.
            RecyclerView.SCROLL_STATE_DRAGGING -> lastReported = RecyclerView.NO_POSITION
            RecyclerView.SCROLL_STATE_IDLE -> {
                // After a fling the snap helper settles the same item into the middle and the list
                // rests a second time; the item is reported only once.
                val view = snapHelper.findSnapView(this) ?: return
                val position = getPosition(view)
                if (position != lastReported) {
                    lastReported = position
                    callback?.onItemSelected(position)
                }
            }
        }
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        lastReported = RecyclerView.NO_POSITION
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
                (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    interface OnItemSelectedListener {
        fun onItemSelected(layoutPosition: Int)
    }
}
