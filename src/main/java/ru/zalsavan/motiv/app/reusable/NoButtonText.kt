/*
 * Shows a label read from the given string resource in Roboto at 14sp with 0.5sp letter spacing,
 * centered, with a line height equal to the font size. As an extension on RowScope, invoke can be
 * called only where a RowScope is the receiver, though its body never uses that scope.
 */
package ru.zalsavan.motiv.app.reusable

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import ru.zalsavan.motiv.app.R

internal class NoButtonText(
    @StringRes private val buttonNoTextResId: Int
) {
    @Composable
    operator fun RowScope.invoke() {
        val text = stringResource(buttonNoTextResId)
        val fontFamily = FontFamily(Font(R.font.roboto))
        // Weight 600 is semibold.
        val fontWeight = FontWeight(600)
        Text(
            text = text,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = fontWeight,
                fontFamily = fontFamily,
                letterSpacing = 0.5.sp,
                textAlign = TextAlign.Center,
                lineHeight = 14.sp
            )
        )
    }
}
