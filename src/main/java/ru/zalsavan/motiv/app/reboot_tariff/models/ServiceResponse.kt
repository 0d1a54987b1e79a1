/*
 * Describes a service by id, info text and Int price, with JSON keys matched by property name.
 */
package ru.zalsavan.motiv.app.reboot_tariff.models

data class ServiceResponse(
    val id: Int,
    val info: String,
    val price: Int
)
