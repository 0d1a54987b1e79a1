/*
 * Gson logout payload whose properties map to snake_case JSON keys; accessToken and username may
 * be null.
 */
package ru.zalsavan.motiv.app.models.logout

import com.google.gson.annotations.SerializedName

data class LogoutRequest(
    @SerializedName("access_token")
    val accessToken: String? = null,

    @SerializedName("client_id")
    val clientId: String,

    @SerializedName("registration_access_token")
    val registrationAccessToken: String,

    val username: String? = null
)
