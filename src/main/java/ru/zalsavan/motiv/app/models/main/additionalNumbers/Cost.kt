/*
 * Describes a cost as value, unit and type strings, with an optional description.
 */
package ru.zalsavan.motiv.app.models.main.additionalNumbers

data class Cost (
    val value: String,
    val unit: String,
    val type: String,
    val description: String?
)
