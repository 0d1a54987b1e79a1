/*
 * Describes an option by option and type strings, id, name and primary flag.
 */
package ru.zalsavan.motiv.app.models.main.additionalNumbers

data class Option(
    val option: String,
    val type: String,
    val id: Int,
    val name: String,
    val primary: Boolean
)
