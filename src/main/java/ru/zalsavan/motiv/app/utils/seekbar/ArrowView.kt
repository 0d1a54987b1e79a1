/*
 * Draws a filled triangle from the padded bounds in onDraw; onMeasure supplies the 12 x 6 dp
 * default size, and the accent color is read once when the view is built.
 */
package ru.zalsavan.motiv.app.utils.seekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * Downward triangle in the theme's accent color, filling the content area: the pointer under a seek
 * bar indicator (isb_indicator). Without a size of its own in the layout it is 12 x 6 dp.
 */
class ArrowView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * The color is read once when the view is built; a later theme change needs a new view.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = accentColor(context) }
    private val path = Path()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // toInt truncates: at density 2.625, 12 dp gives 31 px and 6 dp gives 15 px.
        val density = resources.displayMetrics.density
        setMeasuredDimension(
            resolveSize((12 * density).toInt(), widthMeasureSpec),
            resolveSize((6 * density).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = paddingLeft.toFloat()
        val right = (width - paddingRight).toFloat()
        // The path is rebuilt on every draw, so it follows changes to size and padding.
        path.reset()
        path.moveTo(left, paddingTop.toFloat())
        path.lineTo(right, paddingTop.toFloat())
        // The tip sits at the horizontal center of the bottom content edge.
        path.lineTo((left + right) / 2, (height - paddingBottom).toFloat())
        path.close()
        canvas.drawPath(path, paint)
    }
}
