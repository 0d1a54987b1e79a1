/*
 * Shows PhoneInputField in Compose Preview in light and night mode. It passes a fixed number, a
 * theme-dependent text colour, a focus requester and empty callbacks, so the field's state never
 * changes.
 */
package ru.zalsavan.motiv.app.add_number.components

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.tooling.preview.Preview

import ru.zalsavan.motiv.app.R

/**
 * Набросок, демонстрирующий использование Compose-компонента [PhoneInputField]
 * со всеми ключевыми параметрами. Используется для проверки отображения UI.
 */
@Preview(name = "PhoneInputField – Light")
@Preview(name = "PhoneInputField – Dark", uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
@Composable
fun PhoneInputFieldSample () {
    // True only in the preview whose uiMode is night.
    val isNightMode = isSystemInDarkTheme()
    // Dark mode gives text_color_grey_light, and light mode gives text_dark_color. Only the typed
    // text colour follows the theme, while the placeholder stays placeholder_color.
    val textColorLight = if(isNightMode) R.color.text_color_grey_light else R.color.text_dark_color
    // This requester exists only to fill the field's focusRequester parameter. Nothing in the
    // sample requests focus with it.
    val focusRequester = FocusRequester()

    // The text holds ten digits, yet isPhoneNumberValid is false with isError false and permission
    // granted. This fixed combination is the state the preview renders. All three callbacks are
    // empty, so editing, clearing and continuing have no effect.
    PhoneInputField(
        text = "9001112233",
        isError = false,
        isPermissionGranted = true,
        isPhoneNumberValid = false,
        phoneIconResId = R.drawable.ic_phone,
        clearTextIconResId = R.drawable.ic_close_outline,
        addNumberIconResId = R.drawable.ic_add_number,
        numberPlaceholderResId = R.string.add_number_placeholder_text,
        placeholderColorResId = R.color.placeholder_color,
        textFieldColorResId = textColorLight,
        focusRequester = focusRequester,
        onContinueClicked = {},
        onClearClicked = {},
        onTextChanged = {},
    )
}
