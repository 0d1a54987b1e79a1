/*
 * Draws a label as centered white Roboto text at 16 sp and weight 600, shaped as row content.
 */
package ru.zalsavan.motiv.app.reusable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import ru.zalsavan.motiv.app.R

/** Text of the action button. */
internal class ButtonActionText(
    private val buttonActionText: String
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // Builds the family from the one bundled roboto font resource each time this composable
        // runs.
        val robotoFontFamily = FontFamily(Font(R.font.roboto))
        Text(
            text = buttonActionText,
            style = TextStyle(
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight(600),
                fontFamily = robotoFontFamily,
                letterSpacing = 0.2.sp,
                textAlign = TextAlign.Center,
                lineHeight = 22.sp
            )
        )
    }
}
