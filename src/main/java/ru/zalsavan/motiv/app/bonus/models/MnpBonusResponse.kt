/*
 * Gson-mapped bonus record: JSON keys serv_id and info_text bind to camelCase properties; period
 * and infoText may be null.
 */
package ru.zalsavan.motiv.app.bonus.models

import com.google.gson.annotations.SerializedName

data class MnpBonusResponse(
    @SerializedName("serv_id")
    val servId: Int,
    val category: String,
    val name: String,
    val notice: String,
    val period: String? = null,
    @SerializedName("info_text")
    val infoText: String? = null,
    val icon: String,
)
