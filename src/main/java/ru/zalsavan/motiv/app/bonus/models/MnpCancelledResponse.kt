/*
 * Gson reads the JSON key case_CRM into caseCRM, null when absent.
 */
package ru.zalsavan.motiv.app.bonus.models

import com.google.gson.annotations.SerializedName

class MnpCancelledResponse(
    @SerializedName("case_CRM")
    val caseCRM: String? = null
)
