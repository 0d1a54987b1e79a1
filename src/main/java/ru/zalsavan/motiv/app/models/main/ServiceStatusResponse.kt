package ru.zalsavan.motiv.app.models.main

import com.google.gson.annotations.SerializedName

/**
 * Answer to switching a service on or off: the service id and its new status.
 */
data class ServiceStatusResponse(
    @SerializedName("serv_id")
    val servId: Int,
    val status: String
)
