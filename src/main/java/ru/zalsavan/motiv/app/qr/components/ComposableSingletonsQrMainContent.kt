/*
 * Stores four composable lambdas as object fields: one draws the Material close icon, and three
 * render QrScannerScreen, QrLoginScreen and QrLoginErrorScreen. The screen lambdas take an
 * AnimatedContentScope receiver and a NavBackStackEntry, matching a navigation destination's
 * content signature, but each ignores the entry and calls its screen without arguments.
 */
package ru.zalsavan.motiv.app.qr.components

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import ru.zalsavan.motiv.app.qr.screens.error.QrLoginErrorScreen
import ru.zalsavan.motiv.app.qr.screens.login.QrLoginScreen
import ru.zalsavan.motiv.app.qr.screens.scan.QrScannerScreen

internal object `ComposableSingletons$QrMainContentKt` {
    /**
     * A null content description leaves the icon without a label for accessibility services.
     */
    internal val `lambda$668011136`: @Composable () -> Unit = {
        Icon(Icons.Default.Close, null)
    }

    internal val `lambda$_468843273`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        QrScannerScreen()
    }

    internal val `lambda$387806870`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        QrLoginScreen()
    }

    internal val `lambda$1244457013`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        QrLoginErrorScreen()
    }
}
