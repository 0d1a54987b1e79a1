/*
 * Holds two integer amounts, gb and min, as one serializable value.
 */
package ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity

import java.io.Serializable

data class AllowedValuesEntity(
    val gb: Int,
    val min: Int,
) : Serializable
