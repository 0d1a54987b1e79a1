/*
 * Bundles integer amounts, option names and a cost type into one serializable value.
 */
package ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity

import java.io.Serializable

/**
 * Only the abon fields and smsCount are nullable; options is a Set, so repeated names collapse.
 */
data class ConstructorEntity(
    val min: Int,
    val data: Int,
    val alias: String,
    val abon: Int?,
    val abonDiscount: Int?,
    val abonTariff: Int?,
    val abonDiscountTariff: Int?,
    val smsCount: Int?,
    val options: Set<String>,
    val costType: CostType,
    val userCost: Int,
    val userCostAvailable: String
): Serializable
