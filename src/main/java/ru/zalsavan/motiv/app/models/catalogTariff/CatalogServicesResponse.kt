/*
 * Wraps a list of Service entries as one response object.
 */
package ru.zalsavan.motiv.app.models.catalogTariff

data class CatalogServicesResponse(
    val services: List<Service>
)
