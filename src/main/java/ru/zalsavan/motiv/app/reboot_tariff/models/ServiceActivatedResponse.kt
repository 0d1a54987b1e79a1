/*
 * Reads a service id from the JSON key serv_id, together with its status string.
 */
package ru.zalsavan.motiv.app.reboot_tariff.models

import com.google.gson.annotations.SerializedName

data class ServiceActivatedResponse(
    @SerializedName("serv_id")
    val servId: Int,
    val status: String
)
