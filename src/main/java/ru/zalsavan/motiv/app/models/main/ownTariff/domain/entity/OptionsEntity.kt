/*
 * Serializable data class describing one option's texts, prices, unit and promotions; isChecked is
 * its only mutable field, defaults to false and, being a constructor property, affects equals and
 * hashCode.
 */
package ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity

import java.io.Serializable

data class OptionsEntity(
    val type: String,
    val name: String,
    val description: String,
    val shortDescription: String,
    val price: Int?,
    val priceDiscount: Int?,
    val unit: String?,
    val notification: String,
    val forced: Int,
    val promotion: List<PromotionEntity>,
    val profitableOffer: Int,
    val enable: Boolean,
    var isChecked: Boolean = false
): Serializable
