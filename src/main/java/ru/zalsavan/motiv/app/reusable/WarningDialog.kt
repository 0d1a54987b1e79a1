package ru.zalsavan.motiv.app.reusable

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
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
    // Back press and outside tap are both enabled or disabled together by isDismissEnabled. With
    // the default false, neither path closes the dialog, so the caller must close it through
    // onActionClicked or onCancelClicked.
    Dialog(
        onDismissRequest = {
            onDismissRequest()
        },
        properties = DialogProperties(
            dismissOnBackPress = isDismissEnabled, dismissOnClickOutside = isDismissEnabled,
        )
    ) {
        // The Box fills the whole dialog window, so a tap beside the card lands on this Box rather
        // than outside the window. This handler repeats the outside-tap dismissal, gated by the
        // same isDismissEnabled flag as the window properties. The indication is null so the
        // full-screen tap area shows no ripple. The remembered interaction source keeps one
        // instance across recompositions.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // The check is needed because this click handler runs whatever
                    // DialogProperties say. Without it, a tap beside the card would close a dialog
                    // that the caller made non-dismissible.
                    if (isDismissEnabled) {
                        onDismissRequest()
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            // The card takes the full width the dialog window allows and only the height of its
            // content. This keeps it centred by the Box.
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
                ConstraintLayout(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                ) {

                }
            }
        }
    }
}

/**
 * The preview passes only the required arguments, so the title, message and cancel text stay null.
 */
@Preview(showBackground = true)
@Composable
fun WarningDialogPreview() {
    AppTheme {
        WarningDialog(
            imageResId = R.drawable.warning_dialog_image,
            buttonActionText = "",
            onActionClicked = {}
        )
    }
}
