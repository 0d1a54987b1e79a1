package ru.zalsavan.motiv.app.models.main

import ru.zalsavan.motiv.app.models.catalogTariff.AlternativeOption

/**
 * A tariff as listed for a change of tariff. price and selectedAlternativeOption change when the
 * user picks another alternative option; the *ValueUnit texts are the extra packages, if any.
 */
data class TariffShow(
    val name: String?,
    val description: String? = null,
    val isNew: Boolean = false,
    val dataValueUnit: String? = null,
    val voiceValueUnit: String? = null,
    val smsValueUnit: String? = null,
    var price: String? = null,
    val interval: String? = null,
    val aboutData: MyTariffAboutData? = null,
    var selectedAlternativeOption: AlternativeOption? = null
)
