/*
 * Lays out the body of a bottom sheet for one special offer. It has a header with an icon, the
 * offer's name and a close icon, then optional description texts, three fixed step rows, an
 * optional highlighted info box and two action buttons. OfferBottomSheetContent keeps no state of
 * its own: text comes from the OfferService it is given, while icons, colours and button labels
 * come from resource ids the caller passes in. Each tap goes back out through a callback, and the
 * connect and details callbacks receive that same offer. The preview renders it inside AppTheme
 * with a default-constructed OfferService.
 */
package ru.zalsavan.motiv.app.special_offer.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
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
import ru.zalsavan.motiv.app.special_offer.data.models.OfferService

/**
 * Each Int parameter is handed to painterResource, colorResource or stringResource, so it must
 * name a resource of the kind that call reads. The three callbacks run only on taps and never
 * during composition.
 */
@Composable
fun OfferBottomSheetContent(
    topIconResId: Int,
    closeIconResId: Int,
    infoIconColorResId: Int,
    infoBackgroundColorResId: Int,
    connectButtonTextResId: Int,
    aboutButtonTextResId: Int,
    offer: OfferService,
    onConnectClick: (OfferService) -> Unit,
    onDetailsClick: (OfferService) -> Unit,
    onCloseClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Min intrinsic height makes the header exactly as tall as its tallest child, here the
        // icon-and-name column, so the close icon centres against that column and does not stretch
        // the row.
        Box(
            modifier = Modifier.fillMaxWidth()
                .height(IntrinsicSize.Min),
            contentAlignment = Alignment.TopStart
        ) {
            // Centre alignment inside the full-width Box centres the icon and name across the
            // whole sheet width. The close icon is a separate layer in the same Box, so it does
            // not shift them.
            Column(
                modifier = Modifier.align(Alignment.Center).wrapContentSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = topIconResId),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )

                Text(
                    text = offer.name ?: "",
                    style = TextStyle(
                        color = colorResource(id = R.color.textBlack),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = FontFamily(Font(R.font.roboto)),
                        lineHeight = 22.sp
                    )
                )
            }

            // The clickable is chained before size, so the tappable area is just the 24dp icon at
            // the right edge.
            Image(
                painter = painterResource(id = closeIconResId),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterEnd)
                    .clickable {
                        onCloseClick()
                    }
                    .size(24.dp)
            )
        }

        // The spacers are emitted whatever the optional texts hold. With both texts null, the 32dp
        // and 16dp gaps still stack, leaving 48dp before the following 24dp spacer.
        Spacer(modifier = Modifier.height(32.dp))

        // A null short description skips this Text entirely rather than showing an empty line.
        offer.shortDescription?.let { description ->
            Text(
                text = description,
                style = TextStyle(
                    color = colorResource(id = R.color.textBlack),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    lineHeight = 22.sp
                )
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        offer.preStepsInfo?.let { info ->
            Text(
                text = info,
                style = TextStyle(
                    color = colorResource(id = R.color.textBlack),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    lineHeight = 22.sp
                )
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        // The three steps always appear in this order with positions FIRST, MIDDLE and LAST. The
        // line colour follows the system dark setting, not AppTheme: text_secondary_color in dark
        // mode, grey_background otherwise.
        OfferStep(
            iconRes = R.drawable.ic_plus,
            lineBackgroundColorRes = if (isSystemInDarkTheme()) R.color.text_secondary_color else R.color.grey_background,
            title = offer.stepTitlePrimary,
            description = offer.stepDescriptionPrimary,
            position = StepPosition.FIRST
        )

        OfferStep(
            iconRes = R.drawable.ic_star,
            lineBackgroundColorRes = if (isSystemInDarkTheme()) R.color.text_secondary_color else R.color.grey_background,
            title = offer.stepTitleSecondary,
            description = offer.stepDescriptionSecondary,
            position = StepPosition.MIDDLE
        )

        OfferStep(
            iconRes = R.drawable.ic_done,
            lineBackgroundColorRes = if (isSystemInDarkTheme()) R.color.text_secondary_color else R.color.grey_background,
            title = offer.stepTitleFinal,
            description = offer.stepDescriptionFinal,
            position = StepPosition.LAST
        )

        // The modifier order matters here. The first 16dp vertical padding sits outside the
        // rounded background as margin, and the 12dp after background sits inside it as inner
        // spacing. When postStepsInfo is null, the box and its 16dp margins all disappear.
        offer.postStepsInfo?.let { info ->
            Box(
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .background(colorResource(id = infoBackgroundColorResId), RoundedCornerShape(8.dp))
                    .padding(12.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The 8dp end padding on the icon is the only gap between the info icon and
                    // its text.
                    Icon(
                        imageVector = Icons.Outlined.Info,
                        contentDescription = null,
                        modifier = Modifier.padding(end = 8.dp),
                        tint = colorResource(id = infoIconColorResId)
                    )

                    Text(
                        text = info,
                        style = TextStyle(
                            color = colorResource(id = R.color.textBlack),
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = FontFamily(Font(R.font.roboto)),
                            lineHeight = 16.sp
                        )
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        // The label colour is fixed to white instead of taken from the button's content colour, so
        // it stays white in any theme. The 25dp corner radius is half of the 50dp height, which
        // gives the button fully round ends.
        Button(
            onClick = { onConnectClick(offer) }, modifier = Modifier.fillMaxWidth()
                .height(50.dp),
            shape = RoundedCornerShape(25.dp)
        ) {
            Text(
                text = stringResource(id = connectButtonTextResId),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    lineHeight = 22.sp
                )
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        // Align overrides the parent column's Start alignment for this child only, centring the
        // details link. The 24dp bottom padding is the last spacing in the sheet.
        TextButton(
            onClick = { onDetailsClick(offer) }, modifier = Modifier.align(Alignment.CenterHorizontally)
                .padding(bottom = 24.dp)
        ) {
            Text(
                text = stringResource(id = aboutButtonTextResId),
                style = TextStyle(
                    color = colorResource(id = R.color.orange_500),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    lineHeight = 22.sp
                )
            )
        }
    }
}

/**
 * Every callback is a no-op, so taps do nothing in the preview. The offer is built with its
 * default constructor, so the nullable sections appear only if those defaults are non-null.
 */
@Preview
@Composable
fun OfferBottomSheetContentPreview() {

    AppTheme {
        OfferBottomSheetContent(
            topIconResId = R.drawable.ic_tarif,
            closeIconResId = R.drawable.ic_close_circle,
            infoIconColorResId = R.color.orange_500,
            infoBackgroundColorResId = R.color.orange_100,
            connectButtonTextResId = R.string.offer_connect_button_text,
            aboutButtonTextResId = R.string.offer_connect_details_text,
            offer = OfferService(),
            onConnectClick = {},
            onDetailsClick = {},
            onCloseClick = {}
        )
    }
}
