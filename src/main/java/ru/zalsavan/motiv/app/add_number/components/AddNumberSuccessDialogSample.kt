/*
 * Shows AddNumberSuccessDialog in Compose Preview twice, light and night, using only resource ids
 * and no state.
 */
package ru.zalsavan.motiv.app.add_number.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import ru.zalsavan.motiv.app.R

/**
 * Preview-пример для [AddNumberSuccessDialog].
 * Используется в Compose Preview для проверки отображения диалога.
 */
@Preview(name = "Add Number Success Dialog – Light")
@Preview(name = "Add Number Success Dialog – Dark", uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
@Composable
fun AddNumberSuccessDialogSample () {
    // Image, title and button text all come from resources, so they follow the preview's locale
    // and mode. The continue callback does nothing.
    AddNumberSuccessDialog(
        imageResId = R.drawable.ic_grateful_corgi,
        titleResId = R.string.number_has_been_added_successfully_text,
        buttonTextResId = R.string.continue_text,
        onContinueButtonClicked = {}
    )
}
