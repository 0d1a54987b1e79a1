/*
 * Shows CodeInputTextField in Compose Preview in light and night mode, picking the text colour
 * from the current theme and holding a remembered focus requester.
 */
package ru.zalsavan.motiv.app.add_number.components

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.tooling.preview.Preview

import ru.zalsavan.motiv.app.R

/**
 * Preview-пример для [CodeInputTextField].
 * Используется в Compose Preview для проверки стилей поля ввода кода.
 */
@Preview(name = "CodeInputTextField – Light")
@Preview(name = "CodeInputTextField – Dark", uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
@Composable
fun CodeInputTextFieldSample () {
    // remember keeps the same FocusRequester across recompositions instead of creating a new one
    // each time.
    val focusRequester = remember { FocusRequester() }
    // This is true in the night-mode preview because of its uiMode, and false in the light one.
    val isNightMode = isSystemInDarkTheme()
    // Night mode gives text_color_grey_light, and light mode gives text_dark_color.
    val textColorLight = if(isNightMode) R.color.text_color_grey_light else R.color.text_dark_color

    // The code is six identical digits. isError is false, so the non-error look is shown. The
    // change callback ignores both of its arguments.
    CodeInputTextField(
        code = "111111",
        textFieldColorResId = textColorLight,
        isError = false,
        focusRequester = focusRequester,
        onCodeChanged = {_,_ -> }
    )
}
