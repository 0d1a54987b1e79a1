/*
 * Pairs a service id with its status held as free text, not an enum.
 */
package ru.zalsavan.motiv.app.cashback.models

data class ServiceStatus(
    val serviceId: Int,
    val status: String
)
