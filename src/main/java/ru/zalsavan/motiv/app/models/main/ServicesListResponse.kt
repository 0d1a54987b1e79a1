/*
 * Holds one service entry as a Parcelable data class, with Gson names mapping the JSON's
 * snake_case keys onto its camelCase properties.
 */
package ru.zalsavan.motiv.app.models.main

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties, so Interval and Status must
 * also be parcelable.
 */
@Parcelize
data class ServicesListResponse(
    val id: Int,
    val interval: Interval?,
    val name: String,
    val price: Double? = null,
    val status: Status,
    val unlock: Boolean,
    @SerializedName("price_on")
    val priceOn: Double? = null,
    @SerializedName("unlock_info_text")
    val unlockInfoText: String?,
    val date: String?,
    @SerializedName("not_available_on_tariff")
    val notAvailableOnTariff: Boolean? = null
): Parcelable
