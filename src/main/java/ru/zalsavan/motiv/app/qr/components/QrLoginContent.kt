/*
 * Builds a full-screen Compose screen that asks the user to confirm or refuse a QR-code login. It
 * shows a QR image, a title formatted with `rpName`, four label/value rows (IP, browser, OS,
 * device) and two buttons. Everything is placed in one ConstraintLayout whose references are
 * chained top to bottom, so each element's vertical position follows from the one above it. The
 * caller passes every label and image as a resource id and handles both button presses through
 * callbacks, because the composable keeps no state of its own.
 */
package ru.zalsavan.motiv.app.qr.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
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
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.auth.models.QrAuthData
import ru.zalsavan.motiv.app.chat.components.AppTheme

/**
 * The title string is formatted with `qrAuthData.rpName` as its single argument, so that resource
 * should contain a matching placeholder. If it has none, the argument is ignored. Every other
 * value from `qrAuthData` is shown as is, without formatting.
 */
@Composable
fun QrLoginContent(
    qrAuthData: QrAuthData,
    @DrawableRes qrImageResId: Int,
    @StringRes siteLoginTitleResId: Int,
    @StringRes ipLabelResId: Int,
    @StringRes browserLabelResId: Int,
    @StringRes osLabelResId: Int,
    @StringRes deviceLabelResId: Int,
    onButtonConfirmClicked: () -> Unit,
    onButtonRefuseClicked: () -> Unit,
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.color_background))
    ) {
        // The order of this destructuring is what binds each name to a reference. Reordering the
        // names is harmless, but every name must be used in exactly one `constrainAs` call for its
        // element to be positioned.
        val (
            qrImage,
            siteTitle,
            ipLabel, ip,
            browserLabel, browser,
            osLabel, os,
            deviceLabel, device,
            confirmButton,
            refuseButton
        ) = createRefs()

        // With a null content description, accessibility services skip the image. The fixed 200dp
        // size, with start and end linked to the parent, centres the image horizontally at the
        // very top.
        Image(
            painter = painterResource(id = qrImageResId),
            contentDescription = null,
            modifier = Modifier
                .size(200.dp)
                .constrainAs(qrImage) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
        )

        // The title sits directly under the QR image with no margin and is centred between the
        // parent edges. Long names wrap and stay centred because of `TextAlign.Center`.
        Text(
            text = stringResource(id = siteLoginTitleResId, qrAuthData.rpName),
            modifier = Modifier.constrainAs(siteTitle) {
                top.linkTo(qrImage.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            style = TextStyle(
                color = colorResource(R.color.textBlack),
                fontSize = 26.sp,
                fontWeight = FontWeight(600),
                fontFamily = FontFamily(
                    Font(R.font.roboto)
                ),
                lineHeight = 44.sp
            ),
            textAlign = TextAlign.Center
        )

        // Each value sits next to its label; each label sits under the previous label
        Text(
            text = stringResource(id = ipLabelResId),
            modifier = Modifier.constrainAs(ipLabel) {
                // Only the first label is anchored to the parent's start. Each later label copies
                // the start of the label above, so the whole label column shares this left edge.
                top.linkTo(siteTitle.bottom)
                start.linkTo(parent.start)
            },
            style = MaterialTheme.typography.body2.copy(
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(
                    Font(resId = R.font.roboto)
                )
            )
        )
        // The value's top is linked to its label's top, so both begin on the same line. Its start
        // is the label's end with no gap, so any spacing or colon between them must come from the
        // label text itself.
        Text(
            text = qrAuthData.ip,
            modifier = Modifier.constrainAs(ip) {
                top.linkTo(ipLabel.top)
                start.linkTo(ipLabel.end)
            },
            style = MaterialTheme.typography.body2.copy(
                fontWeight = FontWeight(700),
                fontFamily = FontFamily(
                    Font(resId = R.font.roboto)
                )
            )
        )

        Text(
            text = stringResource(id = browserLabelResId),
            modifier = Modifier.constrainAs(browserLabel) {
                // Rows are stacked by label height only. A value that wraps onto more lines than
                // its label does not push the next row down.
                top.linkTo(ipLabel.bottom)
                start.linkTo(ipLabel.start)
            },
            style = MaterialTheme.typography.body2.copy(
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(
                    Font(resId = R.font.roboto)
                )
            )
        )
        Text(
            text = qrAuthData.browser,
            modifier = Modifier.constrainAs(browser) {
                top.linkTo(browserLabel.top)
                start.linkTo(browserLabel.end)
            },
            style = MaterialTheme.typography.body2.copy(
                fontWeight = FontWeight(700),
                fontFamily = FontFamily(
                    Font(resId = R.font.roboto)
                )
            )
        )

        Text(
            text = stringResource(id = osLabelResId),
            modifier = Modifier.constrainAs(osLabel) {
                top.linkTo(browserLabel.bottom)
                start.linkTo(browserLabel.start)
            },
            style = MaterialTheme.typography.body2.copy(
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(
                    Font(resId = R.font.roboto)
                )
            )
        )
        Text(
            text = qrAuthData.os,
            modifier = Modifier.constrainAs(os) {
                top.linkTo(osLabel.top)
                start.linkTo(osLabel.end)
            },
            style = MaterialTheme.typography.body2.copy(
                fontWeight = FontWeight(700),
                fontFamily = FontFamily(
                    Font(resId = R.font.roboto)
                )
            )
        )

        Text(
            text = stringResource(id = deviceLabelResId),
            modifier = Modifier.constrainAs(deviceLabel) {
                top.linkTo(osLabel.bottom)
                start.linkTo(osLabel.start)
            },
            style = MaterialTheme.typography.body2.copy(
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(
                    Font(resId = R.font.roboto)
                )
            )
        )
        Text(
            text = qrAuthData.device,
            modifier = Modifier.constrainAs(device) {
                top.linkTo(deviceLabel.top)
                start.linkTo(deviceLabel.end)
            },
            style = MaterialTheme.typography.body2.copy(
                fontWeight = FontWeight(700),
                fontFamily = FontFamily(
                    Font(resId = R.font.roboto)
                )
            )
        )

        // Both buttons share this radius so their outlines match.
        val cornerRadius = 25.dp

        // The confirm button is anchored below the device value rather than the device label, so
        // it clears the last row's value. Only the height is fixed, so its width wraps its text,
        // and it is centred between the parent edges.
        Button(
            onClick = onButtonConfirmClicked,
            modifier = Modifier
                .height(55.dp)
                .constrainAs(confirmButton) {
                    top.linkTo(device.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            shape = RoundedCornerShape(cornerRadius),
        ) {
            // White text relies on the default Button background contrasting with it, because no
            // colours are passed to this button.
            Text(stringResource(R.string.confirm_login_text), style = TextStyle(color = Color.White, fontSize = 16.sp, fontWeight = FontWeight(600), fontFamily = FontFamily(Font(R.font.roboto))))
        }
        // The refuse button stacks directly under the confirm button. Its transparent background
        // lets the screen colour show through, and the orange border and orange text mark it as
        // the secondary action.
        OutlinedButton(
            onClick = onButtonRefuseClicked,
            modifier = Modifier
                .height(55.dp)
                .constrainAs(refuseButton) {
                    top.linkTo(confirmButton.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            shape = RoundedCornerShape(cornerRadius),
            border = BorderStroke(2.dp, colorResource(R.color.brightOrange)),
            colors = ButtonDefaults.outlinedButtonColors(
                backgroundColor = Color.Transparent
            )
        ) {
            Text(stringResource(R.string.cancel_login_text), style = TextStyle(color = colorResource(R.color.brightOrange), fontSize = 16.sp, fontWeight = FontWeight(600), fontFamily = FontFamily(Font(R.font.roboto))))
        }
    }
}

@PreviewFontScale
@Preview
@Composable
fun QrLoginContentLightPreview() {
    // The label and value rows read `MaterialTheme.typography.body2`, so their look in the preview
    // depends on the theme wrapped around them here.
    AppTheme {
        // The preview uses sample data, a preview-only QR drawable and no-op callbacks, so tapping
        // either button does nothing.
        QrLoginContent(
            qrAuthData = QrAuthData.default,
            siteLoginTitleResId = R.string.authorization_title_post,
            ipLabelResId = R.string.ip_address,
            browserLabelResId = R.string.browser,
            osLabelResId = R.string.operating_system,
            deviceLabelResId = R.string.device,
            onButtonConfirmClicked = {},
            onButtonRefuseClicked = {},
            qrImageResId = R.drawable.ic_login_qr_code_preview
        )
    }
}
