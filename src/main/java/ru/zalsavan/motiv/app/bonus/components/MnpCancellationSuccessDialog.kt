/*
 * Shows the confirmation that follows a cancelled porting request as a centred card inside a
 * platform dialog. Its close icon, title, message, image and button sit in one ConstraintLayout,
 * each linked to the one above it. The dialog keeps no state of its own: every text and picture
 * comes from a resource id plus the one operator string. So the caller decides when it appears and
 * must stop composing it from onDismiss to hide it.
 */
package ru.zalsavan.motiv.app.bonus.components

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
 * Shown once the porting request is cancelled: a title, the text with the chosen bonus's name put
 * into it (textResId takes one string argument, mnpOperator), an image and one button. The close
 * icon, the button, a back press and an outside tap all call onDismiss.
 */
@Composable
fun MnpCancellationSuccessDialog(
    imageResId: Int,
    titleResId: Int,
    textResId: Int,
    mnpOperator: String,
    buttonTextResId: Int,
    onDismiss: () -> Unit
) {
    // onDismiss is passed on unchanged, so every way of closing reaches the same caller code and
    // the caller cannot tell which one was used.
    Dialog(onDismissRequest = onDismiss) {
        // The full-size Box centres the card vertically in the dialog window, and
        // wrapContentHeight on the card keeps it from stretching to the window's height.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The padding comes after the width modifiers, so the card fills the width and its
            // content sits 16 dp inside that width.
            Card(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(16.dp),
                elevation = 4.dp
            ) {
                // The layout wraps its height, so the card grows with a longer message. The height
                // is known only because the chain runs from the parent's top, through each child,
                // to the parent's bottom.
                ConstraintLayout(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                ) {
                    // createRefs hands out one reference per child; a new child needs a new name
                    // in this destructuring before it can be constrained.
                    val (closeIcon, title, message, image, button) = createRefs()

                    // The icon is pinned to the top-end corner with 4 dp insets. The title hangs
                    // from its bottom edge, so the icon button's height also sets the space above
                    // the title.
                    IconButton(
                        onClick = onDismiss,
                        modifier = Modifier.constrainAs(closeIcon) {
                            top.linkTo(parent.top, margin = 4.dp)
                            end.linkTo(parent.end, margin = 4.dp)
                        }
                    ) {
                        // With a null contentDescription the icon has no spoken label; only its
                        // tint ties it visually to the message colour.
                        Icon(
                            imageVector = Icons.Outlined.Cancel,
                            contentDescription = null,
                            tint = colorResource(id = R.color.color_gray_dark)
                        )
                    }

                    // Start and end are linked with fillToConstraints, so the title is as wide as
                    // the card minus 16 dp on each side; centre alignment and line wrapping work
                    // within that width.
                    Text(
                        modifier = Modifier.constrainAs(title) {
                            top.linkTo(closeIcon.bottom)
                            start.linkTo(parent.start, margin = 16.dp)
                            end.linkTo(parent.end, margin = 16.dp)
                            width = Dimension.fillToConstraints
                        },
                        text = stringResource(id = titleResId),
                        style = TextStyle(
                            fontFamily = FontFamily(Font(R.font.roboto_bold)),
                            fontWeight = FontWeight(800),
                            fontSize = 20.sp,
                            lineHeight = 28.sp,
                            letterSpacing = 0.2.sp,
                            textAlign = TextAlign.Center
                        )
                    )

                    // stringResource with a format argument puts mnpOperator into the resource's
                    // placeholder. The 32 dp side margins make the message narrower than the
                    // title.
                    Text(
                        modifier = Modifier.constrainAs(message) {
                            top.linkTo(title.bottom, margin = 16.dp)
                            start.linkTo(parent.start, margin = 32.dp)
                            end.linkTo(parent.end, margin = 32.dp)
                            width = Dimension.fillToConstraints
                        },
                        text = stringResource(id = textResId, mnpOperator),
                        style = TextStyle(
                            fontFamily = FontFamily(Font(R.font.roboto)),
                            fontWeight = FontWeight(500),
                            fontSize = 16.sp,
                            lineHeight = 24.sp,
                            textAlign = TextAlign.Center
                        ),
                        color = colorResource(id = R.color.color_gray_dark)
                    )

                    // Both sides are linked but the width is not fillToConstraints, so the fixed
                    // 163 by 178 dp image is centred between the 32 dp margins rather than
                    // stretched.
                    Image(
                        modifier = Modifier
                            .constrainAs(image) {
                                top.linkTo(message.bottom, margin = 24.dp)
                                start.linkTo(parent.start, margin = 32.dp)
                                end.linkTo(parent.end, margin = 32.dp)
                            }
                            .width(163.dp)
                            .height(178.dp),
                        painter = painterResource(id = imageResId),
                        contentDescription = null
                    )

                    // The button is the only child linked to parent.bottom, which closes the
                    // chain; the card's height is the sum of the children and their margins plus
                    // the 32 dp at the bottom. The 25 dp corner radius is half of the 50 dp
                    // height, giving fully rounded ends.
                    Button(
                        modifier = Modifier
                            .constrainAs(button) {
                                top.linkTo(image.bottom, margin = 24.dp)
                                start.linkTo(parent.start, margin = 24.dp)
                                end.linkTo(parent.end, margin = 24.dp)
                                bottom.linkTo(parent.bottom, margin = 32.dp)
                                width = Dimension.fillToConstraints
                            }
                            .height(50.dp),
                        onClick = onDismiss,
                        shape = RoundedCornerShape(25.dp)
                    ) {
                        // The label inherits the button's content colour; only its font and size
                        // are set here.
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

/**
 * The preview passes an empty onDismiss, so neither the icon nor the button closes it, and it is
 * wrapped in AppTheme like the app's screens.
 */
@Preview
@Composable
fun MnpCancellationSuccessDialogPreview() {
    AppTheme {
        MnpCancellationSuccessDialog(
            imageResId = R.drawable.lovely_corgi,
            titleResId = R.string.thank_you_for_being_with_us,
            textResId = R.string.mnp_cancellation_description,
            mnpOperator = "Бонус за переход",
            buttonTextResId = R.string.to_main_page,
            onDismiss = {}
        )
    }
}
