/*
 * Gathers what is known about an own tariff: scope, constructor settings, fee and discount texts,
 * options, detail entries and disabling info.
 */
package ru.zalsavan.motiv.app.models.main.ownTariff

data class OwnTariffInfo(
    var scope: Scope,
    var constructor: OwnTariffConstructor,
    var abon: String,
    var abon_discount: String?,
    var discount: String?,
    var options: List<OptionsOwnTariff>,
    var details_message: List<DetailsMessageOwnTariff>,
    var pdf_file: String?,
    var description_options: String?,
    var subscription_fee_inc: String?,
    var info_text: String?,
    var button_disabling_time: Int,
    var disabling_text: String,
)
