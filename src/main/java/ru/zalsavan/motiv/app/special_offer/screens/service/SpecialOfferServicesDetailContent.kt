/*
 * Renders the detail view for one special-offer service as a vertically scrolling Compose column.
 * From top to bottom it shows two optional intro texts, a fixed three-step OfferStep sequence, an
 * optional info box, a full-width connect button and a centered details link. Colors and button
 * labels arrive from the caller as resource ids, and both click callbacks receive the same offer
 * object that was rendered. No state is kept beyond the scroll position, so every recomposition
 * rebuilds the layout from the parameters. A preview function draws it with sample data in light
 * and dark modes.
 */
package ru.zalsavan.motiv.app.special_offer.screens.service

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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
import ru.zalsavan.motiv.app.special_offer.components.OfferStep
import ru.zalsavan.motiv.app.special_offer.components.StepPosition
import ru.zalsavan.motiv.app.special_offer.data.models.OfferService

/**
 * The four Int parameters are resolved directly by colorResource and stringResource, so each must
 * be a valid resource id of the matching type or resolution fails at composition time.
 */
@Composable
fun SpecialOfferServicesDetailContent(
    infoIconColorResId: Int,
    infoBackgroundColorResId: Int,
    connectButtonTextResId: Int,
    aboutButtonTextResId: Int,
    offer: OfferService,
    onConnectClick: (OfferService) -> Unit,
    onDetailsClick: (OfferService) -> Unit
) {
    // verticalScroll comes before padding in the chain, so the 24dp horizontal inset is applied to
    // the scrolled content rather than around the scroll container.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp)
    ) {
        // The spacers sit outside the let blocks, so the vertical gaps stay at 32, 16 and 24dp
        // whether or not the optional texts are present. With both texts null, 72dp of empty space
        // still appears above the first step.
        Spacer(modifier = Modifier.height(32.dp))
        offer.shortDescription?.let {
            Text(
                text = it,
                style = TextStyle(
                    colorResource(id = R.color.textBlack),
                    16.sp,
                    FontWeight(400),
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    lineHeight = 22.sp
                )
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Uses the same text style as the short description, so the two intro paragraphs read as
        // one visual block.
        offer.preStepsInfo?.let {
            Text(
                text = it,
                style = TextStyle(
                    colorResource(id = R.color.textBlack),
                    16.sp,
                    FontWeight(400),
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    lineHeight = 22.sp
                )
            )
        }
        Spacer(modifier = Modifier.height(24.dp))

        // All three steps always render in the order FIRST, MIDDLE, LAST, with plus, star and done
        // icons. The step title and description fields are passed without null checks.
        // isSystemInDarkTheme follows the device setting, so a theme override supplied by AppTheme
        // does not change this color choice.
        OfferStep(
            R.drawable.ic_plus,
            if (isSystemInDarkTheme()) R.color.text_secondary_color else R.color.grey_background,
            offer.stepTitlePrimary,
            offer.stepDescriptionPrimary,
            StepPosition.FIRST
        )
        OfferStep(
            R.drawable.ic_star,
            if (isSystemInDarkTheme()) R.color.text_secondary_color else R.color.grey_background,
            offer.stepTitleSecondary,
            offer.stepDescriptionSecondary,
            StepPosition.MIDDLE
        )
        OfferStep(
            R.drawable.ic_done,
            if (isSystemInDarkTheme()) R.color.text_secondary_color else R.color.grey_background,
            offer.stepTitleFinal,
            offer.stepDescriptionFinal,
            StepPosition.LAST
        )

        // Modifier order matters here. The first padding adds a 16dp margin above and below,
        // outside the colored area. The background then fills the rounded 8dp shape, and the
        // second padding insets the content 12dp inside that color. The whole box is omitted when
        // postStepsInfo is null.
        offer.postStepsInfo?.let {
            Box(
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .background(
                        colorResource(infoBackgroundColorResId),
                        RoundedCornerShape(8.dp)
                    )
                    .padding(12.dp)
            ) {
                Row(verticalAlignment = Alignment.Top) {
                    // A null contentDescription marks the icon as decorative, so accessibility
                    // services read only the adjacent text.
                    Icon(
                        imageVector = Icons.Outlined.Info,
                        contentDescription = null,
                        modifier = Modifier.padding(end = 8.dp),
                        tint = colorResource(id = infoIconColorResId)
                    )
                    Text(
                        text = it,
                        style = TextStyle(
                            colorResource(id = R.color.textBlack),
                            14.sp,
                            FontWeight(400),
                            fontFamily = FontFamily(Font(R.font.roboto)),
                            lineHeight = 16.sp
                        )
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // A 25dp corner radius on a 50dp-high button equals half its height, which gives the
        // button fully rounded pill ends.
        Button(
            onClick = { onConnectClick(offer) },
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            shape = RoundedCornerShape(25.dp)
        ) {
            // The label color is fixed to white rather than taken from a resource, so it does not
            // change between light and dark modes.
            Text(
                text = stringResource(connectButtonTextResId),
                style = TextStyle(
                    Color.White, 16.sp, FontWeight(600),
                    fontFamily = FontFamily(Font(R.font.roboto)), lineHeight = 22.sp
                )
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // align(CenterHorizontally) is available because the button sits directly in the Column
        // scope. The 24dp bottom padding is the last spacing in the scrolled content.
        TextButton(
            onClick = { onDetailsClick(offer) },
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = 24.dp)
        ) {
            Text(
                text = stringResource(aboutButtonTextResId),
                style = TextStyle(
                    colorResource(R.color.orange_500), 16.sp, FontWeight(600),
                    fontFamily = FontFamily(Font(R.font.roboto)), lineHeight = 22.sp
                )
            )
        }
    }
}

/**
 * The two Preview annotations render the same content twice, once in the default mode and once
 * with night mode, which exercises the dark-theme branch of the step colors.
 */
@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun SpecialOfferServicesDetailContentPreview() {
    AppTheme {
        SpecialOfferServicesDetailContent(
            infoIconColorResId = R.color.grey_background,
            infoBackgroundColorResId = R.color.grey_background,
            connectButtonTextResId = R.string.btn_special_offer_connect_services,
            aboutButtonTextResId = R.string.btn_special_offer_details_services,
            offer = OfferService(
                serviceId = 1,
                name = "PasS",
                option = "service",
                shortDescription = "Краткое описание услуги",
                preStepsInfo = "Информация перед шагами",
                postStepsInfo = "Информация после шагов",
                stepTitlePrimary = "Шаг 1",
                stepDescriptionPrimary = "Описание шага 1",
                stepTitleSecondary = "Шаг 2",
                stepDescriptionSecondary = "Описание шага 2",
                stepTitleFinal = "Шаг 3",
                stepDescriptionFinal = "Описание шага 3",
                price = "Текущая цена"
            ),
            {},
            {}
        )
    }
}
