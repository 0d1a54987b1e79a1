/*
 * Pairs a service id with its status string, using camelCase names with no Gson key annotations.
 */
package ru.zalsavan.motiv.app.reboot_tariff.models

data class ServiceActivated(
    val serviceId: Int,
    val status: String
)
