package ru.zalsavan.motiv.app.models.main

import ru.zalsavan.motiv.app.models.AuthModel
import ru.zalsavan.motiv.app.models.catalogTariff.Category

/**
 * A service as shown in the lists and on its card. Every field may be missing, so ServicesListShow()
 * is an empty card; it travels between screens as JSON.
 *
 * Prices are texts such as "150.0"; interval is the charging period text. The card sections:
 * switchOn/switchOff/switchStatus are ways to connect, disconnect and check the service;
 * sectionWithoutUnderSection are terms rows (title to cost text and description);
 * sectionWithUnderSection are "more about" rows; the combineWith* lists are compatibility rows.
 */
data class ServicesListShow(
    val id: String? = null,
    val serviceName: String? = null,
    val description: String? = null,
    val additionalDescription: String? = null,
    val price: String? = null,
    val activPrice: String? = null,
    val subFee: String? = null,
    val interval: String? = null,
    val stime: String? = null,
    val rank: Int? = null,
    val categories: List<Category>? = null,
    val toggleState: ToggleButtonState? = null,
    val includedTariffPrice: Boolean? = null,
    val notAvailableOnTariff: Boolean? = null,
    val isExistOnSub: Boolean? = null,
    val sections: List<String>? = null,
    val switchOn: List<String>? = null,
    val switchOff: List<String>? = null,
    val switchStatus: List<String>? = null,
    val sectionWithoutUnderSection: List<Pair<String, AuthModel>>? = null,
    val sectionWithUnderSection: List<Pair<String, String>>? = null,
    val combineWithAnotherServices: List<Pair<String, String>>? = null,
    val combineWithAnotherTariff: List<Pair<String, String>>? = null
)
