/*
 * Renders a rounded card that stacks an image, a title and a full-width button top to bottom
 * inside a ConstraintLayout. The caller supplies every drawable and string resource id and the
 * click callback, so the card keeps no state of its own. The title string is formatted with
 * rpName, and pressing the button only forwards to onButtonCloseClick. A preview shows the card
 * inside AppTheme using platform resources.
 */
package ru.zalsavan.motiv.app.qr.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.chat.components.AppTheme

/**
 * Draws the card from caller-supplied resources. siteSuccessLoginTitleResId should hold a format
 * placeholder for rpName, because rpName is passed as its single format argument and is dropped if
 * the string has no placeholder.
 */
@Composable
fun QrLoginSuccessCard(
    rpName: String,
    @DrawableRes imageSuccessLoginResId: Int,
    @StringRes siteSuccessLoginTitleResId: Int,
    @StringRes btnCloseTextResId: Int,
    onButtonCloseClick: () -> Unit,
) {
    Card(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(vertical = 32.dp),
        shape = RoundedCornerShape(20.dp),
        backgroundColor = if (isSystemInDarkTheme()) {
            // Dark mode is read from the system setting rather than from any enclosing theme, so
            // the background follows the device even when a theme wrapper forces another look.
            colorResource(id = R.color.cardview_dark_background)
        } else {
            Color.White
        },
        elevation = 0.dp,
    ) {
        ConstraintLayout(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
        ) {
            // Each reference is bound once through constrainAs below; the title and button also
            // use the earlier references as anchors, which fixes the vertical order.
            val (image, title, button) = createRefs()

            Image(
                painter = painterResource(id = imageSuccessLoginResId),
                contentDescription = "Success Image",
                modifier = Modifier
                    .width(223.dp)
                    .height(257.dp)
                    .constrainAs(image) {
                        // Linking both start and end to the parent centres the fixed 223 by 257 dp
                        // image horizontally.
                        top.linkTo(parent.top, 72.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
            )

            Text(
                text = stringResource(id = siteSuccessLoginTitleResId, rpName),
                style = TextStyle(
                    color = colorResource(id = R.color.textBlack),
                    fontSize = 26.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    lineHeight = 44.sp,
                ),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .constrainAs(title) {
                        // With fillToConstraints, the title spans the width between the two 24 dp
                        // margins, so centred text wraps inside that band.
                        top.linkTo(image.bottom, 16.dp)
                        start.linkTo(parent.start, 24.dp)
                        end.linkTo(parent.end, 24.dp)
                        width = Dimension.fillToConstraints
                    },
            )

            Button(
                onClick = { onButtonCloseClick.invoke() },
                shape = RoundedCornerShape(25.dp),
                modifier = Modifier
                    .height(55.dp)
                    .constrainAs(button) {
                        // The button is pinned to the title above and to the parent 48 dp below.
                        // Because the layout wraps its height, the card is 72 + 257 + 16 + 72 + 55
                        // + 48 = 520 dp plus the title's height.
                        top.linkTo(title.bottom, 72.dp)
                        start.linkTo(parent.start, 16.dp)
                        end.linkTo(parent.end, 16.dp)
                        bottom.linkTo(parent.bottom, 48.dp)
                        width = Dimension.fillToConstraints
                    },
            ) {
                Text(
                    text = stringResource(id = btnCloseTextResId),
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = FontFamily(Font(R.font.roboto)),
                    ),
                )
            }
        }
    }
}

/**
 * Uses platform resources. rpName only shows if the chosen string has a format placeholder.
 */
@Preview
@Composable
fun QrLoginSuccessCardLightPreview() {
    AppTheme {
        QrLoginSuccessCard(
            rpName = "Example",
            imageSuccessLoginResId = android.R.drawable.ic_dialog_info,
            siteSuccessLoginTitleResId = android.R.string.ok,
            btnCloseTextResId = android.R.string.cancel,
            onButtonCloseClick = {},
        )
    }
}
