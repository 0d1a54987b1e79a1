/*
 * Lists the three states the autopayment settings screen can be in, as set by
 * AutopaymentSettingsViewModel.
 */
package ru.zalsavan.motiv.app.autopayment.screens

import ru.zalsavan.motiv.app.autopayment.models.AutopaymentInfo
import ru.zalsavan.motiv.app.models.ErrorResponse

/**
 * The interface is sealed, so a when over these states is exhaustive without an else branch.
 */
sealed interface AutopaymentSettingsViewState {
    object LoadingState : AutopaymentSettingsViewState
    data class AutopaymentInfoState(val autopayments: List<AutopaymentInfo>) : AutopaymentSettingsViewState
    data class ErrorState(val exception: ErrorResponse) : AutopaymentSettingsViewState
}
