/*
 * Immutable Serializable record of one promotion: category, name, description, priority and two
 * boolean flags.
 */
package ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity

import java.io.Serializable

data class PromotionEntity(
    val category: String,
    val name: String,
    val description: String,
    val priority: Int,
    val applied: Boolean,
    val savePrice: Boolean
): Serializable
