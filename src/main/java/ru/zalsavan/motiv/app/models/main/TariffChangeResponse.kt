/*
 * Response model wrapping exactly one Tariff, its id and name.
 */
package ru.zalsavan.motiv.app.models.main

data class TariffChangeResponse(
        val tariff: Tariff
)
