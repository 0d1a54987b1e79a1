/*
 * Lays out the cashback screen header: a banner image loaded from a URL, followed by the cashback
 * message with some parts shown in bold. StringUtils turns the message into styled text before it
 * is displayed. A preview supplies sample values inside AppTheme.
 */
package ru.zalsavan.motiv.app.cashback.components

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.chat.components.AppTheme
import ru.zalsavan.motiv.app.reusable.BannerImage
import ru.zalsavan.motiv.app.utils.StringUtils

@Composable
fun HeaderSection(
    modifier: Modifier = Modifier,
    context: Context,
    imageUrl: String?,
    cashbackMessage: String
) {
    Column(
        modifier = modifier, verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // A null imageUrl is passed on as an empty string, so BannerImage always receives a
        // non-null value.
        BannerImage(context, imageUrl ?: "")
        // Substrings picked out by StringUtils get weight 600. All other text falls back to the
        // 400 weight set in the Text style below.
        val formattedMessage = StringUtils.buildAnnotatedStringWithBoldSubstrings(
            messageString = cashbackMessage,
            fontWeight = FontWeight(600)
        )
        // The Column uses Arrangement.Top with no spacing, so this 24dp top padding is the only
        // gap between the banner and the message.
        Text(
            modifier = Modifier.padding(top = 24.dp),
            text = formattedMessage,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(R.font.roboto)),
                color = colorResource(R.color.textBlack),
                lineHeight = 16.sp
            )
        )
    }
}

@Preview
@Composable
fun HeaderSectionPreview() {
    AppTheme {

        // The context comes from LocalContext, because a preview has no caller to pass one in.
        HeaderSection(
            context = LocalContext.current,
            imageUrl = "",
            cashbackMessage = "До 27.10.2025 вернули 4 ₽ из 6 ₽. [НЕ_УКАЗЫВАЯ КОНТЕКСТ] Оставшиеся 2 ₽ вернутся в Мотив, как только чирикнет последний воробей."
        )
    }
}
