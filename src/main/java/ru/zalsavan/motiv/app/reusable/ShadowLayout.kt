/*
 * FrameLayout that paints a filled rounded rectangle with a blurred shadow behind its children.
 * Sizes and colours are read from XML attributes once, at construction. The shadow radius also
 * becomes equal padding on every side, so the children sit inside the drawn block. The block is
 * drawn in dispatchDraw before the children, so the children appear on top of it.
 */
package ru.zalsavan.motiv.app.reusable

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

import ru.zalsavan.motiv.app.R

class ShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private var shadowRadius = 20f // Радиус тени (определяет размер)
    private var shadowColor = Color.parseColor("#55000000") // Цвет тени
    private var cornerRadius = 25f
    private val shadowPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.TRANSPARENT
    }
    private var backgroundColor = Color.WHITE // Цвет самого блока

    init {
        // If an attribute is missing, the default given in each get call applies.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout, 0, 0)
        shadowRadius = typedArray.getDimension(R.styleable.ShadowLayout_shadowRadius, 20f) // Читаем радиус тени
        cornerRadius = typedArray.getDimension(R.styleable.ShadowLayout_cornerRadius, 25f)
        shadowColor = typedArray.getColor(R.styleable.ShadowLayout_shadowColor, Color.parseColor("#33000000"))
        backgroundColor = typedArray.getColor(R.styleable.ShadowLayout_backgroundColor, Color.WHITE)
        typedArray.recycle()
        // Before API 28, hardware acceleration draws setShadowLayer only for text, so the view is
        // drawn in software to render the shape's shadow.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // With a 20px radius, each side gets 20px of padding. toInt drops any fractional part.
        setPadding(
            shadowRadius.toInt(), shadowRadius.toInt(),
            shadowRadius.toInt(), shadowRadius.toInt()
        )
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The rectangle is inset by the shadow radius to leave room for the blur. For a 200x100
        // view with radius 20 it spans 20,20 to 180,80.
        val rect = RectF(
            shadowRadius,
            shadowRadius,
            width - shadowRadius,
            height - shadowRadius
        )

        // Zero offsets spread the shadow evenly on all sides.
        shadowPaint.setShadowLayer(shadowRadius, 0f, 0f, shadowColor)
        shadowPaint.color = backgroundColor // Цвет самого блока
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, shadowPaint)
        super.dispatchDraw(canvas)
    }
}
