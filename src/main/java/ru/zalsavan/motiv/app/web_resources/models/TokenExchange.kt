/*
 * Carries only the access token kept from a token exchange reply.
 */
package ru.zalsavan.motiv.app.web_resources.models

data class TokenExchange(
        val accessToken: String
)
