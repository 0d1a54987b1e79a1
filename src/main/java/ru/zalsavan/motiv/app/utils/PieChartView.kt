/*
 * Draws a proportional pie on a Canvas: setData stores copies of the lists and invalidates,
 * onMeasure sizes the view, and onDraw recomputes the total and the square bounds on every pass
 * before sweeping the sectors in order.
 */
package ru.zalsavan.motiv.app.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import kotlin.math.min

/**
 * Pie chart: one sector per value, each sweeping its share of the sum of the values, drawn clockwise
 * from twelve o'clock in the color at the same index. The circle is centered in the view's content
 * area, with the diameter of its shorter side; with a wrap_content height the view is square.
 * Values of zero or less get no sector; with nothing to show the view stays empty.
 */
class PieChartView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * Shared by all sectors; only its color changes between arcs, so onDraw allocates nothing.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    /**
     * Bounds of the circle, set again in each onDraw from the current size and padding.
     */
    private val oval = RectF()
    private var values: List<Float> = listOf()
    private var colors: List<Int> = listOf()

    /**
     * A value without a color at its index is drawn gray.
     */
    fun setData(values: List<Float>, colors: List<Int>) {
        // Copies the lists, so later changes to the caller's lists do not reach the chart until
        // setData is called again.
        this.values = values.toList()
        this.colors = colors.toList()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Unless the layout fixes the height, the chart is as tall as it is wide.
        val side = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // resolveSize takes the width as the height unless the layout fixes it (EXACTLY) or offers
        // less (AT_MOST).
        setMeasuredDimension(side, resolveSize(side, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Values of zero or less are also left out of the total, so they take no share: for 30, -5
        // and 10 the total is 40.
        val total = values.filter { it > 0f }.sum()
        if (total <= 0f) return
        val contentWidth = (width - paddingLeft - paddingRight).toFloat()
        val contentHeight = (height - paddingTop - paddingBottom).toFloat()
        val size = min(contentWidth, contentHeight)
        // Padding that leaves no room inside the view means nothing is drawn.
        if (size <= 0f) return
        // Centers the square in the longer side: a 300 x 200 content area gives a size of 200 and
        // an offset of 50 from the left padding.
        val left = paddingLeft + (contentWidth - size) / 2
        val top = paddingTop + (contentHeight - size) / 2
        oval.set(left, top, left + size, top + size)

        // Canvas angles start at three o'clock and grow clockwise, so -90 starts the first sector
        // at twelve o'clock.
        var startAngle = -90f
        values.forEachIndexed { index, value ->
            if (value <= 0f) return@forEachIndexed
            // For 30 and 10 out of 40 the sweeps are 270 and 90; the drawn sectors always add up
            // to 360.
            val sweep = 360f * value / total
            // Colors follow the index in values, skipped values included, so skipping a value does
            // not shift the other sectors' colors.
            paint.color = colors.getOrElse(index) { Color.GRAY }
            // useCenter true closes each arc through the center into a filled wedge.
            canvas.drawArc(oval, startAngle, sweep, true, paint)
            startAngle += sweep
        }
    }
}
