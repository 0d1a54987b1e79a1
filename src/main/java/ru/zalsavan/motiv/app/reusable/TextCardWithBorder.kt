/*
 * Draws a full-width, rounded card with a coloured outline and a single block of styled text
 * inside it, plus a preview wrapped in AppTheme. Colours come in as resource IDs and are resolved
 * when the card is composed.
 */
package ru.zalsavan.motiv.app.reusable

import androidx.annotation.ColorRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.chat.components.AppTheme

@Preview(showBackground = false, showSystemUi = true)
@Composable
fun TextCardWithBorderPreview() {
    AppTheme(content = {
        TextCardWithBorder(
            text = "Text", modifier = Modifier.padding(16.dp)
        )
    })
}

/**
 * Both colour parameters take resource IDs rather than Color values, so a caller passes something
 * like R.color.x and colorResource resolves it against the current configuration.
 */
@Composable
fun TextCardWithBorder(
    modifier: Modifier = Modifier,
    @ColorRes cardBackgroundColor: Int = R.color.color_background,
    @ColorRes borderColor: Int = R.color.colorPrimaryDark,
    text: String,
    textAlign: TextAlign = TextAlign.Start,
) {
    // fillMaxWidth is chained after the caller's modifier, so padding from the caller is applied
    // outside the card, as the preview's 16.dp shows. With elevation at 0.dp, the 2.dp border is
    // the card's only outline.
    Card(
        modifier = modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp),
        backgroundColor = colorResource(id = cardBackgroundColor),
        border = BorderStroke(2.dp, colorResource(id = borderColor)), elevation = 0.dp
    ) {
        // The 16.dp padding sits inside the border, and with a 14sp font the 16sp line height
        // keeps wrapped lines tight.
        Text(
            text = text,
            modifier = Modifier.padding(16.dp),
            textAlign = textAlign,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                fontFamily = FontFamily(Font(R.font.roboto)),
                letterSpacing = 0.2.sp,
                lineHeight = 16.sp
            )
        )
    }
}
