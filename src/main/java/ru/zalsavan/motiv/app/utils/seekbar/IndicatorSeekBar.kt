/*
 * Renders and drives a custom seek bar. All thumb state lives in fraction, a place from 0 to 1
 * that moveThumb snaps to the ticks, and progress and thumbPosition are derived from it on every
 * read. Touches go through onTouchEvent and moveThumbTo, which turn an x coordinate into a
 * fraction and report only real moves to the OnSeekChangeListener. Vertically the view stacks the
 * bubble area, the track with its thumb and the tick labels, and onMeasure and onDraw read those
 * positions from the same getters. accentColor, at the end, is shared with ArrowView.
 */
package ru.zalsavan.motiv.app.utils.seekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

import kotlin.math.roundToInt

/**
 * Seek bar with progress from 0 to 100 (values outside are clamped, so a larger one puts the thumb
 * at the end), evenly spaced ticks, labels under the ticks and an indicator bubble over the thumb.
 *
 * With a tickCount of two or more the thumb only stands on ticks (the first at 0, the last at 100)
 * and SeekParams.thumbPosition is the index of its tick. The bubble shows the indicator text
 * format with [TICK_TEXT] replaced by the current tick's label (the progress when there is no
 * label); it is shown while the thumb is dragged, and all the time when the bar's parent is an
 * IndicatorStayLayout. The listener hears the drags and each change of the thumb's place made by
 * touch; setting progress or tickCount in code moves the thumb without reporting it.
 */
class IndicatorSeekBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * Read once at construction, so a later theme change needs a new view.
     */
    private val accent = accentColor(context)
    /**
     * Light gray for the unfilled track and for the ticks the thumb has not reached.
     */
    private val inactiveColor = Color.rgb(0xDD, 0xDD, 0xDD)
    /**
     * Also insets both track ends, so the whole thumb stays inside the view at 0 and at 100.
     */
    private val thumbRadius = dp(9f)
    private val tickRadius = dp(3f)
    /**
     * Space between the bottom of the thumb and the top of the tick labels.
     */
    private val gap = dp(6f)
    private val bubblePaddingH = dp(8f)
    private val bubblePaddingV = dp(4f)
    private val bubbleCorner = dp(4f)
    /**
     * Half-width and height of the pointer under the bubble.
     */
    private val arrowHeight = dp(5f)

    /**
     * Round caps make the track lines end in half circles.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeCap = Paint.Cap.ROUND }
    private val tickTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textSize = sp(12f)
        textAlign = Paint.Align.CENTER
    }
    private val indicatorTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = sp(13f)
        textAlign = Paint.Align.CENTER
    }
    private val bubble = RectF()
    private val arrow = Path()

    private var listener: OnSeekChangeListener? = null
    /**
     * While null, the bubble shows the plain label.
     */
    private var indicatorTextFormat: String? = null
    private var tickTexts: List<String> = listOf()
    /**
     * When true, only the first and last ticks get labels.
     */
    private var bothEndsTickTextsOnly = false
    /**
     * True from a touch down to its up or cancel; it decides whether the bubble is drawn.
     */
    private var dragging = false

    /** Place of the thumb along the track, from 0 to 1. */
    private var fraction = 0f

    var tickCount: Int = 0
        set(value) {
            // Negative counts become 0; 0 and 1 both mean a free thumb without ticks.
            field = value.coerceAtLeast(0)
            // The thumb moves onto the nearest of the new ticks.
            moveThumb(fraction)
            // Redraws even when the thumb stays put, because the tick marks change.
            invalidate()
        }

    /**
     * Rounded from fraction: with 5 ticks, the second tick has fraction 0.25 and progress 25.
     */
    var progress: Int
        get() = (fraction * MAX).roundToInt()
        set(value) {
            // 150 becomes 100 and -3 becomes 0; with 3 ticks, 30 snaps to the middle tick and
            // reads back as 50.
            moveThumb(value.coerceIn(0, MAX) / MAX.toFloat())
        }

    /**
     * Index of the tick under the thumb, 0 without ticks: with 5 ticks, fraction 0.75 gives 3.
     */
    private val thumbPosition: Int
        get() = if (tickCount > 1) (fraction * (tickCount - 1)).roundToInt() else 0

    /**
     * Room kept above the track for one line of bubble text with its vertical padding, the pointer
     * and 2 dp of space, whether or not the bubble is shown.
     */
    private val indicatorHeight: Float
        get() = indicatorTextPaint.fontSpacing + 2 * bubblePaddingV + arrowHeight + dp(2f)

    /**
     * The track's center line lies one thumb radius below the bubble area, so the top of the thumb
     * meets it.
     */
    private val trackY: Float
        get() = paddingTop + indicatorHeight + thumbRadius

    /**
     * Inset by the thumb radius so the thumb fits at 0.
     */
    private val trackLeft: Float
        get() = paddingLeft + thumbRadius

    /**
     * Inset by the thumb radius so the thumb fits at the end.
     */
    private val trackRight: Float
        get() = width - paddingRight - thumbRadius

    fun setIndicatorTextFormat(format: String) {
        indicatorTextFormat = format
        invalidate()
    }

    fun showBothEndsTickTextsOnly(show: Boolean) {
        bothEndsTickTextsOnly = show
        invalidate()
    }

    /**
     * Labels match ticks by index: extra labels are never drawn, and ticks past the last label
     * stay unlabeled.
     */
    fun customTickTexts(vararg texts: String) {
        tickTexts = texts.toList()
        invalidate()
    }

    /**
     * Holds a single listener; setting a new one replaces the old.
     */
    fun setOnSeekChangeListener(listener: OnSeekChangeListener) {
        this.listener = listener
    }

    /** Returns whether the thumb moved. */
    private fun moveThumb(value: Float): Boolean {
        // Snaps to the nearest tick: with 5 ticks, 0.6 times 4 is 2.4, which rounds to 2 and gives
        // 0.5.
        val snapped = if (tickCount > 1) {
            (value * (tickCount - 1)).roundToInt().toFloat() / (tickCount - 1)
        } else value
        // An unchanged place returns false, so moves within one tick's reach report nothing.
        if (snapped == fraction) return false
        fraction = snapped
        invalidate()
        return true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height adds top padding, the bubble area, the thumb's diameter, the gap, one line of
        // tick text and bottom padding.
        val desiredHeight = paddingTop + indicatorHeight + 2 * thumbRadius + gap +
                tickTextPaint.fontSpacing + paddingBottom
        // The width is whatever the parent offers, since the bar has no natural width.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(desiredHeight.roundToInt(), heightMeasureSpec)
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled bar takes no touches, so they reach its parent.
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Stops scroll containers from taking the drag away once it has begun.
                parent?.requestDisallowInterceptTouchEvent(true)
                dragging = true
                // onStartTrackingTouch comes first, so the jump to the touched point arrives
                // afterwards as onSeeking.
                listener?.onStartTrackingTouch(this)
                moveThumbTo(event.x)
                invalidate()
            }
            // Moves count only after this bar has seen the down.
            MotionEvent.ACTION_MOVE -> if (dragging) moveThumbTo(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                // Clearing dragging hides the bubble on the next draw, unless the parent keeps it
                // shown.
                dragging = false
                listener?.onStopTrackingTouch(this)
                invalidate()
            }
        }
        // Claims every event while enabled, so the rest of the gesture keeps coming here.
        return true
    }

    private fun moveThumbTo(x: Float) {
        // Before layout, or when the padding leaves no track, touches move nothing.
        val length = trackRight - trackLeft
        if (length <= 0f) return
        // x is mapped onto the track and clamped: a touch left of the track gives 0, right of it
        // 1.
        if (moveThumb(((x - trackLeft) / length).coerceIn(0f, 1f))) {
            // SeekParams carries the tick index, which is 0 when there are no ticks.
            listener?.onSeeking(SeekParams(thumbPosition))
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = trackLeft
        val right = trackRight
        // No track length means nothing is drawn.
        if (right <= left) return
        val y = trackY
        // Thumb center: a track from 20 to 320 at fraction 0.5 gives 170.
        val thumbX = left + fraction * (right - left)

        paint.color = inactiveColor
        paint.strokeWidth = dp(3f)
        // The thin gray line spans the whole track first, and the thicker accent line is drawn
        // over it from the start to the thumb.
        canvas.drawLine(left, y, right, y, paint)
        paint.color = accent
        paint.strokeWidth = dp(4f)
        canvas.drawLine(left, y, thumbX, y, paint)

        if (tickCount > 1) {
            // ascent is negative, so subtracting it places the top of the text one gap below the
            // thumb's bottom.
            val textY = y + thumbRadius + gap - tickTextPaint.ascent()
            for (i in 0 until tickCount) {
                // Evenly spaced: 5 ticks on a 300 px track are 75 px apart.
                val x = left + i * (right - left) / (tickCount - 1)
                // Ticks at or left of the thumb take the accent color.
                paint.color = if (x <= thumbX) accent else inactiveColor
                canvas.drawCircle(x, y, tickRadius, paint)

                // A tick without a label still has its dot, which is drawn above.
                val text = tickTexts.getOrNull(i) ?: continue
                if (bothEndsTickTextsOnly && i != 0 && i != tickCount - 1) continue
                // Labels are centered under their tick but kept inside the view.
                val half = tickTextPaint.measureText(text) / 2
                // maxOf keeps the range valid when a label is wider than the content, pinning it
                // to the left edge.
                val textX = x.coerceIn(paddingLeft + half, maxOf(paddingLeft + half, width - paddingRight - half))
                canvas.drawText(text, textX, textY, tickTextPaint)
            }
        }

        paint.color = accent
        // The thumb is drawn after the line and the ticks, so it covers them.
        canvas.drawCircle(thumbX, y, thumbRadius, paint)

        // The bubble is drawn last, above everything else.
        if (dragging || parent is IndicatorStayLayout) drawIndicator(canvas, thumbX)
    }

    private fun drawIndicator(canvas: Canvas, thumbX: Float) {
        // A tick label is used only when there are ticks; without a label at that index, or
        // without ticks, the progress number is shown.
        val label = tickTexts.getOrNull(thumbPosition)?.takeIf { tickCount > 1 } ?: progress.toString()
        // Every occurrence of the placeholder is replaced; a format without it is shown as it
        // stands.
        val text = indicatorTextFormat?.replace(TICK_TEXT, label) ?: label
        val bubbleWidth = indicatorTextPaint.measureText(text) + 2 * bubblePaddingH
        val bubbleHeight = indicatorTextPaint.fontSpacing + 2 * bubblePaddingV
        // Centered on the thumb but kept within the padding; maxOf pins a bubble wider than the
        // content to the left.
        val bubbleLeft = (thumbX - bubbleWidth / 2).coerceIn(
            paddingLeft.toFloat(),
            maxOf(paddingLeft.toFloat(), width - paddingRight - bubbleWidth)
        )
        // The bubble starts at the top padding, inside the room that indicatorHeight reserves.
        bubble.set(bubbleLeft, paddingTop.toFloat(), bubbleLeft + bubbleWidth, paddingTop + bubbleHeight)
        paint.color = accent
        canvas.drawRoundRect(bubble, bubbleCorner, bubbleCorner, paint)

        arrow.reset()
        // The pointer follows the thumb even when clamping has shifted the bubble.
        arrow.moveTo(thumbX - arrowHeight, bubble.bottom)
        arrow.lineTo(thumbX + arrowHeight, bubble.bottom)
        arrow.lineTo(thumbX, bubble.bottom + arrowHeight)
        arrow.close()
        canvas.drawPath(arrow, paint)

        // The baseline is set from ascent so the text's top sits one vertical padding below the
        // bubble's top.
        canvas.drawText(text, bubble.centerX(), bubble.top + bubblePaddingV - indicatorTextPaint.ascent(), indicatorTextPaint)
    }

    /**
     * Follows the display density.
     */
    private fun dp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    /**
     * Also follows the user's font scale.
     */
    private fun sp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)

    private companion object {
        // Upper end of progress; the lower end is 0.
        const val MAX = 100

        /** Placeholder of the indicator text format for the current tick's label. */
        const val TICK_TEXT = "\${TICK_TEXT}"
    }
}

/**
 * The theme's accent color (android:colorAccent), dark gray when the theme has none.
 */
internal fun accentColor(context: Context): Int {
    // Reads a single attribute from the context's theme.
    val attributes = context.obtainStyledAttributes(intArrayOf(android.R.attr.colorAccent))
    val color = attributes.getColor(0, Color.DKGRAY)
    // The TypedArray goes back to the pool and must not be used afterwards, which is why the color
    // is read first.
    attributes.recycle()
    return color
}
