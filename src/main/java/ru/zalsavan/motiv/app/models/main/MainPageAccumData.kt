package ru.zalsavan.motiv.app.models.main

import ru.zalsavan.motiv.app.models.RemainsResponse
import ru.zalsavan.motiv.app.models.SubBalanceResponse
import ru.zalsavan.motiv.app.models.SubInfoResponse
import ru.zalsavan.motiv.app.models.TariffResponse

/**
 * The subscriber data gathered for the main page in one go: tariff, leftovers, subscriber info and
 * balance. A part that was not loaded stays null.
 */
data class MainPageAccumData(
    val tariff: TariffResponse? = null,
    val remains: List<RemainsResponse>? = null,
    val subInfo: SubInfoResponse? = null,
    val balance: SubBalanceResponse? = null
)
