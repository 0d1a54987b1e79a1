package ru.zalsavan.motiv.app.models

/**
 * One package leftover of the subscriber. type is "DATA", "VOICE" or "SMS"; amounts are whole
 * units (megabytes for data); services is the service the package belongs to.
 */
data class RemainsResponse(
    val type: String,
    val rest_amount: Int,
    val total_amount: Int,
    val due_date: String?,
    val services: Services?
)
