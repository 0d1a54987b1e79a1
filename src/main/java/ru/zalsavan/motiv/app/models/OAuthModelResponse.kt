/*
 * OAuth token response in which Gson maps snake_case JSON keys onto camelCase properties through
 * SerializedName, while jti and scope match directly.
 */
package ru.zalsavan.motiv.app.models

import com.google.gson.annotations.SerializedName

data class OAuthModelResponse(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("expires_in")
    val expiresIn: Int,
    val jti: String,
    @SerializedName("refresh_token")
    val refreshToken: String,
    val scope: String,
    @SerializedName("token_type")
    val tokenType: String)
