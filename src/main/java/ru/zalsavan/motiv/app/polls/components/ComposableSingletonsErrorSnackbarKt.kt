package ru.zalsavan.motiv.app.polls.components

import androidx.compose.runtime.Composable

import ru.zalsavan.motiv.app.R

@Suppress("FunctionName", "ObjectPropertyName", "PrivatePropertyName")
object `ComposableSingletons$ErrorSnackbarKt` {
    /**
     * Fixed content with no parameters, so one shared instance serves every call; it shows the red
     * warning icon.
     */
    internal val `lambda$_1487724699`: @Composable () -> Unit = {
        ErrorSnackbar(
            drawableRes = R.drawable.ic_warning_red,
            message = "Недопустимый текст"
        )
    }
}
