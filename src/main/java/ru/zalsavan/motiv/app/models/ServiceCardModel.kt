/*
 * Mutable record of a service's descriptions, prices, on/off/status lists, and section and
 * compatibility maps; prices are kept as strings, and several lists and maps may be null.
 */
package ru.zalsavan.motiv.app.models

data class ServiceCardModel(
    var serviceName: String,
    var shortDescription: String,
    var abonPrice: String,
    var activatePrice: String,
    var isActive: Boolean?,
    var sections: List<String>,
    var additionalDescription: String?,
    var switchOn: List<String>?,
    var switchOff: List<String>?,
    var switchStatus: List<String>?,
    var sectionWithoutUnderSection: Map<String, String>?,
    var sectionWithUnderSection: List<String>,
    var combineWithAnotherServices: Map<String, String>,
    var combineWithAnotherTariff: Map<String, String>
)
