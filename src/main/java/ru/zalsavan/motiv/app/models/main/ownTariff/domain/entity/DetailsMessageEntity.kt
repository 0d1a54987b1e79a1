/*
 * Describes a detail entry that nests further entries through including, forming a tree.
 */
package ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity

import java.io.Serializable

/**
 * Only type may be null; an empty including list ends a branch.
 */
data class DetailsMessageEntity(
    val type: String?,
    val param: String,
    val value: String,
    val including: List<DetailsMessageEntity>
) : Serializable
