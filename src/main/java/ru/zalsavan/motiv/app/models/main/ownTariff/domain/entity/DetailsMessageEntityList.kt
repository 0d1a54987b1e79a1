/*
 * Wraps a list of detail entries in one serializable object.
 */
package ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity

import java.io.Serializable

data class DetailsMessageEntityList(
    val details: List<DetailsMessageEntity>
) : Serializable
