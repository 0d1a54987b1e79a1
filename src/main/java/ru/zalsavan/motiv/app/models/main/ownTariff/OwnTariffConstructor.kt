/*
 * Holds tariff settings: nullable alias, integer min and data, option strings, and sms_count kept
 * as text.
 */
package ru.zalsavan.motiv.app.models.main.ownTariff

data class OwnTariffConstructor(
    var alias: String?,
    var min: Int,
    var data: Int,
    var options: List<String>?,
    var sms_count: String?
)
