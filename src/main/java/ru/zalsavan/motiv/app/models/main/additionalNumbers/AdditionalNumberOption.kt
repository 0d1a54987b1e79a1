/*
 * Holds an additional number option as three non-null strings: type, value and description.
 */
package ru.zalsavan.motiv.app.models.main.additionalNumbers

data class AdditionalNumberOption(
    val type: String,
    val value: String,
    val description: String,
)
