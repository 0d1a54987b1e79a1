/*
 * Raw sales service entry parsed by Gson from snake_case JSON keys.
 */
package ru.zalsavan.motiv.app.models.main

import com.google.gson.annotations.SerializedName

/**
 * Type stays a raw string until toExternal resolves it.
 */
data class SalesServiceResponse(
    @SerializedName("sales_service_icon_url") val salesServiceIconUrl: String,
    @SerializedName("sales_service_name") val salesServiceName: String,
    @SerializedName("sales_service_type") val salesServiceType: String,
    @SerializedName("service_category") val serviceCategory: String? = null
)
