/*
 * Gson maps a token JSON body onto these fields; the three snake_case keys are renamed via
 * SerializedName.
 */
package ru.zalsavan.motiv.app.login_settings.models

import com.google.gson.annotations.SerializedName

data class TokenWithCssResponse(
    @SerializedName("access_token")
    val accessToken: String,
    val css: String,
    @SerializedName("expires_in")
    val expiresIn: Int,
    val scope: String,
    @SerializedName("token_type")
    val tokenType: String,
)
