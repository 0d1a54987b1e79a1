/*
 * Draws a two-step progress indicator on a 70dp-high, full-width canvas: two circles joined by a
 * short line, with a text label under each. The isFirstStep flag decides which circle is filled
 * with the accent color and which is drawn as an outlined ring. Every position is a fraction of
 * the canvas width and height, so the layout scales with the width. Labels are drawn through the
 * private DrawScope.drawText helper, which uses a platform Paint with the Roboto font.
 */
package ru.zalsavan.motiv.app.reusable

import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import ru.zalsavan.motiv.app.R

@Composable
fun ProgressBarSteps(
    isFirstStep: Boolean,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // getFont returns a nullable Typeface, and that value is passed unchanged to each label.
    val robotoFont = ResourcesCompat.getFont(context, R.font.roboto)
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        val accentColor = colorResource(id = R.color.accent_element_color)
        val additionalColor = colorResource(id = R.color.additional_element_color)
        val primaryTextColor = colorResource(id = R.color.primary_text_color)
        Canvas(
            modifier = Modifier
                .height(70.dp)
                .fillMaxWidth()
        ) {
            // The connector runs from 43% to 57% of the width at 40% of the height, between circle
            // centers at 40% and 60%. On a 400px-wide canvas it spans 172–228px and the centers
            // sit at 160px and 240px, so each end lies just past a 12dp circle's edge at typical
            // densities.
            drawLine(
                color = accentColor,
                start = center.copy(x = size.width * .43f, y = size.height * .4f),
                end = center.copy(x = size.width * .57f, y = size.height * .4f),
                strokeWidth = 1.dp.toPx()
            )
            // The active step is filled. The inactive one is transparent here and gets a ring
            // below: an 11dp radius with a 2dp stroke covers 10–12dp, matching the filled circle's
            // outer edge.
            drawCircle(
                color = if (isFirstStep) accentColor else Color.Transparent,
                radius = 12.dp.toPx(),
                center = center.copy(x = size.width * .4f, y = size.height * .4f)
            )
            if (!isFirstStep) {
                drawCircle(
                    color = additionalColor,
                    radius = 11.dp.toPx(),
                    center = center.copy(x = size.width * .4f, y = size.height * .4f),
                    style = Stroke(2.dp.toPx())
                )
            }
            drawCircle(
                color = if (!isFirstStep) accentColor else Color.Transparent,
                radius = 12.dp.toPx(),
                center = center.copy(x = size.width * .6f, y = size.height * .4f)
            )
            if (isFirstStep) {
                drawCircle(
                    color = additionalColor,
                    radius = 11.dp.toPx(),
                    center = center.copy(x = size.width * .6f, y = size.height * .4f),
                    style = Stroke(2.dp.toPx())
                )
            }
            // The x value is the text's left start (Paint's default alignment), so 37% puts the
            // label slightly left of the 40% circle center. The baseline sits 10dp above the
            // canvas bottom.
            drawText(
                text = "Шаг 1",
                position = center.copy(x = size.width * .37f, y = size.height - 10.dp.toPx()),
                color = primaryTextColor,
                typeface = robotoFont
            )
            drawText(
                text = "Шаг 2",
                position = center.copy(x = size.width * .57f, y = size.height - 10.dp.toPx()),
                color = primaryTextColor,
                typeface = robotoFont
            )
        }
    }
}

/**
 * A new Paint is built on every call. The text size is converted from sp to pixels using this
 * scope's density and font scale.
 */
private fun DrawScope.drawText(
    text: String,
    position: Offset,
    color: Color,
    typeface: Typeface?
) {
    val paint = Paint().apply {
        isAntiAlias = true
        setColor(color.toArgb())
        textSize = 10.sp.toPx()
        setTypeface(typeface)
    }
    // android.graphics.Canvas.drawText treats x and y as the start of the text baseline.
    drawContext.canvas.nativeCanvas.drawText(text, position.x, position.y, paint)
}

/**
 * Each preview renders one state: the first step active, or the second.
 */
@Preview
@Composable
fun CircleViewPreview() {
    ProgressBarSteps(isFirstStep = true)
}

@Preview
@Composable
fun CircleViewPreviewRight() {
    ProgressBarSteps(isFirstStep = false)
}
