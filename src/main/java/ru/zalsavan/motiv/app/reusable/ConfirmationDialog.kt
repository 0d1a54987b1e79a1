/*
 * Shows a modal confirmation card whose parts are stacked top to bottom by a ConstraintLayout: a
 * close icon in the top-end corner, a tinted icon below it, then the title, the message and a row
 * of two outlined buttons. The yes button reports true and the no button reports false through
 * onActionButtonClicked. The close icon calls onCloseButtonClicked through CloseButtonAction, so
 * it never reaches onActionButtonClicked. The value passed as imageResId is read as a color
 * resource and serves as the single accent color for the icon tint, message text, button borders
 * and button labels.
 */
package ru.zalsavan.motiv.app.reusable

import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.constraintlayout.compose.ConstraintLayout

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.chat.components.AppTheme

/**
 * imageResId must name a color resource, because every use passes it to colorResource. Title and
 * message fall back to fixed string resources when omitted, while both button labels must be
 * given.
 */
@Composable
fun ConfirmationDialog(
        imageResId: Int,
        @StringRes title: Int = R.string.review_response,
        @StringRes message: Int = R.string.send_as_sms,
        @StringRes buttonYesTextResId: Int,
        @StringRes buttonNoTextResId: Int,
        onActionButtonClicked: (Boolean) -> Unit,
        onCloseButtonClicked: () -> Unit
) {
    // Dismiss requests do nothing, so the back button and taps outside leave the dialog open. It
    // closes only when the caller stops composing it.
    Dialog(onDismissRequest = { /* Dismiss requests are ignored */ }) {
        // The box fills the dialog window so the card can be centered inside it.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The card spans the full width less 16dp on each side, and its height follows its
            // content.
            Card(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(16.dp),
                elevation = 4.dp
            ) {
                ConstraintLayout(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                ) {
                    // There is one reference for each of the five children below, and each child
                    // binds its reference through constrainAs. The vertical order comes from each
                    // child linking its top to the bottom of the child before it.
                    val (closeIcon, image, titleText, messageText, buttons) = createRefs()

                    // Because padding comes before clickable in the chain, the 16dp ring around
                    // the icon is outside the click area and only the icon itself responds.
                    Image(
                        painterResource(id = R.drawable.ic_close),
                        contentDescription = "CLose poll dialog button",
                        modifier = Modifier
                            .constrainAs(closeIcon, ConstrainTopAndEnd)
                            .padding(16.dp)
                            .clickable(onClick = CloseButtonAction(onCloseButtonClicked))
                    )

                    // The drawable is fixed. Only its tint changes with imageResId, and it is
                    // drawn at 48dp under the close icon, centered horizontally.
                    Image(
                        painterResource(R.drawable.ic_message_black),
                        contentDescription = stringResource(id = R.string.cardToggleTitle),
                        colorFilter = ColorFilter.tint(colorResource(id = imageResId)),
                        modifier = Modifier
                            .padding(12.dp)
                            .constrainAs(image, ConstrainBelowCloseIcon(closeIcon))
                            .size(48.dp)
                    )

                    // The title keeps a fixed black_85 color whatever accent is passed, so only
                    // the message and the buttons carry the accent.
                    Text(
                        stringResource(title),
                        fontStyle = FontStyle.Normal,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        color = colorResource(R.color.black_85),
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .constrainAs(titleText) {
                                top.linkTo(image.bottom)
                                centerHorizontallyTo(parent)
                            }
                            .padding(16.dp)
                    )

                    // The message shares the title's style except for its color, which is the
                    // accent from imageResId.
                    Text(
                        stringResource(message),
                        fontStyle = FontStyle.Normal,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        color = colorResource(imageResId),
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .constrainAs(messageText) {
                                top.linkTo(titleText.bottom)
                                centerHorizontallyTo(parent)
                            }
                            .padding(16.dp)
                    )

                    // The row is centered under the message. With wrapContentWidth on each button,
                    // a long label widens the row rather than being clipped to a fixed width.
                    Row(
                        modifier = Modifier.constrainAs(buttons) {
                            top.linkTo(messageText.bottom)
                            centerHorizontallyTo(parent)
                        }
                    ) {
                        // This button reports true. The 4dp start and end padding sits inside the
                        // 36dp height chain and sets the gap between the two buttons.
                        OutlinedButton(
                            onClick = { onActionButtonClicked(true) },
                            modifier = Modifier
                                .wrapContentWidth()
                                .height(36.dp)
                                .padding(start = 4.dp, end = 4.dp),
                            colors = ButtonDefaults.outlinedButtonColors(
                                backgroundColor = Color.White,
                                contentColor = colorResource(imageResId)
                            ),
                            border = BorderStroke(1.dp, color = colorResource(imageResId)),
                            shape = RoundedCornerShape(5.dp)
                        ) {
                            Text(
                                stringResource(buttonYesTextResId),
                                color = colorResource(imageResId)
                            )
                        }
                        // This button reports false. Its styling matches the yes button, so any
                        // change to one should be mirrored in the other.
                        OutlinedButton(
                            onClick = { onActionButtonClicked(false) },
                            modifier = Modifier
                                .wrapContentWidth()
                                .height(36.dp)
                                .padding(start = 4.dp, end = 4.dp),
                            colors = ButtonDefaults.outlinedButtonColors(
                                backgroundColor = Color.White,
                                contentColor = colorResource(imageResId)
                            ),
                            border = BorderStroke(1.dp, colorResource(imageResId)),
                            shape = RoundedCornerShape(5.dp)
                        ) { Text(stringResource(buttonNoTextResId), color = colorResource(imageResId)) }
                    }
                }
            }
        }
    }
}

/**
 * The preview relies on the default title and message, uses blue as the accent and passes
 * callbacks that do nothing.
 */
@Composable
@Preview
fun PollFeedbackDialogPreview() {
    AppTheme {
        ConfirmationDialog(
                imageResId = R.color.blue,
                buttonYesTextResId = R.string.yes,
                buttonNoTextResId = R.string.no,
                onActionButtonClicked = { },
                onCloseButtonClicked = { }
        )
    }
}
