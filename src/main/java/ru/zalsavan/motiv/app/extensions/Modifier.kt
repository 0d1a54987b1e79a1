package ru.zalsavan.motiv.app.extensions

import android.graphics.BlurMaskFilter
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A uniform shadow modifier for Compose.
 *
 * This modifier manually draws a blurred, offset version of the shape using a `BlurMaskFilter`.
 *
 * @param color Shadow color.
 * @param alpha Opacity of the shadow, in `[0f, 1f]`. Default is `0.2f`.
 * @param blurRadius Radius of the blur applied to the shadow.
 *                   Larger values produce softer edges.
 * @param offsetY Vertical offset of the shadow.
 * @param shape The shape of the shadow.
 *
 * Example usage:
 * ```
 * Box(
 *     modifier = Modifier
 *         .size(100.dp)
 *         .uniformShadow(
 *             blurRadius = 16.dp,
 *             offsetY = 1.dp,
 *             shape = RoundedCornerShape(12.dp)
 *         )
 * )
 * ```
 *
 * Notes:
 * - The shadow is drawn manually using [drawOutline], inside a [drawBehind] block.
 *
 * @return A [Modifier] that draws a uniform, blurred, offset shadow matching the given shape.
 */
fun Modifier.uniformShadow(
    color: Color = Color.Black,
    alpha: Float = 0.2f,
    blurRadius: Dp = 16.dp,
    offsetY: Dp = 0.dp,
    shape: Shape = RoundedCornerShape(12.dp)
) = this.drawBehind {
    val blurPx = blurRadius.toPx()
    val offsetPx = offsetY.toPx()

    val paint = Paint().apply {
        // Alpha replaces the color's own alpha rather than multiplying it.
        this.color = color.copy(alpha = alpha)
        // The blur is set on the underlying framework paint because the Compose Paint has no mask
        // filter property; a zero blur radius may be rejected by BlurMaskFilter.
        this.asFrameworkPaint().maskFilter = BlurMaskFilter(blurPx, BlurMaskFilter.Blur.NORMAL)
    }

    // The outline is built at the full drawing size, so the shadow matches the content bounds
    // before the offset.
    val outline = shape.createOutline(size, layoutDirection, this)

    drawIntoCanvas { canvas ->
        canvas.save()
        // Only a vertical offset is applied; a positive offsetY moves the shadow down.
        canvas.translate(0f, offsetPx)
        canvas.drawOutline(outline, paint)
        canvas.restore()
    }
}
