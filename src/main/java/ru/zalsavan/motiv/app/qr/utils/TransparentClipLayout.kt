/*
 * Draws a viewfinder overlay over the whole canvas. It dims the canvas with translucent black,
 * clears a rounded window of the given size that is centred horizontally and placed offsetY down,
 * and strokes white corner brackets around that window. Each bracket is a 90-degree arc with a
 * short tick along each adjoining side, built as separate subpaths joined by moveTo. Everything is
 * drawn into a saved layer, so the Clear blend erases only the dimming and not what lies beneath
 * the canvas.
 */
package ru.zalsavan.motiv.app.qr.utils

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

@Composable
fun TransparentClipLayout(
    modifier: Modifier,
    width: Dp,
    height: Dp,
    offsetY: Dp
) {
    val localDensity = LocalDensity.current
    // Only the window is sized by the Dp arguments; the canvas width comes from the draw scope, so
    // the window centres on whatever width the modifier yields.
    val offstY = with(localDensity) { offsetY.toPx() }
    val canvasWidthPx = with(localDensity) { width.toPx() }
    val canvasHeightPx = with(localDensity) { height.toPx() }
    // This is in raw pixels, not Dp. It rounds the cleared window and sets every bracket arc, each
    // drawn in a square 2 * radiusPx = 120 px on a side.
    val radiusPx = 60f

    Canvas(modifier) {
        // The left edge is (canvasWidth - canvasWidthPx) / 2 and the right edge is (canvasWidth +
        // canvasWidthPx) / 2. For example, a 1080 px canvas with a 600 px window gives 240 and
        // 840.
        val canvasWidth = size.width

        with(drawContext.canvas.nativeCanvas) {
            // This is an offscreen layer with null bounds, so it covers the whole canvas. The
            // Clear below zeroes only this layer's dimming, leaving pixels drawn under the canvas
            // visible through the window.
            val checkPoint = saveLayer(null, null)

            // This fills the whole scope with black at alpha 0x77 (119 of 255). It must precede
            // the Clear round rect that punches the window out of it.
            drawRect(
                color = Color(0x77000000)
            )
            // destination
            drawRoundRect(
                color = Color.Transparent,
                topLeft = Offset((canvasWidth - canvasWidthPx) / 2, offstY),
                size = Size(canvasWidthPx, canvasHeightPx),
                cornerRadius = CornerRadius(radiusPx),
                blendMode = BlendMode.Clear
            )
            // source
            drawPath(
                color = Color.White,
                style = Stroke(8f),
                path = Path().apply {
                    //left top
                    arcTo(
                        rect = Rect(
                            (canvasWidth - canvasWidthPx) / 2,
                            offstY,
                            (canvasWidth - canvasWidthPx) / 2 + 2 * radiusPx,
                            offstY + 2 * radiusPx
                        ),
                        startAngleDegrees = 180f,
                        sweepAngleDegrees = 90f,
                        forceMoveTo = false
                    )
                    // The arc above runs from 180 to 270 degrees, from (left, offstY + radiusPx)
                    // up to (left + radiusPx, offstY). This jumps back to its start, so with a 600
                    // px high window the tick runs down to offstY + 100, 40 px long.
                    moveTo((canvasWidth - canvasWidthPx) / 2, offstY + radiusPx)
                    lineTo(
                        (canvasWidth - canvasWidthPx) / 2,
                        offstY + canvasHeightPx / 6
                    )
                    // This returns to the arc's top end, so the horizontal tick continues the
                    // curve rightward from 300 to 340 in the example. The 8 px stroke is centred
                    // on the path, so half of it lies inside the cleared window.
                    moveTo(
                        (canvasWidth - canvasWidthPx) / 2 + radiusPx,
                        offstY
                    )
                    // The tick end lies one sixth of the window width from the left edge, as the
                    // vertical ticks take one sixth of the window height.
                    lineTo(
                        (canvasWidth - canvasWidthPx) / 2 + canvasWidthPx / 6,
                        offstY
                    )
                    //top
                    moveTo(
                        (canvasWidth + canvasWidthPx) / 2 - radiusPx,
                        offstY
                    )
                    // The moveTo above lands on this arc's 270-degree start, so forceMoveTo =
                    // false joins nothing; the arc ends at (right, offstY + radiusPx).
                    arcTo(
                        rect = Rect(
                            (canvasWidth + canvasWidthPx) / 2 - 2 * radiusPx,
                            offstY,
                            (canvasWidth + canvasWidthPx) / 2,
                            offstY + 2 * radiusPx
                        ),
                        startAngleDegrees = 270f,
                        sweepAngleDegrees = 90f,
                        forceMoveTo = false
                    )
                    moveTo(
                        (canvasWidth + canvasWidthPx) / 2 - radiusPx,
                        offstY
                    )
                    // Subtracting the left tick's end from canvasWidth mirrors it about the
                    // centre: 1080 - 340 = 740, which equals 840 - 100.
                    lineTo(
                        canvasWidth - ((canvasWidth - canvasWidthPx) / 2 + canvasWidthPx / 6),
                        offstY
                    )
                    //right top
                    moveTo(
                        (canvasWidth + canvasWidthPx) / 2,
                        offstY + radiusPx
                    )
                    lineTo(
                        (canvasWidth + canvasWidthPx) / 2,
                        offstY + canvasHeightPx / 6
                    )

                    //right bottom
                    moveTo(
                        (canvasWidth + canvasWidthPx) / 2,
                        offstY + canvasHeightPx - radiusPx
                    )
                    // The arc sweeps from 0 degrees, where the moveTo left the pen, down to (right
                    // - radiusPx, bottom).
                    arcTo(
                        rect = Rect(
                            (canvasWidth + canvasWidthPx) / 2 - 2 * radiusPx,
                            offstY + canvasHeightPx - 2 * radiusPx,
                            (canvasWidth + canvasWidthPx) / 2,
                            offstY + canvasHeightPx
                        ),
                        startAngleDegrees = 0f,
                        sweepAngleDegrees = 90f,
                        forceMoveTo = false
                    )
                    moveTo(
                        (canvasWidth + canvasWidthPx) / 2 - radiusPx,
                        offstY + canvasHeightPx
                    )
                    lineTo(
                        canvasWidth - ((canvasWidth - canvasWidthPx) / 2 + canvasWidthPx / 6),
                        offstY + canvasHeightPx
                    )
                    moveTo(
                        (canvasWidth + canvasWidthPx) / 2,
                        offstY + canvasHeightPx - radiusPx
                    )
                    // Bottom ticks subtract one sixth of the height from the bottom edge, so they
                    // grow upward.
                    lineTo(
                        (canvasWidth + canvasWidthPx) / 2,
                        offstY + canvasHeightPx - canvasHeightPx / 6
                    )

                    //left bottom
                    moveTo(
                        (canvasWidth - canvasWidthPx) / 2 + radiusPx,
                        offstY + canvasHeightPx
                    )
                    // The arc goes from the bottom edge at left + radiusPx round to the left edge
                    // at bottom - radiusPx.
                    arcTo(
                        rect = Rect(
                            (canvasWidth - canvasWidthPx) / 2,
                            offstY + canvasHeightPx - 2 * radiusPx,
                            (canvasWidth - canvasWidthPx) / 2 + 2 * radiusPx,
                            offstY + canvasHeightPx
                        ),
                        startAngleDegrees = 90f,
                        sweepAngleDegrees = 90f,
                        forceMoveTo = false
                    )
                    moveTo(
                        (canvasWidth - canvasWidthPx) / 2,
                        offstY + canvasHeightPx - radiusPx
                    )
                    lineTo(
                        (canvasWidth - canvasWidthPx) / 2,
                        offstY + canvasHeightPx - canvasHeightPx / 6
                    )
                    moveTo(
                        (canvasWidth - canvasWidthPx) / 2 + radiusPx,
                        offstY + canvasHeightPx
                    )
                    // A tick extends past its arc only when one sixth of the side exceeds
                    // radiusPx, meaning a side over 360 px. Below that, the line runs back over
                    // the arc.
                    lineTo(
                        (canvasWidth - canvasWidthPx) / 2 + canvasWidthPx / 6,
                        offstY + canvasHeightPx
                    )

                }
            )
            // This composites the layer, including the hole and the brackets, onto the canvas and
            // restores the save count returned by saveLayer.
            restoreToCount(checkPoint)
        }
    }
}
