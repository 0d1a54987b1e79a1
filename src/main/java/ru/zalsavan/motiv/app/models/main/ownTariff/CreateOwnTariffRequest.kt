/*
 * Pairs an optional, reassignable email with the chosen tariff constructor settings.
 */
package ru.zalsavan.motiv.app.models.main.ownTariff

data class CreateOwnTariffRequest(
    var email: String?,
    val constructor: OwnTariffConstructor,
)
