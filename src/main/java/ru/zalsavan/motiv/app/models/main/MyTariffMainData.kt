package ru.zalsavan.motiv.app.models.main

import ru.zalsavan.motiv.app.models.RemainsResponse
import ru.zalsavan.motiv.app.models.TariffResponse

/**
 * Data of the "my tariff" tab: the current tariff, its leftovers, the connected services and what
 * the about-tariff dialog shows.
 */
data class MyTariffMainData(
    val tariff: TariffResponse? = null,
    val remains: List<RemainsResponse>? = null,
    val services: List<ServicesListShow>? = null,
    val aboutData: MyTariffAboutData? = null
)
