package ru.zalsavan.motiv.app.reboot_tariff.components

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.reboot_tariff.models.RebootTariff

/**
 * The text under clicking on which brings to promised payment
 *
 * @param tariff is an entity that has all the necessary data
 * @param annotatedString is a list of values which connect slices of text with colors for specific
 * parts of the text
 * @param onDeferredPaymentClicked is a lambda that starts promised payment screen
 */
class ClickableInfoText(
    private val annotatedString: AnnotatedString,
    private val tariff: RebootTariff,
    private val onDeferredPaymentClicked: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Colours from the annotated string's spans override the base colour below, but only for
        // their own ranges. The rest of the text uses the theme colour.
        ClickableText(
            annotatedString, modifier = Modifier
                .padding(24.dp), style = TextStyle(
                color = if (isSystemInDarkTheme()) {
                    colorResource(id = R.color.text_color_grey_light)
                } else {
                    colorResource(id = R.color.text_dark_color)
                },
                fontSize = 15.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(R.font.roboto)),
                lineHeight = 20.sp,
                textAlign = TextAlign.Center,
            ), onClick = {
                if (tariff.promisedPayment == true) onDeferredPaymentClicked()
            })
    }
}
