/*
 * Drives the SMS-code confirmation step of adding a phone number. On every recomposition it maps
 * the view model's uiState into local flags for loading, error, dialogs and the shown number, then
 * passes them to SmsConfirmationContent. Resending clears the error and the typed code and calls
 * addPhoneNumber again, while a completed code goes to sendVerifyCode. Both dialogs end by calling
 * navigateBackToMain.
 */
package ru.zalsavan.motiv.app.add_number.screens.sms

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.add_number.components.AddNumberErrorDialog
import ru.zalsavan.motiv.app.add_number.components.AddNumberSuccessDialog
import ru.zalsavan.motiv.app.add_number.models.AddNumberError
import ru.zalsavan.motiv.app.reusable.SmsConfirmationContent
import ru.zalsavan.motiv.app.session.SessionManager

@Composable
fun SmsConfirmationScreen(smsConfirmationViewModel: SmsConfirmationViewModel = hiltViewModel()) {
    // Kept as a MutableState object rather than a delegate because the content composable receives
    // the state itself, and resend clears it through value.
    val codeState = remember { mutableStateOf("") }
    var isTimerExpiredState by remember { mutableStateOf(false) }
    var isLoadingState by remember { mutableStateOf(false) }


    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // Only the else branch assigns this, so the last number seen stays on screen during loading,
    // error and success.
    var phoneNumberState by remember { mutableStateOf<String?>(null) }
    var errorState by remember { mutableStateOf<AddNumberError?>(null) }
    var isErrorDialogVisibleState by remember { mutableStateOf(false) }
    var isSuccessDialogVisibleState by remember { mutableStateOf(false) }

    val uiState by smsConfirmationViewModel.uiState.collectAsStateWithLifecycle()
    // The Unit key makes focus get requested once, on first composition, not on each
    // recomposition.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }

    when {
        uiState.isLoading -> {
            errorState = null
            isLoadingState = true
            isErrorDialogVisibleState = false
            isSuccessDialogVisibleState = false
        }


        uiState.error != null -> {
            errorState = uiState.error
            isLoadingState = false
            // An error with no title opens no dialog and shows only as errorText in the content.
            isErrorDialogVisibleState = errorState?.errorTitle != null

            isSuccessDialogVisibleState = false
        }

        uiState.isNumberAdded -> {
            errorState = null
            isLoadingState = false
            isErrorDialogVisibleState = false
            isSuccessDialogVisibleState = true
            
            // This runs during composition, so it repeats on every recomposition that reaches this
            // branch.
            SessionManager.clearCachedAccounts()
        }

        else -> {
            errorState = null
            isLoadingState = false
            isErrorDialogVisibleState = false
            isSuccessDialogVisibleState = false
            phoneNumberState = uiState.phoneNumber
        }
    }

    // Resend stays disabled until onTimerFinished fires, and clicking it sets the flag back to
    // false.
    SmsConfirmationContent(
        codeText = codeState,
        number = phoneNumberState,
        errorText = errorState?.errorMessage,
        isResendEnabled = isTimerExpiredState,
        isResendInProgress = isLoadingState,
        focusRequester = focusRequester,
        onResendClicked = {
            isTimerExpiredState = false
            smsConfirmationViewModel.clearError()
            codeState.value = ""
            smsConfirmationViewModel.addPhoneNumber()
        },
        onScreenOutsideCodeInputTextFieldClicked = { focusManager.clearFocus() },
        onTimerFinished = { isTimerExpiredState = true },
        onCodeEntered = {
            smsConfirmationViewModel.sendVerifyCode(it)
            focusManager.clearFocus()
        }
    )

    // Error code 10015 selects the close label and any other code the clear label, but either
    // button navigates back to main.
    if (isErrorDialogVisibleState) {
        AddNumberErrorDialog(
            imageResId = R.drawable.shocked_corgi,
            errorTitle = errorState?.errorTitle,
            errorMessage = errorState?.errorMessage,
            buttonTextResId = if (errorState?.errorCode == 10015) R.string.close_text else R.string.clear_text,
            phoneNumber = phoneNumberState ?: "",
            onCloseButtonClicked = { smsConfirmationViewModel.navigateBackToMain() }
        )
    }
    if (isSuccessDialogVisibleState) {
        AddNumberSuccessDialog(
            imageResId = R.drawable.ic_grateful_corgi,
            titleResId = R.string.number_has_been_added_successfully_text,
            buttonTextResId = R.string.continue_text,
            onContinueButtonClicked = { smsConfirmationViewModel.navigateBackToMain() }
        )
    }

}
