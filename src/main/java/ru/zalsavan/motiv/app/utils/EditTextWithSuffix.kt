/*
 * Custom text field that paints extra text after the normal drawing pass instead of changing its
 * content.
 */
package ru.zalsavan.motiv.app.utils

import android.content.Context
import android.graphics.Canvas
import android.text.TextPaint
import android.util.AttributeSet

import com.google.android.material.textfield.TextInputEditText

/**
 * Edit text that draws [suffix] (e.g. a unit) right after the typed text, on the same baseline.
 * The suffix is only drawn, never part of the text, so reading text gives the bare value. Nothing
 * is drawn while the field is empty, so the hint shows as usual.
 */
class EditTextWithSuffix(context: Context, attrs: AttributeSet?) : TextInputEditText(context, attrs) {
    private val suffixPaint = TextPaint()

    var suffix: String = ""
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Before the first layout there is nothing to measure, so no suffix is drawn.
        val textLayout = layout ?: return
        if (suffix.isEmpty() || text.isNullOrEmpty()) return
        suffixPaint.set(paint)
        suffixPaint.color = currentTextColor
        // getLineRight already accounts for gravity, so the suffix follows the text wherever it is.
        canvas.drawText(suffix, compoundPaddingLeft + textLayout.getLineRight(0), baseline.toFloat(), suffixPaint)
    }
}
