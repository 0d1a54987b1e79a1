/*
 * Describes one detail as param and value, optionally nesting further detail entries.
 */
package ru.zalsavan.motiv.app.models.main.ownTariff

data class DetailsMessageOwnTariff(
    val type: String?,
    val param: String,
    val value: String,
    val including: List<DetailsMessageOwnTariff>?
)
