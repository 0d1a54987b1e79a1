package ru.zalsavan.motiv.app.auth.models

import com.google.gson.annotations.SerializedName

/**
 * Answer to the client registration: the issued client credentials and where the app may be
 * redirected after sign-in. The mapping takes the second redirect URI, so the server sends at
 * least two.
 */
data class RegisterParamResponse(
    @SerializedName("client_id")
    val clientId: String,
    @SerializedName("client_secret")
    val clientSecret: String,
    @SerializedName("registration_access_token")
    val registrationAccessToken: String,
    @SerializedName("redirect_uris")
    val redirectUris: List<String>,
    val scope: String
)
