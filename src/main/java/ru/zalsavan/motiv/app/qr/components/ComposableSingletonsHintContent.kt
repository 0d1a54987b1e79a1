/*
 * Stores one composable lambda showing HintContent with fixed string, color, font and icon
 * resources and a no-op callback.
 */
package ru.zalsavan.motiv.app.qr.components

import androidx.compose.runtime.Composable

import ru.zalsavan.motiv.app.R

internal object `ComposableSingletons$HintContentKt` {
    internal val `lambda$_1862317978`: @Composable () -> Unit = {
        HintContent(R.string.scan_qr_text, R.color.textBlack, R.font.roboto, R.drawable.ic_hint, {  })
    }
}
