/*
 * Immutable cashback value: ids, texts and turnOn are required, while amounts, limit, dates and
 * the availability flags default to null.
 */
package ru.zalsavan.motiv.app.cashback.models

/**
 * As a data class, its equality and copy cover all sixteen properties.
 */
data class Cashback(
    val cashbackId: Int,
    val cashbackInfo: String? = null,
    val chargeRest: Double? = null,
    val limit: Int? = null,
    val message: String,
    val remainsId: Int,
    val restInfo: String? = null,
    val titleText: String,
    val turnOn: Boolean,
    val isCashbackEnabled: Boolean? = null,
    val isCashbackEnabledButNotFound: Boolean? = null,
    val isCashbackAvailable: Boolean? = null,
    val totalAmount: Double? = null,
    val restAmount: Double? = null,
    val dueDate: String? = null,
    val serviceName: String? = null
)
