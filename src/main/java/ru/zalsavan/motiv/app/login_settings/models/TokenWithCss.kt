/*
 * Holds only an access token and its CSS text, nothing more.
 */
package ru.zalsavan.motiv.app.login_settings.models

data class TokenWithCss(
    val accessToken: String,
    val css: String,
)
