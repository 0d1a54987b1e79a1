/*
 * Shows a modal success dialog: a card with a title, an image, a description and one button, each
 * filled from the resource IDs the caller passes. Closing the dialog by a dismiss request and
 * pressing the button both call the same onCloseButtonClicked callback, so the caller hides the
 * dialog by no longer composing it. Inside the card, a ConstraintLayout stacks the four elements
 * top to bottom, each linked to the one above. The preview renders the dialog inside AppTheme with
 * sample resources.
 */
package ru.zalsavan.motiv.app.reboot_tariff.components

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
import androidx.compose.ui.window.Dialog
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.chat.components.AppTheme

/**
 * Each ID is resolved through stringResource or painterResource, so every ID must name an existing
 * resource of the matching kind. Nothing here tracks visibility, so the dialog stays on screen
 * until the caller removes it from composition.
 */
@Composable
fun RebootTariffSuccessDialog(
    @DrawableRes imageResId: Int,
    @StringRes successTitleResId: Int,
    @StringRes successDescriptionResId: Int,
    @StringRes buttonTextResId: Int,
    onCloseButtonClicked: () -> Unit,
) {
    // Dismiss requests from Dialog, such as back presses, are routed to the same callback as the
    // button.
    Dialog(onDismissRequest = { onCloseButtonClicked() }) {
        // The Box fills the dialog window and centres the card inside it.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The padding is applied after fillMaxWidth, so the card's visible edges sit 16dp
            // inside the full width.
            Card(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(16.dp),
                elevation = 4.dp
            ) {
                // wrapContentHeight gives the layout the height of its vertical chain of elements.
                ConstraintLayout(modifier = Modifier.wrapContentHeight().fillMaxWidth()) {
                    val (title, image, description, button) = createRefs()

                    Text(
                        modifier = Modifier.constrainAs(title) {
                            // With no width constraint, the title keeps its wrapped-content width
                            // and is centred between the parent's start and end.
                            top.linkTo(parent.top, 16.dp)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                        text = stringResource(successTitleResId),
                        style = TextStyle(
                            fontFamily = FontFamily(Font(R.font.roboto_bold)),
                            fontSize = 20.sp,
                            fontWeight = FontWeight(800),
                            lineHeight = 28.sp,
                            letterSpacing = 0.2.sp,
                            textAlign = TextAlign.Center,
                        )
                    )

                    Image(
                        modifier = Modifier.constrainAs(image) {
                            // The image has a fixed 163x178dp size, so the 32dp side margins only
                            // take effect when the card is narrower than 163 + 64 = 227dp.
                            top.linkTo(title.bottom, 16.dp)
                            start.linkTo(parent.start, 32.dp)
                            end.linkTo(parent.end, 32.dp)
                        }.width(163.dp).height(178.dp),
                        painter = painterResource(id = imageResId),
                        contentDescription = null,
                    )

                    Text(
                        modifier = Modifier.constrainAs(description) {
                            top.linkTo(image.bottom, 16.dp)
                            start.linkTo(parent.start, 24.dp)
                            end.linkTo(parent.end, 24.dp)
                            // fillToConstraints stretches the description to the parent width
                            // minus 24dp on each side, so its centred text wraps inside those
                            // margins.
                            width = Dimension.fillToConstraints
                        },
                        text = stringResource(successDescriptionResId),
                        style = TextStyle(
                            fontFamily = FontFamily(Font(R.font.roboto_bold)),
                            fontSize = 15.sp,
                            fontWeight = FontWeight(500),
                            lineHeight = 20.sp,
                            textAlign = TextAlign.Center,
                        )
                    )

                    Button(
                        modifier = Modifier.constrainAs(button) {
                            top.linkTo(description.bottom, 24.dp)
                            start.linkTo(parent.start, 24.dp)
                            end.linkTo(parent.end, 24.dp)
                            // The button is the only element linked to the parent's bottom, which
                            // closes the chain. The total height is 16dp + title + 16dp + 178dp +
                            // 16dp + description + 24dp + 50dp + 32dp.
                            bottom.linkTo(parent.bottom, 32.dp)
                            width = Dimension.fillToConstraints
                        }.height(50.dp),
                        onClick = { onCloseButtonClicked() },
                        shape = RoundedCornerShape(25.dp),
                    ) {
                        Text(
                            text = stringResource(buttonTextResId),
                            style = TextStyle(
                                fontFamily = FontFamily(Font(R.font.roboto)),
                                fontSize = 16.sp,
                                fontWeight = FontWeight(600),
                                lineHeight = 22.sp,
                                letterSpacing = 0.2.sp,
                                textAlign = TextAlign.Center,
                            ),
                        )
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun RebootTariffSuccessDialogPreview() {
    // The callback is empty, so clicks in the preview have no effect.
    AppTheme {
        RebootTariffSuccessDialog(
            imageResId = R.drawable.ic_success_vouchers_activation_start,
            successTitleResId = R.string.ret_reboot_tariff_success_start_title,
            successDescriptionResId = R.string.ret_reboot_tariff_success_start_description,
            buttonTextResId = R.string.ret_reboot_tariff_success_start_button,
            onCloseButtonClicked = { },
        )
    }
}
