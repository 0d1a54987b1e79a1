/*
 * Shows a modal error dialog for adding a number: a centered rounded card holding an image, an
 * optional title, an optional message and one button, laid out top to bottom. The dialog's dismiss
 * request and the button both call the same onCloseButtonClicked lambda. The dialog stays on
 * screen until the caller stops composing it. The card's ConstraintLayout chains image, title,
 * message and button vertically. Because the button is also linked to the parent bottom, the
 * card's wrapped height follows the whole chain.
 */
package ru.zalsavan.motiv.app.add_number.components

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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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

/**
 * Renders the dialog from resource ids and optional texts. A null errorTitle or errorMessage is
 * shown as an empty Text that still keeps its margins in the layout.
 */
@Composable
fun AddNumberErrorDialog(
    imageResId: Int,
    errorTitle: String? = null,
    errorMessage: String? = null,
    buttonTextResId: Int,
    phoneNumber: String,
    onCloseButtonClicked: () -> Unit,
) {
    // Back press or a tap outside the card triggers onDismissRequest, which is routed to the same
    // close callback as the button.
    Dialog(onDismissRequest = onCloseButtonClicked) {
        // A full-size Box with centered content keeps the card vertically centered in the dialog
        // window whatever its wrapped height.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Card(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(16.dp),
                shape = RoundedCornerShape(20.dp),
                elevation = 4.dp
            ) {
                ConstraintLayout(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                ) {
                    // The four references are the anchors that the constrainAs blocks below link
                    // to each other and to the parent.
                    val (image, title, message, button) = createRefs()
                    // Both text styles are rebuilt on each recomposition of this content. The
                    // title uses weight 800 and a 28 sp line height for a 20 sp font.
                    val titleTextStyle = TextStyle(
                        fontFamily = FontFamily(Font(R.font.roboto_bold)),
                        fontSize = 20.sp,
                        fontWeight = FontWeight(800),
                        letterSpacing = 0.2.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 28.sp
                    )
                    val messageTextStyle = TextStyle(
                        fontFamily = FontFamily(Font(R.font.roboto)),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(500),
                        textAlign = TextAlign.Center,
                        lineHeight = 20.sp
                    )
                    // Linking both start and end to the parent centers the fixed 163 by 178 dp
                    // image horizontally. The null contentDescription leaves it undescribed for
                    // accessibility services.
                    Image(
                        painter = painterResource(id = imageResId),
                        contentDescription = null,
                        modifier = Modifier
                            .constrainAs(image) {
                                top.linkTo(parent.top, margin = 32.dp)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                            }
                            .width(163.dp)
                            .height(178.dp)
                    )
                    Text(
                        text = errorTitle ?: "",
                        modifier = Modifier.constrainAs(title) {
                            // Each element's top hangs from the bottom of the one above, so a
                            // taller title pushes the message and button down.
                            top.linkTo(image.bottom, margin = 24.dp)
                            start.linkTo(parent.start, margin = 32.dp)
                            end.linkTo(parent.end, margin = 32.dp)
                            // fillToConstraints stretches the text to the space between the 32 dp
                            // side margins, so centered text wraps inside that width instead of
                            // overflowing.
                            width = Dimension.fillToConstraints
                        },
                        style = titleTextStyle
                    )
                    Text(
                        text = errorMessage ?: "",
                        modifier = Modifier.constrainAs(message) {
                            top.linkTo(title.bottom, margin = 16.dp)
                            start.linkTo(parent.start, margin = 32.dp)
                            end.linkTo(parent.end, margin = 32.dp)
                            width = Dimension.fillToConstraints
                        },
                        color = colorResource(id = R.color.color_gray_dark),
                        style = messageTextStyle
                    )
                    Button(
                        onClick = onCloseButtonClicked,
                        modifier = Modifier
                            .constrainAs(button) {
                                top.linkTo(message.bottom, margin = 24.dp)
                                start.linkTo(parent.start, margin = 24.dp)
                                end.linkTo(parent.end, margin = 32.dp)
                                // This bottom link closes the vertical chain, so the card height
                                // is the fixed 32+178+24+16+24+50+32 = 356 dp plus the heights of
                                // the title and message texts.
                                bottom.linkTo(parent.bottom, margin = 32.dp)
                                width = Dimension.fillToConstraints
                            }
                            .height(50.dp),
                        shape = RoundedCornerShape(25.dp)
                    ) {
                        // buttonTextResId is resolved through stringResource, so it must name an
                        // existing string resource; an unknown id throws during composition.
                        Text(
                            text = stringResource(id = buttonTextResId),
                            style = TextStyle(
                                fontFamily = FontFamily(Font(R.font.roboto)),
                                fontSize = 16.sp,
                                fontWeight = FontWeight(600),
                                letterSpacing = 0.2.sp,
                                textAlign = TextAlign.Center,
                                lineHeight = 22.sp
                            )
                        )
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun AddNumberErrorDialogPreview() {
    // Renders the dialog inside AppTheme with a sample image, title, message and button text, an
    // empty phoneNumber and a no-op close callback.
    AppTheme {
        AddNumberErrorDialog(
            imageResId = R.drawable.ic_alert,
            errorTitle = "Номер телефона не найден",
            errorMessage = "Этого номера нет в Вашем аккаунте.\nНажмите кнопку «Добавить новый»",
            buttonTextResId = R.string.resend_activation_code,
            phoneNumber = "",
            onCloseButtonClicked = {}
        )
    }
}
