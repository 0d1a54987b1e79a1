/*
 * Nullable count and boolean flags, where any field may be null.
 */
package ru.zalsavan.motiv.app.models

data class AdditionalInfo (
    val count: Int?,
    val series: Boolean?,
    val number: Boolean?,
    val date_of: Boolean?,
    val date_of_birth: Boolean?
)
