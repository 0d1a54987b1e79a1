/*
 * Returns a composable lambda with a RowScope receiver, the shape of a Material Button content
 * slot, that draws the given label as one centred Text in a fixed style.
 */
package ru.zalsavan.motiv.app.reboot_tariff.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import ru.zalsavan.motiv.app.R

/**
 * The label is captured when the lambda is built, so a new label needs a new call; the weight is
 * 600 and the font is Roboto from the app's own resources.
 */
internal fun buttonTextContent(
    buttonText: String,
): @Composable RowScope.() -> Unit = {
    Text(
        text = buttonText,
        style = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight(600),
            fontFamily = FontFamily(Font(R.font.roboto)),
            letterSpacing = 0.2.sp,
            textAlign = TextAlign.Center,
            lineHeight = 22.sp,
        ),
    )
}
