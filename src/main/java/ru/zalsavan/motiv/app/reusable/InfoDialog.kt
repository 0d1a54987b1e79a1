/*
 * Shows a modal card that stacks an optional-to-show close icon, a title, an optional message, an
 * image and an action button in a ConstraintLayout. All text and the image arrive as resource ids
 * and are resolved during composition, and both clicks go back to the caller. Each element's top
 * is linked to the bottom of the one before it, and the button is also linked to the parent
 * bottom. That closes the vertical chain, so the wrap-content card grows to fit its content. A
 * preview renders the variant that has a message, inside AppTheme.
 */
package ru.zalsavan.motiv.app.reusable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Cancel
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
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
import androidx.compose.ui.window.Dialog
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.chat.components.AppTheme
import ru.zalsavan.motiv.app.utils.StringUtils

/**
 * infoTitle, infoMessage and buttonTextResId are string resource ids and imageResId is a drawable
 * id. Passing null for infoMessage drops the message text and moves the image up under the title.
 * onCloseButtonClicked defaults to a no-op, so callers that hide the close icon can leave it out.
 */
@Composable
fun InfoDialog(
    imageResId: Int,
    infoTitle: Int,
    infoMessage: Int? = null,
    buttonTextResId: Int,
    isCloseButtonVisible: Boolean = true,
    onCloseButtonClicked: () -> Unit = {},
    onDialogButtonClicked: () -> Unit
) {
    // The dismiss lambda is empty, so back presses and taps outside the card do not close anything
    // here. The dialog goes away only when the caller stops composing InfoDialog, for example
    // inside one of its click callbacks.
    Dialog(onDismissRequest = { }) {
        // Fills the dialog window so the card can be centered within it.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Padding comes after fillMaxWidth, so it insets the card content by 16dp inside the
            // full width instead of widening it.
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
                    // All five references are created on every composition, including message when
                    // no message is composed. The image constraint only links to message when it
                    // exists.
                    val (closeIcon, title, message, image, button) = createRefs()

                    // A hidden close button is made transparent and disabled rather than removed.
                    // It still takes up its space, and the title stays anchored below it, so
                    // hiding the icon does not shift the rest of the layout.
                    IconButton(
                        onClick = onCloseButtonClicked,
                        enabled = isCloseButtonVisible,
                        modifier = Modifier
                            .alpha(if (isCloseButtonVisible) 1f else 0f)
                            .constrainAs(ref = closeIcon) {
                                top.linkTo(anchor = parent.top, margin = 4.dp)
                                end.linkTo(anchor = parent.end, margin = 4.dp)
                            },
                        content = {
                            Icon(
                                imageVector = Icons.Outlined.Cancel,
                                contentDescription = null,
                                tint = colorResource(id = R.color.color_gray_dark)
                            )
                        }
                    )

                    Text(
                        modifier = Modifier.constrainAs(ref = title) {
                            // The title starts under the icon's bottom edge, which itself sits 4dp
                            // below the card top.
                            top.linkTo(anchor = closeIcon.bottom)
                            start.linkTo(anchor = parent.start)
                            end.linkTo(anchor = parent.end)
                        },
                        text = stringResource(id = infoTitle),
                        style = TextStyle(
                            fontFamily = FontFamily(Font(R.font.roboto_bold)),
                            fontWeight = FontWeight(800),
                            fontSize = 20.sp,
                            lineHeight = 28.sp,
                            letterSpacing = 0.2.sp,
                            textAlign = TextAlign.Center
                        )
                    )

                    // The message is composed only when a resource id is given. Its text goes
                    // through StringUtils to bold some substrings at weight 800 over the normal
                    // weight of 500.
                    if (infoMessage != null) {
                        Text(
                            modifier = Modifier
                                .constrainAs(ref = message) {
                                    top.linkTo(anchor = title.bottom, margin = 16.dp)
                                    start.linkTo(anchor = parent.start, margin = 32.dp)
                                    end.linkTo(anchor = parent.end, margin = 32.dp)
                                    // fillToConstraints sets the width to the card width minus
                                    // 32dp on each side, so long messages wrap within that span
                                    // and stay centered.
                                    width = Dimension.fillToConstraints
                                },
                            text = StringUtils.buildAnnotatedStringWithBoldSubstrings(
                                stringResource(id = infoMessage),
                                FontWeight(800)
                            ),
                            style = TextStyle(
                                fontFamily = FontFamily(Font(R.font.roboto)),
                                fontWeight = FontWeight(500),
                                fontSize = 16.sp,
                                lineHeight = 24.sp,
                                textAlign = TextAlign.Center
                            ),
                            color = colorResource(id = R.color.color_gray_dark)
                        )
                    }

                    Image(
                        modifier = Modifier
                            .constrainAs(ref = image) {
                                // The anchor is picked from the same null check as the message
                                // block. With a message, the image sits 24dp below it; without
                                // one, it sits 24dp below the title.
                                top.linkTo(
                                    anchor = if (infoMessage != null) {
                                        message.bottom
                                    } else {
                                        title.bottom
                                    },
                                    margin = 24.dp
                                )
                                // Because the image has a fixed 163 by 178dp size, linking both
                                // horizontal edges centers it between the 32dp margins.
                                start.linkTo(anchor = parent.start, margin = 32.dp)
                                end.linkTo(anchor = parent.end, margin = 32.dp)
                            }
                            .width(163.dp)
                            .height(178.dp),
                        painter = painterResource(id = imageResId),
                        contentDescription = null
                    )

                    Button(
                        modifier = Modifier
                            .constrainAs(ref = button) {
                                // The button stretches between a 24dp start margin and a 32dp end
                                // margin. Linking its bottom 32dp above the parent bottom gives
                                // the wrap-content layout its total height, which ends 32dp below
                                // the 50dp-tall button.
                                top.linkTo(anchor = image.bottom, margin = 24.dp)
                                start.linkTo(anchor = parent.start, margin = 24.dp)
                                end.linkTo(anchor = parent.end, margin = 32.dp)
                                bottom.linkTo(anchor = parent.bottom, margin = 32.dp)
                                width = Dimension.fillToConstraints
                            }
                            .height(50.dp),
                        content = {
                            Text(
                                text = stringResource(id = buttonTextResId),
                                style = TextStyle(
                                    fontFamily = FontFamily(Font(R.font.roboto)),
                                    fontWeight = FontWeight(600),
                                    fontSize = 16.sp,
                                    lineHeight = 22.sp,
                                    letterSpacing = 0.2.sp,
                                    textAlign = TextAlign.Center
                                )
                            )
                        },
                        onClick = onDialogButtonClicked,
                        shape = RoundedCornerShape(25.dp)
                    )
                }
            }
        }
    }
}

/**
 * Renders the dialog in the tool preview with sample resources and no-op callbacks.
 */
@Preview
@Composable
fun InfoDialogPreview() {
    AppTheme {
        // isCloseButtonVisible and onCloseButtonClicked are left out, so the preview shows the
        // close icon visible with the default no-op handler.
        InfoDialog(
            imageResId = R.drawable.ic_pilot,
            infoMessage = R.string.chat_dialog_new_pilot_info_message,
            infoTitle = R.string.chat_dialog_section_info_title,
            buttonTextResId = R.string.chat_dialog_effectiveness_early_btn,
            onDialogButtonClicked = { }
        )
    }
}
