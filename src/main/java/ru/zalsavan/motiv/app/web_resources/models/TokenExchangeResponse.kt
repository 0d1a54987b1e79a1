/*
 * Gson fills this from a token exchange reply through SerializedName keys; expiresIn reads the key
 * expire_in, while scope matches its JSON key by name.
 */
package ru.zalsavan.motiv.app.web_resources.models

import com.google.gson.annotations.SerializedName

data class TokenExchangeResponse(
        @SerializedName("access_token")
        val accessToken: String,
        @SerializedName("expire_in")
        val expiresIn: Long,
        val scope: String,
        @SerializedName("token_type")
        val tokenType: String,
        @SerializedName("issued_token_type")
        val issuedTokenType: String
)
