/*
 * Shows a QR login request and routes by the view model's state. The `when` branches are checked
 * in order, so loading hides every other field, and confirmation wins over refusal, error or
 * parameters. Confirmation sets a local flag that keeps the success dialog open. Closing the
 * dialog clears the browser login code and returns to main.
 */
package ru.zalsavan.motiv.app.qr.screens.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.reusable.LoadingContent
import ru.zalsavan.motiv.app.qr.components.QrLoginContent
import ru.zalsavan.motiv.app.qr.screens.success.QrLoginSuccessDialog
import ru.zalsavan.motiv.app.utils.CommonTransitionVariables

@Composable
fun QrLoginScreen(
    qrLoginViewModel: QrLoginViewModel = hiltViewModel()
) {
    val uiState by qrLoginViewModel.uiState.collectAsStateWithLifecycle()
    // Remembered, so the dialog stays shown across recompositions after confirmation.
    var showSuccessDialog by remember { mutableStateOf(false) }

    when {
        uiState.isLoading -> LoadingContent()

        uiState.isConfirm -> {
            showSuccessDialog = true
        }

        // Left once, as the confirmation's dialog leaves on its close, not again on each
        // recomposition.
        uiState.isRefuse -> LaunchedEffect(Unit) {
            // Drop the pending browser login code before leaving the screen
            CommonTransitionVariables.loginByBrowserCode = null
            qrLoginViewModel.navigateBackToMain()
        }

        // Runs once while the error branch stays selected, rather than on every recomposition.
        uiState.errorMessage != null -> LaunchedEffect(Unit) {
            qrLoginViewModel.navigateToErrorScreen()
        }

        uiState.qrParams != null -> {
            // Keyed on the view model, so QrLoginContent gets the same lambda instances across
            // recompositions.
            val onConfirm = remember<() -> Unit>(qrLoginViewModel) {
                { qrLoginViewModel.onConfirmButtonClicked() }
            }
            val onRefuse = remember<() -> Unit>(qrLoginViewModel) {
                { qrLoginViewModel.onRefuseButtonClicked() }
            }
            QrLoginContent(
                qrAuthData = uiState.qrParams!!,
                qrImageResId = R.drawable.ic_dog_qr,
                siteLoginTitleResId = R.string.site_log_in_text,
                ipLabelResId = R.string.ip_address_text,
                browserLabelResId = R.string.browser_text,
                osLabelResId = R.string.os_text,
                deviceLabelResId = R.string.device_text,
                onButtonConfirmClicked = onConfirm,
                onButtonRefuseClicked = onRefuse
            )
        }
    }

    // Drawn after the `when`, so the dialog can show over whatever branch content is on screen.
    if (showSuccessDialog) {
        val rpName = qrLoginViewModel.rpName
        val onClose = remember<() -> Unit>(qrLoginViewModel) {
            {
                CommonTransitionVariables.loginByBrowserCode = null
                showSuccessDialog = false
                qrLoginViewModel.navigateBackToMain()
            }
        }
        QrLoginSuccessDialog(
            rpName = rpName,
            imageSuccessLoginResId = R.drawable.ic_dog_enter,
            siteSuccessLoginTitleResId = R.string.site_success_log_in_text,
            btnCloseTextResId = R.string.close_text,
            onButtonCloseClick = onClose
        )
    }
}
