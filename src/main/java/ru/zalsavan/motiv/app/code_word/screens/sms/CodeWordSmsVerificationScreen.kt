/*
 * Shows the code-word SMS confirmation screen and reacts to the view model's verification state.
 * The collected uiState decides which dialog appears, what error text the code field shows and
 * whether the resend button shows progress. Resend stays disabled until the content's timer
 * finishes. Pressing resend clears the code and calls manageCodeWord with the same action, and
 * entering a code clears focus and calls verifyCodeWord.
 */
package ru.zalsavan.motiv.app.code_word.screens.sms

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.code_word.data.models.CodeWordAction
import ru.zalsavan.motiv.app.reusable.SmsConfirmationContent
import ru.zalsavan.motiv.app.reusable.WarningDialog

@Composable
fun CodeWordSmsVerificationScreen(
    action: CodeWordAction,
    onOpenChatClicked: () -> Unit,
    viewModel: CodeWordSmsVerificationViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The MutableState object itself is passed to SmsConfirmationContent, so the child can edit
    // the code and the resend handler can reset it.
    val code = remember { mutableStateOf("") }

    // Starts false, becomes true when the timer finishes, and goes back to false on each resend.
    var showResendButton by remember { mutableStateOf(false) }

    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    // The Unit key runs this once when the screen enters composition, putting focus on the code
    // input.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    if (uiState is SmsVerificationState.Verified) {
        val data = (uiState as SmsVerificationState.Verified).verifiedCodeWord

        WarningDialog(
            R.drawable.ic_status_success,
            data.title,
            data.details,
            stringResource(R.string.clear_text),
            onActionClicked = viewModel::navigateToMain
        )
    }

    // When errorExtensions is null no dialog appears, but errorDescription still reaches the code
    // field below.
    if (uiState is SmsVerificationState.Error) {
        (uiState as SmsVerificationState.Error).error.errorExtensions?.let { error ->
            WarningDialog(
                R.drawable.ic_status_error,
                error.title,
                error.description,
                stringResource(R.string.close_text),
                buttonCancelText = stringResource(R.string.highlight_chat),
                onActionClicked = viewModel::navigateToMain,
                onCancelClicked = onOpenChatClicked
            )
        }
    }

    SmsConfirmationContent(
        codeText = code,
        number = viewModel.phoneNumber,
        errorText = if (uiState is SmsVerificationState.Error) (uiState as SmsVerificationState.Error).error.errorDescription else null,
        isNeedSteps = true,
        isResendEnabled = showResendButton,
        isResendInProgress = uiState is SmsVerificationState.Loading,
        focusRequester = focusRequester,
        onResendClicked = remember(viewModel, action) {
            {
                // Hides resend again until the next timer finish, then empties the entered code
                // before calling manageCodeWord.
                showResendButton = false
                code.value = ""
                viewModel.manageCodeWord(action)
            }
        },
        onScreenOutsideCodeInputTextFieldClicked = { focusManager.clearFocus() },
        onTimerFinished = { showResendButton = true },
        onCodeEntered = remember(focusManager, viewModel) {
            { verifyCode ->
                focusManager.clearFocus()
                // Focus is cleared first so the keyboard closes before the check starts.
                viewModel.verifyCodeWord(verifyCode)
            }
        }
    )
}
