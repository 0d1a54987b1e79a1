/*
 * Sealed set of tariff dialog states: loading, connectivity, toast text, available tariffs, errors
 * and balance.
 */
package ru.zalsavan.motiv.app.states.main

import ru.zalsavan.motiv.app.models.check_balance.CheckBalanceResponse
import ru.zalsavan.motiv.app.models.main.AvailableTariffs

sealed class TariffDialogState {
    object Loading : TariffDialogState()

    data class InternetState(val active: Boolean) : TariffDialogState()
    data class TariffProcessed(val toastText: String) : TariffDialogState()

    data class AvailableTariffState(val availableTariff: AvailableTariffs) : TariffDialogState()

    data class ErrorShown(val error: String) : TariffDialogState()
    /**
     * CheckBalance wraps a CheckBalanceResponse in its own subclass, so observers can tell it
     * apart from AvailableTariffState.
     */
    data class CheckBalance(val checkBalance: CheckBalanceResponse) : TariffDialogState()
}
