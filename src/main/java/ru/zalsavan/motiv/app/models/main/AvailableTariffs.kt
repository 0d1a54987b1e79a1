/*
 * Describes a tariff with a required id and name, plus an optional flag and amounts.
 */
package ru.zalsavan.motiv.app.models.main

import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps the snake_case JSON keys onto these camelCase properties.
 */
data class AvailableTariffs(
    val id: Int,
    val name: String,
    @SerializedName("ready_tariff")
    val readyTariff: Boolean = false,
    @SerializedName("subscription_fee")
    val subscriptionFee: Int? = null,
    @SerializedName("sum_on")
    val sumOn: Int? = null
)
