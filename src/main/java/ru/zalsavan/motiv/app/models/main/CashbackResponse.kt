/*
 * Cashback data read from JSON by Gson; SerializedName maps snake_case keys such as charge_rest
 * onto camelCase properties.
 */
package ru.zalsavan.motiv.app.models.main

import com.google.gson.annotations.SerializedName

/**
 * The first four properties are nullable and default to null; titleText, cashbackId, message,
 * remainsId and turnOn are non-null with no default.
 */
data class CashbackResponse(
    @SerializedName("cashback_info")
    val cashbackInfo: String? = null,
    @SerializedName("charge_rest")
    val chargeRest: Double? = null,
    val limit: Int? = null,
    @SerializedName("rest_info")
    val restInfo: String? = null,
    @SerializedName("title_text")
    val titleText: String,
    @SerializedName("cashback_id")
    val cashbackId: Int,
    val message: String,
    @SerializedName("remains_id")
    val remainsId: Int,
    @SerializedName("turn_on")
    val turnOn: Boolean
)
