/*
 * Hosts snackbars for the given SnackbarHostState, drawing each one as an ErrorSnackbar with a
 * warning icon and the snackbar's message text.
 */
package ru.zalsavan.motiv.app.polls.components

import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import ru.zalsavan.motiv.app.R

@Composable
fun ErrorSnackBarHost(
    snackbarHostState: SnackbarHostState
) {
    SnackbarHost(
        hostState = snackbarHostState,
        snackbar = { data: SnackbarData -> ErrorSnackbar(R.drawable.ic_warning_red, data.message) }
    )
}
