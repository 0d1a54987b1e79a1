/*
 * Renders a fixed-length numeric code entry as a row of single-character cells drawn over one
 * BasicTextField. The caller owns the code string and gets each accepted edit with a flag saying
 * whether it reached maxLength. Edits longer than maxLength are dropped, so the string passed back
 * never exceeds the cell count. The decoration box draws maxLength cells, each showing its
 * character. While the field has focus, the cell at index code.length gets the orange underline
 * and a blinking cursor; every cell draws its underline through bottomBorder.
 */
package ru.zalsavan.motiv.app.add_number.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.chat.components.AppTheme

@Composable
fun CodeInputTextField(
    code: String,
    textFieldColorResId: Int,
    maxLength: Int = 6,
    isError: Boolean,
    focusRequester: FocusRequester,
    onCodeChanged: (code: String, isFull: Boolean) -> Unit
) {
    // Set from onFocusChanged so that only the active cell shows a cursor; it stays false until
    // the field first gains focus.
    val focused = remember {
        mutableStateOf(false)
    }

    BasicTextField(
        value = code,
        onValueChange = remember(maxLength, onCodeChanged) {
            {
                // Longer edits are ignored without a callback, so the shown code stays as it was;
                // with maxLength 6, adding a seventh digit to "123456" triggers no call.
                if (it.length <= maxLength) {
                    // True only at exactly maxLength; for example, "1234" with maxLength 6 gives
                    // false.
                    val isFull = it.length == maxLength
                    onCodeChanged(it, isFull)
                }
            }
        },
        modifier = Modifier
            .focusRequester(focusRequester)
            .onFocusChanged {
                focused.value = it.isFocused
            },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Decimal
        ),
        singleLine = true,
        decorationBox = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                repeat(maxLength) {
                    // The loop index picks the cell's character. The cell whose index equals
                    // code.length is the active one: code "12" puts the cursor in the third cell.
                    // A full code has no such cell, so it shows no cursor.
                    CodeInputTextFieldCharContainer(
                        textFieldColorResId = textFieldColorResId,
                        symbol = if (it >= code.length) "" else code[it].toString(),
                        isFocused = (code.length == it && focused.value),
                        isError = isError
                    )
                }
            }
        }
    )
}

@Composable
private fun CodeInputTextFieldCharContainer(
    modifier: Modifier = Modifier,
    textFieldColorResId: Int,
    symbol: String,
    isFocused: Boolean,
    isError: Boolean
) {
    // Each cell runs its own infinite transition, but the value only affects the cursor's alpha.
    val transition = rememberInfiniteTransition("")
    // Alpha runs linearly from 1 to 0 over 500 ms and then back, so one full blink takes a second.
    val animatedFloat = transition.animateFloat(
        initialValue = 1f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 500, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ), ""
    )

    // Focus is checked before error, so the cursor cell stays orange even when isError is true;
    // all three branches use the same 24 by 40 dp size.
    val borderModifier = when {
        isFocused -> {
            modifier
                .size(24.dp, 40.dp)
                .bottomBorder(3.dp, Color(0xffff8300))
        }
        isError -> {
            modifier
                .size(24.dp, 40.dp)
                .bottomBorder(3.dp, Color(0xb3f01e12))
        }
        else -> {
            modifier
                .size(24.dp, 40.dp)
                .bottomBorder(3.dp, Color(0xff989fa8))
        }
    }

    Box(borderModifier, contentAlignment = Alignment.Center) {
        // An empty symbol marks an unfilled cell, which shows either the cursor or nothing.
        if (symbol.isNotEmpty()) {
            val font = FontFamily(Font(R.font.roboto))
            val textStyle = TextStyle(
                color = colorResource(id = textFieldColorResId),
                fontSize = 28.sp,
                fontWeight = FontWeight(700),
                fontFamily = font,
                letterSpacing = 0.5.sp
            )
            Text(text = symbol, style = textStyle)
        } else {
            if (isFocused) {
                // Blinking cursor in the first empty cell
                Box(
                    modifier = Modifier
                        .width(2.dp)
                        .height(25.dp)
                        .alpha(animatedFloat.value)
                        .background(Color(0xffff8300), RoundedCornerShape(1.dp))
                )
            }
        }
    }
}

fun Modifier.bottomBorder(strokeWidth: Dp, color: Color) = composed {
    // composed is used so the modifier can read LocalDensity and convert the stroke width to
    // pixels.
    val density = LocalDensity.current
    val strokeWidthPx = density.run { strokeWidth.toPx() }

    Modifier.drawBehind {
        val width = size.width
        // Raising the line by half the stroke keeps the whole stroke inside the cell; in a 40 dp
        // cell with a 3 dp stroke, the line is centred at 38.5 dp.
        val height = size.height - strokeWidthPx / 2

        drawLine(
            color = color,
            start = Offset(x = 0f, y = height),
            end = Offset(x = width, y = height),
            strokeWidth = strokeWidthPx,
            cap = StrokeCap.Round
        )
    }
}

/**
 * The preview shows a full six-digit code, so no cell has a cursor.
 */
@Preview
@Composable
fun DuckieTextFieldPreview() {
    AppTheme {
        CodeInputTextField(
            code = "123456",
            textFieldColorResId = android.R.color.black,
            maxLength = 6,
            isError = false,
            focusRequester = FocusRequester(),
            onCodeChanged = { _, _ -> }
        )
    }
}
