/*
 * Draws a full-screen error state for a failed QR login: an image, a centered title and a message
 * stacked from the top, with one or two rounded buttons anchored to the bottom. Every color,
 * string, image and font arrives as a resource id and is resolved during composition, so the
 * caller chooses the look entirely. The two lambdas only forward button taps. A shared global,
 * read on each composition, decides whether the retry button is shown.
 */
package ru.zalsavan.motiv.app.qr.components

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import ru.zalsavan.motiv.app.chat.components.AppTheme
import ru.zalsavan.motiv.app.utils.CommonTransitionVariables

/**
 * The caller owns all text and theming; the same font resource is reused for every piece of text
 * on the screen.
 */
@Composable
fun QrLoginErrorContent(
    @ColorRes backgroundColorResId: Int,
    @DrawableRes errorImageResId: Int,
    @StringRes errorLoginTitleResId: Int,
    @StringRes errorTextResId: Int,
    @StringRes btnRetryTextResId: Int,
    @StringRes btnCancelTextResId: Int,
    @FontRes textFontResId: Int,
    @ColorRes textColorResId: Int,
    @ColorRes btnColorResId: Int,
    onButtonRetryClicked: () -> Unit,
    onButtonCancelClicked: () -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(backgroundColorResId))
    ) {
        // The references are created up front because constraints can point at composables
        // declared later, as the retry button does with the cancel button.
        val (ivUnsuccessfulLogin, tvErrorLoginTitle, tvErrorText, btnRetry, btnCancel) = createRefs()

        Image(
            modifier = Modifier
                .width(168.dp)
                .height(263.dp)
                .constrainAs(ivUnsuccessfulLogin) {
                    // Zero start and end margins linked to both parent edges center the fixed 168
                    // by 263 dp image horizontally.
                    top.linkTo(parent.top, margin = 72.dp)
                    start.linkTo(parent.start, margin = 0.dp)
                    end.linkTo(parent.end, margin = 0.dp)
                },
            painter = painterResource(errorImageResId),
            contentDescription = "Error Image",
        )

        Text(
            modifier = Modifier
                .constrainAs(tvErrorLoginTitle) {
                    // The text content is chained top-down: title 48 dp under the image, message
                    // 72 dp under the title. Nothing anchors them to the bottom, so long text can
                    // run into the buttons.
                    top.linkTo(ivUnsuccessfulLogin.bottom, margin = 48.dp)
                    start.linkTo(parent.start, margin = 0.dp)
                    end.linkTo(parent.end, margin = 0.dp)
                },
            text = stringResource(errorLoginTitleResId),
            style = TextStyle(
                color = colorResource(textColorResId),
                fontSize = 26.sp,
                fontWeight = FontWeight(600),
                fontFamily = FontFamily(Font(textFontResId)),
                textAlign = TextAlign.Center,
                lineHeight = 44.sp
            ),
        )
        Text(
            modifier = Modifier
                .constrainAs(tvErrorText) {
                    // Unlike the title, this style sets no text alignment, so the message keeps
                    // the default alignment while the block itself is centered.
                    top.linkTo(tvErrorLoginTitle.bottom, margin = 72.dp)
                    start.linkTo(parent.start, margin = 0.dp)
                    end.linkTo(parent.end, margin = 0.dp)
                },
            text = stringResource(errorTextResId),
            style = TextStyle(
                color = colorResource(textColorResId),
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(textFontResId)),
                lineHeight = 20.sp
            ),
        )

        // Retry is composed only while the shared login-by-browser code is null; otherwise only
        // the cancel button is shown.
        if (CommonTransitionVariables.loginByBrowserCode == null) {
            Button(
                modifier = Modifier
                    .height(55.dp)
                    .constrainAs(btnRetry) {
                        // Retry hangs off the cancel button's top, so with both present its bottom
                        // sits 48 + 55 + 24 = 127 dp above the screen bottom.
                        bottom.linkTo(btnCancel.top, margin = 24.dp)
                        start.linkTo(parent.start, margin = 16.dp)
                        end.linkTo(parent.end, margin = 16.dp)
                        // With fillToConstraints the width is the parent width minus both 16 dp
                        // margins, for example 328 dp on a 360 dp wide screen.
                        width = Dimension.fillToConstraints
                    },
                onClick = { onButtonRetryClicked() },
                shape = RoundedCornerShape(25.dp),
            ) {
                // No button colors are passed, so the default button background sits behind this
                // white label.
                Text(
                    text = stringResource(btnRetryTextResId),
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = FontFamily(Font(textFontResId))
                    ),
                )
            }
        }
        // Cancel is always present and anchored to the parent bottom, so its position does not
        // change when retry is hidden.
        OutlinedButton(
            modifier = Modifier
                .height(55.dp)
                .constrainAs(btnCancel) {
                    bottom.linkTo(parent.bottom, margin = 48.dp)
                    start.linkTo(parent.start, margin = 16.dp)
                    end.linkTo(parent.end, margin = 16.dp)
                    width = Dimension.fillToConstraints
                },
            onClick = { onButtonCancelClicked() },
            shape = RoundedCornerShape(25.dp),
            border = BorderStroke(width = 2.dp, color = colorResource(btnColorResId)),
            colors = ButtonDefaults.outlinedButtonColors(
                backgroundColor = Color.Transparent
            )

        ) {
            Text(
                text = stringResource(btnCancelTextResId),
                style = TextStyle(
                    color = colorResource(btnColorResId),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = FontFamily(Font(textFontResId))
                ),
            )
        }
    }
}

@Preview(name = "Light Mode")
@Composable
fun QrLoginErrorContentLightPreview() {
    AppTheme {
    }
}
