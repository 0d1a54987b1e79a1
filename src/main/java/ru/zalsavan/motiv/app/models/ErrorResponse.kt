/*
 * Error payload whose fields Gson maps from snake_case JSON keys; every field is nullable and
 * defaults to null when absent.
 */
package ru.zalsavan.motiv.app.models

import com.google.gson.annotations.SerializedName
import ru.zalsavan.motiv.app.reusable.ErrorExtensions

data class ErrorResponse(

    @SerializedName("error_code")
    val errorCode: String? = null,

    @SerializedName("error_description")
    val errorDescription: String? = null,

    @SerializedName("error_details")
    val errorExtensions: ErrorExtensions? = null
)
