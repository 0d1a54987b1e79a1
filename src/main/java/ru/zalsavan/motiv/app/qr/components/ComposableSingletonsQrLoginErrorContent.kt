/*
 * Stores one composable lambda that renders QrLoginErrorContent with fixed background color,
 * image, title, message, two action strings, font and two text colors, plus two empty callbacks.
 */
package ru.zalsavan.motiv.app.qr.components

import androidx.compose.runtime.Composable

import ru.zalsavan.motiv.app.R

internal object `ComposableSingletons$QrLoginErrorContentKt` {
    internal val `lambda$1325585626`: @Composable () -> Unit = {
        QrLoginErrorContent(R.color.color_background, R.drawable.ic_dog_unsuccessful_login, R.string.error_qr_login_title_text, R.string.error_qr_login_text, R.string.retry_scan_text, R.string.cancel_login_text, R.font.roboto, R.color.textBlack, R.color.brightOrange, {  }, {  })
    }
}
