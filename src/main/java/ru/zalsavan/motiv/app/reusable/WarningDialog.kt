/*
 * Shows a modal warning card inside a Compose Dialog, stacking a top-centred image, an optional
 * title, an optional highlighted message, a pill-shaped action button and optional cancel text in
 * one ConstraintLayout. Each nullable text decides whether its element is composed at all, and the
 * anchors below it branch on the same nulls so nothing links to an element that was skipped. The
 * caller's onDismissRequest can be reached three ways: by the platform on back press or an outside
 * tap, by a tap on the full-size backdrop box, and by the close icon. Only the first two depend on
 * isDismissEnabled. A preview renders the smallest possible form.
 */
package ru.zalsavan.motiv.app.reusable

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.chat.components.AppTheme

/**
 * Модальное диалоговое окно с возможностью показа изображения, заголовка и сообщением.
 *
 * Этот компонент предназначен для отображения важных уведомлений или предупреждений пользователю.
 *
 * @param imageResId Ресурс изображения для отображения в диалоге.
 * @param warningTitle Заголовок диалогового окна.
 * @param warningMessage Сообщение диалогового окна.
 * @param buttonActionText Текст для основной кнопки действия.
 * @param buttonCancelText Текст для кнопки отмены.
 * @param highlight Подстрока в сообщении для выделения.
 * @param isDismissEnabled Управляет возможностью закрыть диалоговое окно при нажатии за его пределами или кнопкой "Назад".
 * @param showDismissButton Управляет отображением кнопки отмены.
 * @param onActionClicked Действие на основные кнопки.
 * @param onCancelClicked Действие на кнопки отмены.
 * @param onHighlightClick Действие при клике на выделенную подстроку в сообщении.
 * @param onDismissRequest Действие на закрытие диалога
 */

