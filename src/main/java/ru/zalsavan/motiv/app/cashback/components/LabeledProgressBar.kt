/*
 * Draws a 24 dp rounded bar whose filled part spans the `progress` fraction of its width, then
 * paints two labels over it on a Canvas: one at the left margin and one flush with the right
 * margin. Each label is drawn white only if its whole width lies inside the filled part, and black
 * otherwise. The labels use a platform Paint with the roboto font resource.
 */
package ru.zalsavan.motiv.app.cashback.components

import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.chat.components.AppTheme

@Composable
fun LabeledProgressBar(
    progress: Float, // 0.0 - 1.0
    startText: String,
    endText: String,
    modifier: Modifier = Modifier,
    textSize: TextUnit = 16.sp,
    textStartMargin: Dp = 8.dp,
    textEndMargin: Dp = 8.dp,
    backgroundColor: Color = Color.LightGray,
    progressColor: Color = Color(android.graphics.Color.parseColor("#FA6600")),
) {
    // The context is read during composition because the Canvas draw lambda is not composable and
    // still needs it to load the font.
    val context = LocalContext.current

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(24.dp)
            .background(backgroundColor, RoundedCornerShape(8.dp))
    ) {
        // Прогресс бар (заполнение)
        Box(
            modifier = Modifier
                .fillMaxWidth(progress)
                .height(32.dp)
                .background(
                    progressColor,
                    RoundedCornerShape(8.dp)
                )
        )
        // Текстовые надписи
        Canvas(modifier = Modifier.fillMaxSize()) {
            val canvas = drawContext.canvas
            // One Paint serves both labels, so its color is set again before each drawText call.
            val paint = Paint()
            paint.isAntiAlias = true
            paint.textSize = textSize.toPx()
            paint.typeface = ResourcesCompat.getFont(context, R.font.roboto)
            // Стартовый текст
            val startTextX = textStartMargin.toPx()
            val startTextWidth = paint.measureText(startText)
            // Ascent is negative, so this puts the baseline where the glyphs sit centered
            // vertically. For example, with height 48 px, ascent -30 and descent 8, y = 24 + 11 =
            // 35, and the glyphs span 5 to 43.
            val startTextY = size.height / 2 - (paint.descent() + paint.ascent()) / 2
            // With width 300 px and progress 0.5 the fill ends at 150. A start label spanning 16
            // to 80 is then drawn white.
            paint.color = if (isFullyOnOrangeBackground(
                    startTextX,
                    startTextX + startTextWidth,
                    size.width * progress
                )
            ) Color.White.toArgb() else Color.Black.toArgb()
            canvas.nativeCanvas.drawText(startText, startTextX, startTextY, paint)
            // Конечный текст
            val endTextWidth = paint.measureText(endText)
            // The label is right-aligned, so its right edge sits exactly textEndMargin from the
            // bar's end.
            val endTextX = size.width - textEndMargin.toPx() - endTextWidth
            val endTextY = size.height / 2 - (paint.descent() + paint.ascent()) / 2
            paint.color = if (isFullyOnOrangeBackground(
                    endTextX,
                    endTextX + endTextWidth,
                    size.width * progress
                )
            ) Color.White.toArgb() else Color.Black.toArgb()
            canvas.nativeCanvas.drawText(
                endText,
                endTextX,
                endTextY,
                paint
            )
        }
    }
}

@Preview
@Composable
fun LabeledProgressBarPreview() {
    AppTheme (darkTheme = false) {
    }
}

/**
 * Returns true only when the label's right edge is at or before the fill's end, given that the
 * left edge is non-negative. A label spanning 120 to 180 over a fill ending at 150 therefore
 * returns false and is drawn black.
 */
private fun isFullyOnOrangeBackground(
    textStartX: Float,
    textEndX: Float,
    progressEndX: Float
): Boolean {
    val isTextStartFullyOnProgress = textStartX >= 0
    val isTextEndFullyOnProgress = textEndX <= progressEndX
    return isTextStartFullyOnProgress && isTextEndFullyOnProgress
}
