/*
 * Renders the code-word entry screen by turning the view model's UI state into a title, an inline
 * error, a loading flag and a submit-enabled flag for CodeWordContent. The typed text is held
 * locally and passed to the view model on every change. Pressing continue calls checkBadWord, and
 * the view model then answers through its event flow. ReadyToSend calls manageCodeWord with the
 * current text and action, and Sent navigates to SMS confirmation with that text. An error that
 * carries extensions is shown as a dialog rather than as inline text.
 */
package ru.zalsavan.motiv.app.code_word.screens.code

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.code_word.data.models.CodeWordAction
import ru.zalsavan.motiv.app.reusable.WarningDialog
import ru.zalsavan.motiv.app.reusable.keyboardAsState

@Composable
fun CodeWordScreen(
    viewModel: CodeWordViewModel = hiltViewModel(),
    action: CodeWordAction,
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // This is held in composition state, so the event collector below reads the latest typed value
    // when an event arrives, not the value from the first composition.
    var codeWord by remember { mutableStateOf("") }
    val focusManager = LocalFocusManager.current

    val isKeyboardOpen by keyboardAsState()

    // This reruns whenever keyboard visibility flips, and hiding the keyboard drops focus from the
    // text field.
    LaunchedEffect(isKeyboardOpen) {
        if (!isKeyboardOpen) {
            focusManager.clearFocus()
            Log.d("CodeWordScreen", "Keyboard closed")
        } else {
            Log.d("CodeWordScreen", "Keyboard opened")
        }
    }


    val title = if (action == CodeWordAction.Add) {
        stringResource(id = R.string.assign_code_word)
    } else {
        stringResource(id = R.string.change_code_word)
    }

    // A server error gives inline text only when it has no extensions. With extensions this
    // resolves to null, and the error is shown as the dialog further down.
    val errorMessage = when (state) {
        is CodeWordState.ValidationError ->
            stringResource((state as CodeWordState.ValidationError).messageRes)
        is CodeWordState.BadWord ->
            stringResource(id = R.string.bad_word_error_text)
        is CodeWordState.Error ->
            (state as CodeWordState.Error).error.errorDescription.takeIf {
                (state as CodeWordState.Error).error.errorExtensions == null
            }
        else -> null
    }

    val isLoading = state is CodeWordState.Loading

    // This is recomputed whenever the text, the loading flag or the error changes. For example,
    // "abc" stays disabled because it is under four characters, while "abcd" is enabled once the
    // screen is not loading and no error is shown.
    val isSubmitEnabled by remember(
        codeWord,
        isLoading,
        errorMessage
    ) {
        derivedStateOf {
            codeWord.isNotBlank() && codeWord.length.let { it >= 4 } && !isLoading && errorMessage == null
        }
    }

    // The dialog is drawn while the state is an Error with extensions, and its close button calls
    // resetState.
    if (state is CodeWordState.Error) {
        (state as CodeWordState.Error).error.errorExtensions.let {
            if (it != null)
                WarningDialog(
                    imageResId = R.drawable.ic_status_error,
                    warningTitle = it.title,
                    warningMessage = it.description,
                    stringResource(id = R.string.close_text),
                    onActionClicked = { viewModel.resetState() }
                )
        }
    }

    // Keyed on Unit, so a single collector runs for as long as the screen stays in composition.
    LaunchedEffect(Unit) {
        viewModel.event.collect {
            when (it) {
                is CodeWordEvent.ReadyToSend -> {
                    viewModel.manageCodeWord(codeWord, action)
                }

                is CodeWordEvent.Sent -> {
                    viewModel.navigateToSmsConfirmationScreen(codeWord)
                }
            }
        }
    }

    CodeWordContent(
        codeWord = codeWord,
        onCodeWordChange = {
            codeWord = it
            viewModel.onCodeWordChanged(it)
        },
        errorMessage = errorMessage,
        isLoading = isLoading,
        isContinueEnabled = isSubmitEnabled,
        headerText = title,
        onContinueClick = { viewModel.checkBadWord(codeWord) },
        onAboutClick = { viewModel.navigateToAboutServiceScreen() },
        onScreenOutsideTextFieldClicked = { focusManager.clearFocus() },
    )
}
