/*
 * Draws a row of numeric labels centred vertically, placing each one horizontally in proportion to
 * its value over max, with the layout chosen by a type string. update stores the values, the type
 * and optionally max, then calls invalidate so onDraw reads that state again. getXByValue gives
 * the base x, and getPadding moves the first label right and the last label left by multiples of
 * the width of "1" measured at construction. The fixed types draw only the first value and
 * possibly the last, and the unlimited types add a localized infinity label near the right edge.
 */
package ru.zalsavan.motiv.app.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import ru.zalsavan.motiv.app.R

class StepsView : View {
    private var paint = TextPaint()
    private var listValues: List<Double> = listOf()
    /**
     * Stays -1 until the three-argument update sets it; it is the divisor in getXByValue.
     */
    private var max: Double = -1.toDouble()
    private var type: String = TYPE_MIN
    private val bounds = Rect()
    /**
     * Pixel width of the digit "1" at the paint's text size, used as a per-character estimate in
     * getPadding.
     */
    private var widthOneSymbol = 0

    /**
     * Every constructor repeats the same setup: grey colour, anti-aliasing, centred text so x is
     * the label's middle, a text size of 12 × density, then measuring "1" into bounds.
     */
    constructor(context: Context) : super(context) {
        paint.color = ContextCompat.getColor(context, R.color.step_gray)
        paint.isAntiAlias = true
        paint.textSize = 12 * resources.displayMetrics.density
        paint.textAlign = Paint.Align.CENTER
        paint.getTextBounds("1", 0, 1, bounds)
        widthOneSymbol = bounds.width()
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        paint.color = ContextCompat.getColor(context, R.color.step_gray)
        paint.isAntiAlias = true
        paint.textSize = 12 * resources.displayMetrics.density
        paint.textAlign = Paint.Align.CENTER
        paint.getTextBounds("1", 0, 1, bounds)
        widthOneSymbol = bounds.width()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        paint.color = ContextCompat.getColor(context, R.color.step_gray)
        paint.isAntiAlias = true
        paint.textSize = 12 * resources.displayMetrics.density
        paint.textAlign = Paint.Align.CENTER
        paint.getTextBounds("1", 0, 1, bounds)
        widthOneSymbol = bounds.width()
    }

    fun update(listValues: List<Double>, max: Double, type: String) {
        this.listValues = listValues
        this.max = max
        this.type = type
        invalidate()
    }

