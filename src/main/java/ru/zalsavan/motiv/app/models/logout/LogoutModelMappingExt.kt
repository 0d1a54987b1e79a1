/*
 * Maps Logout to LogoutRequest by position, so argument order must match its constructor.
 */
package ru.zalsavan.motiv.app.models.logout

fun Logout.toNetwork() = LogoutRequest(
    accessToken,
    clientId,
    registrationAccessToken,
    username
)
