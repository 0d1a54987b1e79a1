/*
 * Holds two composable lambdas as singletons for the chat screen, where snackbarHost wraps a given
 * SnackbarHostState in a SnackbarHost that draws each snackbar through successSnackbar, so every
 * message shown there gets the success look.
 */
package ru.zalsavan.motiv.app.chat

import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

import ru.zalsavan.motiv.app.R

object ComposableSingletonsChatFragment {
    // Snackbar in the success colour showing the message in white
    internal val successSnackbar: @Composable (SnackbarData) -> Unit = { data ->
        Snackbar(
            backgroundColor = colorResource(id = R.color.success_element_color)
        ) {
            // Only data.message is rendered here, so any action label carried in SnackbarData does
            // not appear.
            Text(text = data.message, color = Color.White)
        }
    }

    internal val snackbarHost: @Composable (SnackbarHostState) -> Unit = {
        SnackbarHost(
            hostState = it,
            snackbar = successSnackbar
        )
    }
}
