/*
 * Immutable Serializable value holding an offer's optional text, its surcharge price and an
 * optional list of option strings.
 */
package ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity

import java.io.Serializable

data class OfferOptionsEntity(
    val text: String?,
    val surchargePrice: Int,
    val options: List<String>?,
    val t1: Int,
    val t2: Int
): Serializable
