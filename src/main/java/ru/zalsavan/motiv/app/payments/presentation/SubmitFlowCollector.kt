/*
 * Collects payment submission results and turns each into a one-shot UI effect on the view model:
 * an OpenUrl result opens its link, while an Error result or a thrown failure shows a message.
 */
package ru.zalsavan.motiv.app.payments.presentation

import kotlinx.coroutines.flow.FlowCollector
import ru.zalsavan.motiv.app.payments.data.models.PaymentResult

class SubmitFlowCollector(
    private val viewModel: PaymentsViewModel
) : FlowCollector<kotlin.Result<PaymentResult>> {
    override suspend fun emit(value: kotlin.Result<PaymentResult>) {
        val error = value.exceptionOrNull()
        if (value.isSuccess) {
            val result = value.getOrThrow()
            when (result) {
                is PaymentResult.OpenUrl -> viewModel._effects.emit(PaymentsViewModel.UiEffect.OpenUrl(result.url))

                is PaymentResult.Error -> viewModel._effects.emit(PaymentsViewModel.UiEffect.ShowErrorMessage(result.message))
            }
        }
        // Runs only for a failed Result; a null exception message falls back to the fixed text.
        error?.let {
            viewModel._effects.emit(
                PaymentsViewModel.UiEffect.ShowErrorMessage(
                    it.message ?: "Ошибка"
                )
            )
        }
    }
}
