/*
 * Keeps one shared composable lambda that renders HintBottomSheetContent with fixed drawable and
 * string resources and an empty click handler.
 */
package ru.zalsavan.motiv.app.qr.components

import androidx.compose.runtime.Composable

import ru.zalsavan.motiv.app.R

internal object `ComposableSingletons$HintBottomSheetContentKt` {
    internal val `lambda$292520480`: @Composable () -> Unit = {
        HintBottomSheetContent(R.drawable.ic_rectangle_dialog, R.string.about_qr_service_text, R.drawable.ic_close_icon, R.string.qr_login_text, R.string.qr_login_description_text, {  })
    }
}
