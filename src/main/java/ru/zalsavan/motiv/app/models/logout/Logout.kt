/*
 * Logout model with optional accessToken and username; toNetwork copies it into LogoutRequest.
 */
package ru.zalsavan.motiv.app.models.logout

data class Logout(
    val accessToken: String? = null,
    val clientId: String,
    val registrationAccessToken: String,
    val username: String? = null
)
