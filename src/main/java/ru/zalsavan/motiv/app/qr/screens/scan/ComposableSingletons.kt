/*
 * Holds one shared composable lambda that shows QrScannerScreen with default arguments.
 */
package ru.zalsavan.motiv.app.qr.screens.scan

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$QrScannerScreenKt` {
    internal val `lambda$596847924`: @Composable () -> Unit = {
        QrScannerScreen()
    }
}
