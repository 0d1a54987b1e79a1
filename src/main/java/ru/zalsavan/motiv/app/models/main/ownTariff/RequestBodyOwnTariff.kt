/*
 * Bundles a region id with an optional constructor and an optional msisdn.
 */
package ru.zalsavan.motiv.app.models.main.ownTariff

data class RequestBodyOwnTariff(
    val region_id: Int,
    val constructor: OwnTariffConstructor?,
    val msisdn: String?,
)
