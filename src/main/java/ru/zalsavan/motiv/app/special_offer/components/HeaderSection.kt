/*
 * Shows the header of a special offer as a column: a banner image, then a title and a description,
 * stacked from the top and aligned to the start. The caller supplies the Context, the optional
 * image URL and both texts. The preview feeds it string resources and an empty image URL inside
 * AppTheme.
 */
package ru.zalsavan.motiv.app.special_offer.components

import android.content.Context
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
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

/**
 * The context is used only by being handed on to BannerImage.
 */
@Composable
fun HeaderSection(
    modifier: Modifier = Modifier,
    context: Context,
    imageUrl: String?,
    specialOfferTitle: String,
    specialOfferDescription: String
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // A null imageUrl becomes an empty string, so BannerImage always gets a non-null String.
        BannerImage(context = context, imageUrl = imageUrl ?: "")

        // The title is 16sp on a 24sp line at weight 600, and sits 24dp below the banner. Its
        // colour is read from isSystemInDarkTheme on each composition: text_color_grey_light in
        // dark mode, text_dark_color otherwise.
        Text(
            modifier = Modifier.padding(top = 24.dp),
            text = specialOfferTitle,
            style = TextStyle(
                fontSize = 16.sp,
                lineHeight = 24.sp,
                fontFamily = FontFamily(Font(R.font.roboto)),
                fontWeight = FontWeight(600),
                color = colorResource(
                    if (isSystemInDarkTheme()) R.color.text_color_grey_light else R.color.text_dark_color
                ),
            )
        )

        // The description is 14sp on a 22sp line at weight 400, with the same 24dp top gap. Its
        // colour comes from the single resource textBlack, with no dark-theme branch in this code.
        Text(
            modifier = Modifier.padding(top = 24.dp),
            text = specialOfferDescription,
            style = TextStyle(
                fontSize = 14.sp,
                lineHeight = 22.sp,
                fontFamily = FontFamily(Font(R.font.roboto)),
                fontWeight = FontWeight(400),
                color = colorResource(R.color.textBlack),
            )
        )
    }
}

@Preview
@Composable
fun HeaderSectionPreview() {
    // AppTheme wraps the preview so it renders under the app's theme, and the 16dp horizontal
    // padding is applied to the Column itself.
    AppTheme {
        HeaderSection(
            modifier = Modifier.padding(horizontal = 16.dp),
            context = LocalContext.current,
            imageUrl = "",
            specialOfferTitle = stringResource(R.string.title),
            specialOfferDescription = stringResource(R.string.description)
        )
    }
}
