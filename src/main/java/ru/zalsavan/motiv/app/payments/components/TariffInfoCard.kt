/*
 * Draws a rounded, shadowed card that shows an optional balance and an optional subscription fee,
 * each as a label followed by a bold amount in rubles. TariffInfoCard builds the card's modifier
 * chain and decides which rows appear. HighlightedText merges a label and a value into one
 * annotated string, so both share a single Text and base style. The preview renders the card
 * inside MaterialTheme with sample amounts.
 */
package ru.zalsavan.motiv.app.payments.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.extensions.uniformShadow

@Composable
fun TariffInfoCard(
    balance: String? = null,
    subscriptionFee: String? = null
) {
    // This one value sets both the corner radius and the outer vertical padding, so changing it
    // changes both.
    val cardHeight = 12
    val shape = RoundedCornerShape(cardHeight.dp)
    // Padding comes before the shadow and background, so both are drawn inside the 12dp vertical
    // margin. The shadow precedes the background so it sits beneath it, and the final clip trims
    // the content to the rounded shape.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = cardHeight.dp)
        .uniformShadow(
            alpha = 0.1f,
            shape = shape,
            blurRadius = 16.dp
        )
        .background(colorResource(R.color.sheet_background_color), shape = shape)
        .clip(shape)

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null hides the row entirely. An empty string still shows the row, with only " ₽"
            // in bold.
            if (balance != null) {
                // The leading space in the value separates it from the label. For example,
                // "122,09" becomes "Баланс:" followed by a bold " 122,09 ₽".
                HighlightedText(
                    prefix = "Баланс:",
                    highlighted = " $balance ₽",
                    style = TextStyle(
                        color = colorResource(R.color.primary_text_color),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = FontFamily(Font(R.font.roboto)),
                        letterSpacing = 0.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 20.sp
                    )
                )
            }
            if (subscriptionFee != null) {
                // The spacer belongs to the fee branch, so it is added even when no balance row
                // sits above it.
                Spacer(modifier = Modifier.height(8.dp))
                HighlightedText(
                    prefix = "Абонентская плата:",
                    highlighted = " $subscriptionFee ₽",
                    style = TextStyle(
                        color = colorResource(R.color.primary_text_color),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = FontFamily(Font(R.font.roboto)),
                        letterSpacing = 0.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 20.sp
                    )
                )
            }
        }
    }
}

@Composable
fun HighlightedText(
    prefix: String,
    highlighted: String,
    style: TextStyle
) {
    val annotatedText = buildAnnotatedString {
        append(prefix)
        // This span only changes the weight. Color, size and font come from the style passed to
        // Text below.
        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
            append(highlighted)
        }
    }

    Text(
        text = annotatedText,
        style = style
    )
}

@Preview(showBackground = true, showSystemUi = false)
@Composable
private fun TariffInfoCardPreview() {
    MaterialTheme {
        // Amounts arrive as preformatted strings, and the card does no number formatting of its
        // own.
        TariffInfoCard(
            "122,09",
            "1,43"
        )
    }
}
