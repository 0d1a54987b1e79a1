/*
 * Gson deserialization target for the app update payload, where the JSON keys actual, text1, text2
 * and media fill properties named as in MobileAppUpdateInfo.
 */
package ru.zalsavan.motiv.app.main.models

import com.google.gson.annotations.SerializedName

data class MobileAppUpdateInfoResponse(
    @SerializedName("actual")
    val isActual: Boolean? = null,
    @SerializedName("text1")
    val primaryText: String? = null,
    @SerializedName("text2")
    val descriptionText: String? = null,
    @SerializedName("media")
    val backgroundImageUrl: String? = null
)
