/*
 * Exposes whether the on-screen keyboard is visible as Compose state, refreshed by a view pre-draw
 * listener that reads the root window insets before each frame.
 */
package ru.zalsavan.motiv.app.reusable

import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Если экранная клавиатура открыта - [State<Boolean>] вернет true.
 */
@Composable
fun keyboardAsState(): State<Boolean> {
    val view = LocalView.current
    var isImeVisible by remember { mutableStateOf(false) }

    val layoutInfo = LocalWindowInfo.current
    DisposableEffect(layoutInfo) {
        // Missing root insets, as for a detached view, count as hidden; returning true lets the
        // frame draw.
        val listener = ViewTreeObserver.OnPreDrawListener {
            isImeVisible = ViewCompat.getRootWindowInsets(view)
                ?.isVisible(WindowInsetsCompat.Type.ime()) == true
            true
        }
        view.viewTreeObserver.addOnPreDrawListener(listener)
        // Removing the listener on dispose, or when the window info key changes, keeps old
        // listeners from piling up on the view tree.
        onDispose {
            view.viewTreeObserver.removeOnPreDrawListener(listener)
        }
    }

    return rememberUpdatedState(isImeVisible)
}
