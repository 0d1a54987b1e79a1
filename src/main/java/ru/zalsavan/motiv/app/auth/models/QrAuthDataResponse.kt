/*
 * Gson maps a sign-in request payload onto these fields, reading snake_case keys through
 * SerializedName; unannotated fields match their own names.
 */
package ru.zalsavan.motiv.app.auth.models

import com.google.gson.annotations.SerializedName

/**
 * Latitude, longitude and radius arrive as strings, so callers must parse them before doing any
 * numeric work.
 */
data class QrAuthDataResponse(
    val browser: String,
    val device: String,
    @SerializedName("device_name")
    val deviceName: String,
    @SerializedName("device_type")
    val deviceType: String,
    val ip: String,
    @SerializedName("ip_city")
    val ipCity: String,
    @SerializedName("ip_country")
    val ipCountry: String,
    @SerializedName("ip_lat")
    val ipLat: String,
    @SerializedName("ip_lng")
    val ipLng: String,
    @SerializedName("ip_radius")
    val ipRadius: String,
    @SerializedName("ip_state")
    val ipState: String,
    val os: String,
    @SerializedName("rp_id")
    val rpId: String,
    @SerializedName("rp_name")
    val rpName: String
)
