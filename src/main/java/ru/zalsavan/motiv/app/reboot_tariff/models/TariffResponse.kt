/*
 * Holds tariff details read by Gson, with charge_date kept as a raw string and tariff_abon as an
 * Int alongside the id.
 */
package ru.zalsavan.motiv.app.reboot_tariff.models

import com.google.gson.annotations.SerializedName

data class TariffResponse(
    @SerializedName("charge_date")
    val chargeDate: String,
    val id: Int,
    @SerializedName("tariff_abon")
    val tariffAbon: Int
)
