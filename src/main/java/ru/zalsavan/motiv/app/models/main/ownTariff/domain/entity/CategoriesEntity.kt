/*
 * Describes a named category with selected and expanded flags plus its list of options.
 */
package ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity

import java.io.Serializable

data class CategoriesEntity(
    val name: String,
    val isSelected: Boolean,
    val isExpand: Boolean,
    val options: List<CategoriesOptionsEntity>
) : Serializable
