/*
 * Property names match snake_case wire names; password, username and refresh_token may be null.
 */
package ru.zalsavan.motiv.app.models

data class OAuthRequestModel(
    val grant_type: String,
    val password: String?,
    val username: String?,
    val refresh_token: String?)
