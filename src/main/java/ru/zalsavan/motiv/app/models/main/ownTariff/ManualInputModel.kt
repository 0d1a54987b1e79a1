/*
 * Pairs an interval string with the tariff constructor settings it accompanies.
 */
package ru.zalsavan.motiv.app.models.main.ownTariff

data class ManualInputModel (
    val intervalData: String,
    val ownTariffConstructor: OwnTariffConstructor
)
