/*
 * Routes each one-shot payment effect from the view model to a UI action: opening a payment link,
 * or setting Compose state that the caller renders as an error or a toast. Link routing reads the
 * view model's current state, so the selected payment method picks the target. One dismiss job is
 * shared across card toast effects, so a repeat restarts the timer.
 */
package ru.zalsavan.motiv.app.payments

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.zalsavan.motiv.app.payments.data.models.PaymentMethodDomain
import ru.zalsavan.motiv.app.payments.presentation.PaymentsViewModel

internal fun handlePaymentEffect(
    effect: PaymentsViewModel.UiEffect,
    paymentsViewModel: PaymentsViewModel,
    openLinkInWebView: (String) -> Unit,
    context: Context,
    scope: CoroutineScope,
    isNotMotivError: MutableState<Boolean>,
    errorMessage: MutableState<String>,
    toastDismissJob: MutableState<Job?>,
    showCardPaymentToast: MutableState<Boolean>,
) {
    when (effect) {
        is PaymentsViewModel.UiEffect.OpenUrl -> {
            // SBP payments open in the in-app WebView, everything else in a Custom Tab
            val selected = (paymentsViewModel.state.value as? PaymentsViewModel.UiState.Content)?.selectedMethod
            if (selected == PaymentMethodDomain.SBP || selected == PaymentMethodDomain.SBP_WEBVIEW) {
                openLinkInWebView(effect.url)
            } else {
                val customTabsIntent = CustomTabsIntent.Builder().build()
                customTabsIntent.launchUrl(context, Uri.parse(effect.url))
            }
        }

        is PaymentsViewModel.UiEffect.ShowNotMotiv -> isNotMotivError.value = true
        is PaymentsViewModel.UiEffect.ShowErrorMessage -> errorMessage.value = effect.message
        is PaymentsViewModel.UiEffect.ShowCardPaymentToast -> {
            // Cancel any pending dismiss first, or an older timer would hide the newly shown toast
            // early.
            toastDismissJob.value?.cancel()
            showCardPaymentToast.value = true
            // Hide the toast automatically after 10 seconds
            val job = scope.launch {
                delay(10000L)
                showCardPaymentToast.value = false
            }
            // Stored so that the next toast effect can cancel this timer.
            toastDismissJob.value = job
        }
    }
}
