/*
 * Shows AddNumberErrorDialog in Compose Preview twice, in light and in night mode, using fixed
 * literals and resources, so no state is involved.
 */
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

    // The message text carries <b> tags, and the number is passed as its own argument. The close
    // callback is empty, so a click does nothing in preview.
    AddNumberErrorDialog(
        imageResId = R.drawable.shocked_corgi,
        errorTitle = "Ошибка при добавлении номера",
        errorMessage = "Для номера <b>phone number</b> не назначен контактный номер. Обратитесь в чат для добавления",
        buttonTextResId = R.string.clear_text,
        phoneNumber = "9004445566",
        onCloseButtonClicked = {}
    )
}
