/*
 * Holds one composable lambda that renders CodeWordContent with fixed inputs: no error, saving and
 * loading hidden, the assign-code-word title, and callbacks that do nothing.
 */
package ru.zalsavan.motiv.app.code_word.screens.code

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ru.zalsavan.motiv.app.R

internal object ComposableSingletonsCodeWordContent {
  val lambda: @Composable () -> Unit =
      @Composable {
        CodeWordContent(
            codeWord = "",
            onCodeWordChanged = {},
            errorMessage = null,
            isSavingVisible = false,
            isScreenLoading = false,
            title = stringResource(R.string.assign_code_word),
            onErrorMessageDismissed = {},
            onSaveClicked = {},
            onCancelClicked = {})
      }
}
