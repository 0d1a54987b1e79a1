/*
 * Holds one payment's amount, date string and gateway name.
 */
package ru.zalsavan.motiv.app.models.main

data class SubPaymentsResponse(
    val amount: Double,
    val date: String,
    val gateway: String
)
