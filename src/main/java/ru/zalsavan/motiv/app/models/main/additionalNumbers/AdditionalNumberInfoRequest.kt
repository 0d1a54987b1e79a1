/*
 * Request data pairing a number with its city flag.
 */
package ru.zalsavan.motiv.app.models.main.additionalNumbers

data class AdditionalNumberInfoRequest(
    val number: String,
    val city: Boolean
)