    /**
     * Keeps whatever max an earlier three-argument update stored, or -1 if there was none.
     */
    fun update(listValues: List<Double>, type: String) {
        this.listValues = listValues
        this.type = type
        invalidate()
    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // An empty list draws nothing, which also keeps first() in the fixed branches from
        // throwing.
        if (listValues.isNotEmpty()) {
            when(type) {
                // GB and MIN draw the same way and differ only in getPadding. With width 300, max
                // 100, values [0, 50, 100] and one-symbol width w: the x values are 0 + w, 150 and
                // 300 - 3w for GB, or 300 - 4w for MIN.
                TYPE_GB -> {
                    listValues.forEachIndexed { index, value ->
                        val valueStr = value.toInt().toString()
                        canvas.drawText(
                            valueStr,
                            getXByValue(value, width.toDouble(), max) + getPadding(valueStr.length, index).toFloat(),
                            (height / 2).toFloat(),
                            paint
                        )
                    }
                }
                TYPE_MIN -> {
                    listValues.forEachIndexed { index, value ->
                        val valueStr = value.toInt().toString()
                        canvas.drawText(
                            valueStr,
                            getXByValue(value, width.toDouble(), max) + getPadding(valueStr.length, index).toFloat(),
                            (height / 2).toFloat(),
                            paint
                        )
                    }
                }
                // Takes the first value and, when max is at least 2, the last value; padding is
                // computed against this local list so the second entry counts as the last index.
                TYPE_FIXED -> {
                    val list = mutableListOf<Double>().apply {
                        add(listValues.first())
                        if (max >= 2) add(listValues.last())
                    }
                    list.forEachIndexed { index, value ->
                        val valueStr = value.toInt().toString()
                        canvas.drawText(
                            valueStr,
                            getXByValue(value, width.toDouble(), max) + getPadding(valueStr.length, index, list).toFloat(),
                            (height / 2).toFloat(),
                            paint
                        )
                    }
                }
                // After the values, the infinity label goes at getXByValue(max) − 20, which for a
                // non-zero max equals width − 20.
                TYPE_GB_WITH_UNLIM -> {
                    listValues.forEachIndexed { index, value ->
                        val valueStr = value.toInt().toString()
                        canvas.drawText(
                            valueStr,
                            getXByValue(
                                value,
                                width.toDouble(),
                                max
                            ) + getPadding(valueStr.length, index).toFloat(),
                            (height / 2).toFloat(),
                            paint
                        )

                    }

                    canvas.drawText(
                        context.getText(R.string.infinity_new_my_tariff).toString(),
                        getXByValue(max, width.toDouble(), max) - 20.toFloat(),
                        (height / 2).toFloat(),
                        paint
                    )
                }
                // The first value is drawn only when the list does not have exactly one element,
                // at 10 px per digit from the left; the infinity label is always drawn at width −
                // 20.
                TYPE_FIXED_GB_WITH_UNLIM -> {
                    if (listValues.size != 1) {
                        val valueStr = listValues.first().toInt().toString()
                        canvas.drawText(
                            valueStr,
                            (valueStr.length*10).toFloat(),
                            (height / 2).toFloat(),
                            paint
                        )
                    }
                    canvas.drawText(
                        context.getText(R.string.infinity_new_my_tariff).toString(),
                        (width.toDouble() - 20).toFloat(),
                        (height / 2).toFloat(),
                        paint
                    )
                }
            }
        }
    }

    /**
     * For TYPE_FIXED, a value equal to the first element maps to 0 and any other value maps to the
     * full width; otherwise x = width / all × value, truncated. For example, width 400, all 8,
     * value 3 gives 150.
     */
    private fun getXByValue(value: Double, width: Double, all: Double): Int {
        return if (type == TYPE_FIXED)
            if (value == listValues.first()) 0 else width.toInt()
        else
            (width / all * value).toInt()
    }

    /**
     * The index-0 case is checked first, so a one-element list always gets the rightward shift.
     * For a last label, a 3-digit value with w = 10 gives -40 for MIN and the fixed types, -30 for
     * GB, and 0 for GB_WITH_UNLIM.
     */
    private fun getPadding(length: Int, index: Int, list: List<Double> = listValues): Int {
        return when {
            index == 0 -> {
                widthOneSymbol * length
            }
            index == list.size - 1 && type == TYPE_MIN -> {
                -widthOneSymbol * length - widthOneSymbol
            }
            index == list.size - 1 && type == TYPE_GB_WITH_UNLIM -> {
                0
            }
            index == list.size - 1 && (type == TYPE_FIXED || type == TYPE_FIXED_GB_WITH_UNLIM) -> {
                -widthOneSymbol * length - widthOneSymbol
            }
            index == list.size - 1-> {
                -widthOneSymbol * length
            }
            else -> {
                0
            }
        }
    }

    /**
     * Types are matched by string equality in onDraw, and any other string draws nothing.
     */
    companion object {
        const val TYPE_MIN: String = "TYPE_MIN"
        const val TYPE_GB: String = "TYPE_GB"
        const val TYPE_GB_WITH_UNLIM: String = "TYPE_GB_WITH_UNLIM"
        const val TYPE_FIXED: String = "TYPE_FIXED"
        const val TYPE_FIXED_GB_WITH_UNLIM: String = "TYPE_FIXED_GB_WITH_UNLIM"

    }
}
