/*
 * Pairs an integer balance type with a Double value that may be null.
 */
package ru.zalsavan.motiv.app.models.main.additionalNumbers

data class Balance(
    val type: Int,
    val value: Double?
)
