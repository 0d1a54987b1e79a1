/*
 * Groups the access token, jti and refresh token as one non-null value.
 */
package ru.zalsavan.motiv.app.auth.models

data class OAuthModel(
    val accessToken: String,
    val jti: String,
    val refreshToken: String
)
