/*
 * Bank details; Gson reads packageName from the JSON key package_name.
 */
package ru.zalsavan.motiv.app.models

import com.google.gson.annotations.SerializedName

data class BankInfo(
        val bankName: String,
        val logoURL: String,
        val schema: String,
        @SerializedName("package_name") val packageName: String)