@Composable
fun WarningDialog(
    @DrawableRes imageResId: Int,
    warningTitle: String? = null,
    warningMessage: String? = null,
    buttonActionText: String,
    buttonCancelText: String? = null,
    highlight: String? = null,
    isDismissEnabled: Boolean = false,
    showDismissButton: Boolean = false,
    onActionClicked: () -> Unit,
    onCancelClicked: () -> Unit = {},
    onHighlightClick: () -> Unit = {},
    onDismissRequest: () -> Unit = {}
) {
    // The platform calls this lambda only for back press and outside taps, and both are switched
    // off unless isDismissEnabled is true, so by default the dialog stays open until a button is
    // pressed.
    Dialog(
        onDismissRequest = {
            onDismissRequest()
        },
        properties = DialogProperties(
            dismissOnBackPress = isDismissEnabled, dismissOnClickOutside = isDismissEnabled,
        )
    ) {
        // The remembered interaction source keeps one instance across recompositions, and the null
        // indication means a tap on the backdrop shows no ripple.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // This guard repeats the DialogProperties rule for taps that reach the box, so
                    // a tap around the card with dismissal disabled does nothing.
                    if (isDismissEnabled) {
                        onDismissRequest()
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            // The card takes the full width it is given and only as much height as the constraint
            // chain below needs.
            Card(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                shape = RoundedCornerShape(
                    20.dp
                ),
                colors = CardDefaults.cardColors(
                    containerColor = colorResource(R.color.sheet_background_color)
                ),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 4.dp
                )
            ) {
                // The six refs are created every time, even for elements that are not composed,
                // which is why each link to ref3, ref4 or ref6 is guarded by the same null check
                // as its element.
                ConstraintLayout(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                ) {
                    // The close icon, image, title, message, action button and cancel text (the
                    // content of WarningDialogConstraintContent, which is not built).
                    val (ref1, ref2, ref3, ref4, ref5, ref6) = createRefs()
                    if (showDismissButton) {
                        // The close icon calls onDismissRequest directly, bypassing
                        // isDismissEnabled and never calling onCancelClicked, so showDismissButton
                        // alone decides whether the user can close the dialog this way.
                        Image(
                            painter = painterResource(id = R.drawable.ic_close_icon),
                            contentDescription = null,
                            modifier = Modifier.clickable(onClick = onDismissRequest).constrainAs(ref1) {
                                // Pinned to the top-start corner, the icon shares the top edge
                                // with the image and can overlap it, because no anchor separates
                                // them.
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                            }
                        )
                    }

                    // Linking both start and end to the parent centres the image horizontally, and
                    // its bottom is the anchor for whatever comes next.
                    Image(
                        painter = painterResource(id = imageResId),
                        contentDescription = null,
                        modifier = Modifier.constrainAs(ref2) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                    )

                    warningTitle?.let {
                        Text(
                            text = it,
                            // The title hangs 16dp below the image.
                            modifier = Modifier.constrainAs(ref3) {
                                top.linkTo(ref2.bottom, 16.dp)
                                start.linkTo(parent.start, 16.dp)
                                end.linkTo(parent.end, 16.dp)
                                // With 16dp margins on both sides, fillToConstraints makes the
                                // title as wide as the card minus 32dp, so long titles wrap
                                // instead of overflowing.
                                width = Dimension.fillToConstraints
                            },
                            style = TextStyle(
                                color = colorResource(id = R.color.primary_text_color),
                                fontSize = 20.sp,
                                fontWeight = FontWeight.W800,
                                fontFamily = FontFamily(Font(R.font.roboto_bold)),
                                letterSpacing = 0.2.sp,
                                textAlign = TextAlign.Center,
                                lineHeight = 28.sp
                            )
                        )
                    }

                    // The message is anchored to the title, or to the image when no title was composed.
                    warningMessage?.let {
                        // The highlight substring, its colour and its click handler are passed to
                        // HighlightedText, which decides how they are matched and drawn.
                        HighlightedText(
                            modifier = Modifier.constrainAs(ref4) {
                                // The title check must match the let above: if warningTitle is
                                // null, ref3 has no composable, so the message falls back to 16dp
                                // under the image.
                                if (warningTitle != null) top.linkTo(ref3.bottom, 8.dp) else top.linkTo(ref2.bottom, 16.dp)
                                start.linkTo(parent.start, 16.dp)
                                end.linkTo(parent.end, 16.dp)
                                width = Dimension.fillToConstraints
                            },
                            fullText = it,
                            highlight = highlight,
                            highlightColor = colorResource(id = R.color.accent_text_color),
                            textStyle = TextStyle(
                                color = colorResource(id = R.color.primary_text_color),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.W500,
                                fontFamily = FontFamily(Font(R.font.roboto)),
                                textAlign = TextAlign.Center,
                                lineHeight = 24.sp,
                            ),
                            onClick = onHighlightClick
                        )
                    }

                    // The button's top follows the lowest element present, checked in order from
                    // the bottom up: message, then title, then the image.
                    Button(
                        onClick = onActionClicked,
                        modifier = Modifier
                            .constrainAs(ref5) {
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                // For example, with a title but no message, the first branch is
                                // skipped and the button sits 16dp under the title.
                                when {
                                    warningMessage != null -> top.linkTo(ref4.bottom, 16.dp)
                                    warningTitle != null -> top.linkTo(ref3.bottom, 16.dp)
                                    else -> top.linkTo(ref2.bottom, 16.dp)
                                }
                                // With cancel text the button leaves 48dp at the bottom for the
                                // cancel line.
                                if (buttonCancelText != null) bottom.linkTo(parent.bottom, 48.dp) else bottom.linkTo(parent.bottom)
                                // Start and end link to the parent with no margin, so the button
                                // spans the card's full inner width.
                                width = Dimension.fillToConstraints
                            }
                            .height(50.dp),
                        shape = RoundedCornerShape(25.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(id = R.color.accent_element_color)
                        ),
                    ) {
                        // The label sets only font properties and no colour, so its colour comes
                        // from the Button's content colour.
                        Text(
                            text = buttonActionText,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W500,
                            fontFamily = FontFamily(Font(R.font.roboto)),
                            textAlign = TextAlign.Center
                        )
                    }

                    // The 48dp reserved under the button is meant for this text: one 22sp line
                    // plus 8dp padding above and below is about 38dp.
                    buttonCancelText?.let {
                        // The padding is applied before clickable, so the clickable area is the
                        // text itself and excludes the 8dp vertical padding.
                        Text(
                            text = it,
                            modifier = Modifier
                                .constrainAs(ref6) {
                                    // No bottom link is set, so this text hangs into the 48dp gap
                                    // left by the button rather than stretching the layout.
                                    top.linkTo(ref5.bottom)
                                    start.linkTo(parent.start)
                                    end.linkTo(parent.end)
                                    width = Dimension.fillToConstraints
                                }
                                .padding(vertical = 8.dp)
                                .clickable(onClick = onCancelClicked),
                            style = TextStyle(
                                color = colorResource(id = R.color.colorPrimaryDark),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.W600,
                                fontFamily = FontFamily(Font(R.font.roboto)),
                                letterSpacing = 0.2.sp,
                                textAlign = TextAlign.Center,
                                lineHeight = 22.sp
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
fun WarningDialogPreview() {
    AppTheme {
        // With no title, message or cancel text, the preview shows the image and an empty-labelled
        // button anchored 16dp below it, flush with the card's bottom.
        WarningDialog(
            imageResId = R.drawable.warning_dialog_image,
            buttonActionText = "",
            onActionClicked = {}
        )
    }
}
