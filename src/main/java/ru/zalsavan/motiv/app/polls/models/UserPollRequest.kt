package ru.zalsavan.motiv.app.polls.models

import com.google.gson.annotations.SerializedName

/**
 * Model class describing a user's poll request
 */

data class UserPollRequest(
    @SerializedName("abon_number")
    val abonNumber: String,
    @SerializedName("device_model")
    val deviceModel: String,
    @SerializedName("survey")
    val pollRequest: PollRequest,
    @SerializedName("version_OS")
    val versionOs: String,
    @SerializedName("version_app")
    val versionApp: String
)
