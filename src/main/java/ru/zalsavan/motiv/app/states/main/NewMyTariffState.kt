/*
 * Closed set of tariff screen states as a sealed class, so a when over it can be exhaustive;
 * payload variants are data classes compared by value, others single objects.
 */
package ru.zalsavan.motiv.app.states.main

import ru.zalsavan.motiv.app.models.catalogTariff.CatalogTariffResponse
import ru.zalsavan.motiv.app.models.check_balance.CheckBalanceResponse
import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.MyTariffInfoV4Entity

sealed class NewMyTariffState {
    object Loading : NewMyTariffState()
    /**
     * catalogTariff defaults to null, so this state can be built from the own tariff info alone.
     */
    data class MainData(
        val ownTariffInfo: MyTariffInfoV4Entity,
        val catalogTariff: CatalogTariffResponse? = null
    ) : NewMyTariffState()

    data class CheckBalance(val checkBalance: CheckBalanceResponse) : NewMyTariffState()

    data class CheckTariffName(val isBadWord: Boolean) : NewMyTariffState()
    /**
     * The flag decides, per message, whether an error dialog is wanted.
     */
    data class ShowErrorMessage(
        val message: String,
        val isNeedShowErrorDialog: Boolean
    ) : NewMyTariffState()

    object SuccessfulCreateTariff : NewMyTariffState()
    data class InternetState(val active: Boolean) : NewMyTariffState()
    data class Timer(val isFinish: Boolean, val duration: Long) : NewMyTariffState()
    data class TariffProcessed(val toastText: String) : NewMyTariffState()
}
