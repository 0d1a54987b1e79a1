/*
 * Lists every state the reboot-tariff screen can take: idle, loading, loaded tariff data, service
 * activated, or an error carrying an ErrorResponse.
 */
package ru.zalsavan.motiv.app.reboot_tariff.screens

import ru.zalsavan.motiv.app.models.ErrorResponse
import ru.zalsavan.motiv.app.reboot_tariff.models.RebootTariff

sealed class RebootTariffViewState {

    object Idle : RebootTariffViewState()

    data class ErrorState(
        val error: ErrorResponse
    ) : RebootTariffViewState()

    object LoadingState : RebootTariffViewState()

    data class RebootTariffDataState(
        val rebootTariff: RebootTariff
    ) : RebootTariffViewState()

    object ServiceActivatedState : RebootTariffViewState()
}
