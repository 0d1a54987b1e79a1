/*
 * Draws a payment-method label as a single Text in additional_text_color, using Roboto at weight
 * 400, 14sp size and 20sp line height. It adds no layout of its own, so the caller sets its
 * position and spacing.
 */
package ru.zalsavan.motiv.app.payments.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import ru.zalsavan.motiv.app.R

@Composable
fun PaymentMethodTitle(
    text: String,
) {
    // The font, weight, size, line height and spacing match the title text in PaymentMethodCard,
    // and only the colour differs.
    Text(
        text = text,
        style = TextStyle(
            color = colorResource(R.color.additional_text_color),
            textAlign = TextAlign.Center,
            fontFamily = FontFamily(Font(R.font.roboto)),
            fontWeight = FontWeight(400),
            
            fontSize = 14.sp,
            lineHeight = 20.sp,
            letterSpacing = 0.sp,
        ),
    )
}

@Preview
@Composable
private fun PaymentMethodTitlePreview() {
    MaterialTheme {
    }
}
