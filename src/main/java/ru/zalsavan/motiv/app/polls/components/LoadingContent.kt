/*
 * Shows an indeterminate circular spinner in a modal dialog while content loads; the preview wraps
 * it in AppTheme.
 */
package ru.zalsavan.motiv.app.polls.components

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import ru.zalsavan.motiv.app.chat.components.AppTheme

@Composable
fun LoadingContent() {
    // The empty callback ignores dismiss requests, so the dialog stays until the caller stops
    // composing LoadingContent.
    Dialog(onDismissRequest = {}) {
        CircularProgressIndicator()
    }
}

@Preview
@Composable
fun LoadingScreenPreview() {
    AppTheme {
        LoadingContent()
    }
}
