/*
 * A ProgressBar that draws an optional start label and an optional end label on top of the bar,
 * both centred vertically. Labels, font, margins and text size are read from styled attributes,
 * and the setters replace a label and trigger a redraw. On each onDraw, a label is painted white
 * only when it lies wholly inside the filled part of the bar, and black otherwise. onMeasure keeps
 * the width from super and sets the height from the text size.
 */
package ru.zalsavan.motiv.app.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import ru.zalsavan.motiv.app.R

class TextProgressBar : ProgressBar {
    private var textEndMargin: Int = 0
    private var textSize: Int = 0
    private var textStartMargin: Int = 0
    private var textTypeface: Typeface? = null
    private val textPaintStart = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaintEnd = Paint(Paint.ANTI_ALIAS_FLAG)
    private var startText: String = ""
    private var endText: String = ""

    /**
     * Without attrs, labels stay empty and the text size stays 0.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextProgressBar)
        // indices within R.styleable.TextProgressBar
        startText = typedArray.getString(1) ?: ""
        endText = typedArray.getString(0) ?: ""
        // A resource id of 0 means no font was given, so the paints keep their default typeface.
        val fontResId = typedArray.getResourceId(3, 0)
        textTypeface = if (fontResId != 0) {
            ResourcesCompat.getFont(context, fontResId)
        } else {
            null
        }

        textStartMargin = typedArray.getDimensionPixelSize(5, 0)
        textEndMargin = typedArray.getDimensionPixelSize(2, 0)
        textSize = typedArray.getDimensionPixelSize(4, 0)

        // The TypedArray must not be read after recycle, so every value is copied into fields
        // first.
        typedArray.recycle()

        textPaintStart.textSize = textSize.toFloat()
        textPaintEnd.textSize = textSize.toFloat()

        textTypeface?.let {
            textPaintStart.typeface = it
            textPaintEnd.typeface = it
        }
    }

    fun setStartText(text: String) {
        startText = text
        invalidate()
    }

    fun setEndText(text: String) {
        endText = text
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (startText.isNotEmpty()) {
            val textX = paddingLeft.toFloat() + textStartMargin
            // This gives a baseline that centres the glyphs vertically, because ascent is
            // negative. For example, height 40, ascent -30 and descent 8 give 20 + 11 = 31.
            val textY = height / 2 - (textPaintStart.descent() + textPaintStart.ascent()) / 2

            val textWidth = calculateTextWidth(startText, textPaintStart)
            val textEndX = textX + textWidth

            // The colour is reset on every draw, so it follows the current progress.
            val isFullyOnOrangeBackground = isFullyOnOrangeBackground(textX, textEndX)
            textPaintStart.color = if (isFullyOnOrangeBackground) {
                ContextCompat.getColor(context, android.R.color.white)
            } else {
                ContextCompat.getColor(context, android.R.color.black)
            }

            canvas.drawText(startText, textX, textY.toFloat(), textPaintStart)
        }

        if (endText.isNotEmpty()) {
            val textWidth = calculateTextWidth(endText, textPaintEnd)
            // This right-aligns the label. For example, width 300, paddingRight 10, margin 8 and
            // text width 50 give x = 232.
            val textX = width - paddingRight - textEndMargin - textWidth
            val textY = height / 2 - (textPaintEnd.descent() + textPaintEnd.ascent()) / 2

            val textEndX = textX + textWidth
            val isFullyOnOrangeBackground = isFullyOnOrangeBackground(textX, textEndX)
            textPaintEnd.color = if (isFullyOnOrangeBackground) {
                ContextCompat.getColor(context, android.R.color.white)
            } else {
                ContextCompat.getColor(context, android.R.color.black)
            }

            canvas.drawText(endText, textX, textY.toFloat(), textPaintEnd)
        }
    }

    private fun isFullyOnOrangeBackground(textStartX: Float, textEndX: Float): Boolean {
        val progressStart = paddingLeft.toFloat()
        // The filled edge scales the width minus right padding by progress/max. For example, width
        // 300, paddingRight 10, progress 50 and max 100 give 145.
        val progressEnd = ((width - paddingRight) * (progress.toFloat() / max))

        // Both ends of the label must fall inside the filled span, so a label only partly covered
        // counts as not on it.
        return textStartX >= progressStart && textEndX <= progressEnd
    }

    private fun calculateTextWidth(text: String, textPaint: Paint): Float {
        return textPaint.measureText(text)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val desiredWidth = measuredWidth
        // Height is the text size plus 4dp above and below, the same on every measure pass.
        val desiredHeight = (textSize + dpToPx(4) + dpToPx(4)).toInt()
        // The height set here ignores the constraints in heightMeasureSpec.
        setMeasuredDimension(desiredWidth, desiredHeight)
    }

    private fun dpToPx(dp: Int): Float {
        // This converts dp to pixels using the display density. For example, density 2 turns 4dp
        // into 8px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)
    }
}
