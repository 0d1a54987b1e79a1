package ru.zalsavan.motiv.app.add_number.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import ru.zalsavan.motiv.app.R

/**
 * Preview-пример для [AddNumberErrorDialog].
 * Используется в Compose Preview для отображения диалога ошибки с текстом для номера телефона.
 */
@Preview(name = "Add Number Error Dialog – Light")
@Preview(name = "Add Number Error Dialog – Dark", uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
@Composable
fun AddNumberErrorDialogSample () {

    // The description embeds a <b> tag around the placeholder number, so this preview shows how
    // inline markup in the text is displayed. The clear value is a ten-digit sample number.
    AddNumberErrorDialog(
        iconRes = R.drawable.shocked_corgi,
        title = "Ошибка при добавлении номера",
        description = "Для номера <b>phone number</b> не назначен контактный номер. Обратитесь в чат для добавления",
        clearTextRes = R.string.clear_text,
        clearValue = "9004445566",
        onDismiss = {}
    )
}
