/*
 * Shows a modal success dialog for a poll: a card centred on screen holding a close icon, a title,
 * an image and a wide button, stacked top to bottom in a ConstraintLayout. The caller passes
 * resource ids for the image and both texts, plus one callback. The dismiss request, the close
 * icon and the button all fire that same callback. The dialog never hides itself, so the caller
 * owns the visibility state and must stop composing it when the callback runs.
 */
package ru.zalsavan.motiv.app.polls.components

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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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

@Composable
fun PollSuccessDialog(
    imageResId: Int,
    successTitleResId: Int,
    buttonTextResId: Int,
    onCloseButtonClicked: () -> Unit
) {
    // Compose's Dialog asks for dismissal on back press or an outside tap by default, and that
    // request goes to the same callback as the two buttons.
    Dialog(onDismissRequest = onCloseButtonClicked) {
        // The full-size Box with centre alignment puts the card in the middle of the dialog
        // window, whatever its measured height.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Padding is applied after fillMaxWidth, so the card keeps a 16dp inset on every side
            // inside the full width.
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
                    // createRefs destructures by position, and these four references are used only
                    // to link the children to each other below.
                    val (iconClose, textReaction, image, buttonOk) = createRefs()
                    IconButton(
                        onClick = onCloseButtonClicked,
                        modifier = Modifier.constrainAs(iconClose) {
                            // The close icon is pinned to the top-end corner, and the title's top
                            // links to its bottom, so it heads the vertical stack.
                            top.linkTo(parent.top, margin = 4.dp)
                            end.linkTo(parent.end, margin = 4.dp)
                        },
                        content = {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_back),
                                contentDescription = null,
                                tint = Color.Black
                            )
                        }
                    )
                    Text(
                        text = stringResource(id = successTitleResId),
                        modifier = Modifier.constrainAs(textReaction) {
                            // The title sits straight under the icon with no gap, and linking both
                            // sides to the parent centres it horizontally.
                            top.linkTo(iconClose.bottom, margin = 0.dp)
                            start.linkTo(parent.start, margin = 0.dp)
                            end.linkTo(parent.end, margin = 0.dp)
                        },
                        style = TextStyle(
                            fontFamily = FontFamily(
                                Font(R.font.roboto_bold)
                            ),
                            fontWeight = FontWeight(800),
                            fontSize = 20.sp,
                            lineHeight = 28.sp,
                            letterSpacing = 0.2.sp,
                            textAlign = TextAlign.Center
                        )
                    )

                    // The image has a fixed 163 by 178dp size. Its start and end links centre it,
                    // and the 32dp margins only take effect on a parent narrower than 227dp (163 +
                    // 32 + 32).
                    Image(
                        painter = painterResource(id = imageResId),
                        contentDescription = null,
                        modifier = Modifier
                            .constrainAs(image) {
                                top.linkTo(textReaction.bottom, margin = 24.dp)
                                start.linkTo(parent.start, margin = 32.dp)
                                end.linkTo(parent.end, margin = 32.dp)
                            }
                            .width(163.dp)
                            .height(178.dp)
                    )

                    Button(
                        onClick = onCloseButtonClicked,
                        modifier = Modifier
                            .constrainAs(buttonOk) {
                                // The button follows the image with a 24dp gap, which completes
                                // the chain from icon to title to image to button.
                                top.linkTo(image.bottom, margin = 24.dp)
                                start.linkTo(parent.start, margin = 24.dp)
                                end.linkTo(parent.end, margin = 32.dp)
                                // This bottom link is the only constraint to the parent's bottom,
                                // so the wrapContentHeight layout measures the whole stack plus
                                // 32dp.
                                bottom.linkTo(parent.bottom, margin = 32.dp)
                                // fillToConstraints stretches the button between the start margin
                                // of 24dp and the end margin of 32dp instead of wrapping its text.
                                width = Dimension.fillToConstraints
                            }
                            .height(50.dp),
                        shape = RoundedCornerShape(25.dp)
                    ) {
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
                    }
                }
            }
        }
    }
}

@Preview(
    name = "PollSuccessDialog Preview",
    showBackground = true
)
@Composable
fun PollSuccessDialogPreview() {
    // The preview wraps the dialog in AppTheme with sample resources and a no-op callback, so
    // clicks in the preview change nothing.
    AppTheme {
        PollSuccessDialog(
            imageResId = R.drawable.thanks_popup_img,
            successTitleResId = R.string.poll_success_title,
            buttonTextResId = R.string.poll_success_button,
            onCloseButtonClicked = {},
        )
    }
}
