package ru.zalsavan.motiv.app.autopayment.models

/**
 * Autopayment settings the user saves: the sum to top up and the balance level that triggers it.
 */
data class Autopayment(
    val sum: Int,
    val minLevel: Int
)
