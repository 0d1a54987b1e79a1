package ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity

import java.io.Serializable

/**
 * An option of a builder category, by type code and name. Serializable because CategoriesEntity
 * holds a list of these.
 */
data class CategoriesOptionsEntity(
    val type: String,
    val name: String
) : Serializable
