/*
 * Gson SerializedName annotations map the snake_case JSON keys of this limits reply onto camelCase
 * properties.
 */
package ru.zalsavan.motiv.app.models.main.replenish

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * paymentAbonAmount is the only Double, while sums and variants are Int values. paymentMethod
 * alone defaults to null.
 */
data class AcquiringLimitsResponse(
    @SerializedName("payment_sum_variants") val paymentSumVariants: List<Int>,
    @SerializedName("payment_total_max_sum") val paymentTotalMaxSum: Int,
    @SerializedName("payment_initial_sum") val paymentInitialSum: Int,
    @SerializedName("payment_min_sum") val paymentMinSum: Int,
    @SerializedName("payment_abon_amount") val paymentAbonAmount: Double,
    @SerializedName("payment_method") val paymentMethod: List<String>? = null
) : Serializable
