/*
 * Shows a modal success dialog: a centered image, a bold title and a full-width button, all taken
 * from resource ids the caller supplies. A single callback handles both dismissal and the button
 * press, so the caller cannot tell them apart. The caller hides the dialog by no longer composing
 * it. Inside a rounded card, a ConstraintLayout stacks image, title and button from top to bottom
 * with 48dp gaps. The preview renders the dialog inside AppTheme with sample resources.
 */
package ru.zalsavan.motiv.app.add_number.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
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
import androidx.compose.ui.window.Dialog
import androidx.constraintlayout.compose.Dimension
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.chat.components.AppTheme

/**
 * Each id must name an existing resource of the annotated kind, because painterResource and
 * stringResource look them up while composing and fail on an unknown id.
 */
@Composable
fun AddNumberSuccessDialog(
    @DrawableRes
    imageResId: Int,
    @StringRes
    titleResId: Int,
    @StringRes
    buttonTextResId: Int,
    onContinueButtonClicked: () -> Unit,
){
    // A back press or an outside tap calls the same callback as the button, so both ways out of
    // the dialog lead to the same next step.
    Dialog(onDismissRequest = { onContinueButtonClicked()}) {
        // The Box fills the dialog window and centers the card in it, so the card sits in the
        // middle whatever its wrapped height turns out to be.
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The 16dp padding comes after fillMaxWidth, so the card's visible surface keeps a
            // 16dp margin from the window edges.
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

                    // These references are the anchors the constrainAs blocks below link to.
                    val (image, text, button) = createRefs()

                    //Шрифты
                    val robotoBold = FontFamily(
                        Font(R.font.roboto_bold)
                    )
                    val robotoRegular = FontFamily(
                        Font(R.font.roboto)
                    )

                    // A null contentDescription marks the image as decorative, so accessibility
                    // services skip it.
                    Image(
                        painter = painterResource(id = imageResId),
                        contentDescription = null,
                        modifier = Modifier
                            .constrainAs(image) {
                                // Linking both start and end to the parent centers the fixed-size
                                // image horizontally.
                                top.linkTo(parent.top, 48.dp)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                            }
                            .height(211.dp)
                            .width(237.dp)
                    )

                    Text(
                        text = stringResource(titleResId),
                        modifier = Modifier.constrainAs(text){
                            // The title hangs 48dp below the image's bottom edge, not below the
                            // parent top, so a taller image pushes it down.
                            top.linkTo(image.bottom, 48.dp)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                        style = TextStyle(
                            fontFamily = robotoBold,
                            fontWeight = FontWeight.Bold,
                            fontSize = 20.sp,
                            letterSpacing = 0.2.sp,
                            textAlign = TextAlign.Center,
                            lineHeight = 28.sp
                        )
                    )

                    Button(
                        onClick = { onContinueButtonClicked() },
                        modifier = Modifier
                            .constrainAs(button){
                                // The bottom link closes the vertical chain, so the wrapped
                                // layout's height is 48 + 211 + 48 + title height + 48 + 50 + 24
                                // dp.
                                top.linkTo(text.bottom, 48.dp)
                                start.linkTo(parent.start, 16.dp)
                                end.linkTo(parent.end, 16.dp)
                                bottom.linkTo(parent.bottom, 24.dp)
                                // fillToConstraints stretches the button between its start and end
                                // links, so it spans the card width minus 16dp on each side.
                                width = Dimension.fillToConstraints
                            }
                            .height(50.dp),
                        shape = RoundedCornerShape(25.dp)
                    ) {
                        Text(
                            text = stringResource(buttonTextResId),
                            style = TextStyle(
                                fontFamily = robotoRegular,
                                fontWeight = FontWeight(600),
                                fontSize = 16.sp,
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

/**
 * The preview passes an empty callback, so tapping the button or dismissing changes nothing.
 */
@Preview
@Composable
fun AddNumberSuccessDialogPreview(){
    AppTheme {
        AddNumberSuccessDialog(
            imageResId = R.drawable.handshake,
            titleResId = R.string.addNumber_success_dialog_primary,
            buttonTextResId = R.string.addNumber_success_dialog_button,
            onContinueButtonClicked = {}
        )
    }
}
