/*
 * Stores one composable lambda showing QrLoginSuccessCard for a fixed host string with image,
 * message and close-text resources and an empty callback.
 */
package ru.zalsavan.motiv.app.qr.components

import androidx.compose.runtime.Composable

import ru.zalsavan.motiv.app.R

internal object `ComposableSingletons$QrLoginSuccessCardKt` {
    internal val `lambda$898985042`: @Composable () -> Unit = {
        QrLoginSuccessCard("portal.example", R.drawable.ic_dog_enter, R.string.site_success_log_in_text, R.string.close_text, {  })
    }
}
