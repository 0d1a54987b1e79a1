package ru.zalsavan.motiv.app.qr.screens.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.qr.components.LoadingContent
import ru.zalsavan.motiv.app.qr.components.QrLoginContent
import ru.zalsavan.motiv.app.qr.screens.success.QrLoginSuccessDialog
import ru.zalsavan.motiv.app.utils.CommonTransitionVariables

@Composable
fun QrLoginScreen(
    qrLoginViewModel: QrLoginViewModel = hiltViewModel()
) {
    val uiState by qrLoginViewModel.uiState.collectAsStateWithLifecycle()
    var showSuccessDialog by remember { mutableStateOf(false) }

    when {
        // Branches are tried in order, so loading hides every other state, and an error shows only
        // when neither confirm nor refuse is set.
        uiState.isLoading -> LoadingContent()

        uiState.isConfirm -> {
            // The flag is remembered locally, so the dialog stays open after uiState changes,
            // until onClose clears it.
            showSuccessDialog = true
        }

        uiState.isRefuse -> {
            // Drop the pending browser login code before leaving the screen
            CommonTransitionVariables.loginByBrowserCode = null
            qrLoginViewModel.navigateBackToMain()
        }

        uiState.errorMessage != null -> qrLoginViewModel.navigateToErrorScreen()

        uiState.qrParams != null -> {
            // Keyed on the view model, so recompositions reuse the same lambda.
            val onConfirm = remember(qrLoginViewModel) {
                { qrLoginViewModel.onConfirmButtonClicked() }
            }
            val onRefuse = remember(qrLoginViewModel) {
                { qrLoginViewModel.onRefuseButtonClicked() }
            }
            // uiState is a delegated property, so the check above gives no smart cast; the branch
            // guard keeps qrParams non-null.
            QrLoginContent(
                params = uiState.qrParams!!,
                resTwoRelaxRemMan = R.drawable.ic_dog_qr,
                resWannaAuthorize = R.string.site_log_in_text,
                resIpAdress = R.string.ip_address_text,
                resBrowser = R.string.browser_text,
                resOs = R.string.os_text,
                resDevice = R.string.device_text,
                onConfirm = onConfirm,
                onRefuse = onRefuse
            )
        }
    }

    if (showSuccessDialog) {
        val rpName = qrLoginViewModel.rpName
        val onClose = remember(qrLoginViewModel) {
            {
                CommonTransitionVariables.loginByBrowserCode = null
                showSuccessDialog = false
                qrLoginViewModel.navigateBackToMain()
            }
        }
        QrLoginSuccessDialog(
            rpName = rpName,
            resDog = R.drawable.ic_dog_enter,
            resTitle = R.string.site_success_log_in_text,
            resClose = R.string.close_text,
            onClose = onClose
        )
    }
}
