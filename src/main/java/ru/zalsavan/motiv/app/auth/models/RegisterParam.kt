package ru.zalsavan.motiv.app.auth.models

/**
 * Client registration result as the auth screen keeps it: credentials, the one redirect URI used
 * and the granted scope.
 */
data class RegisterParam(
    val clientId: String,
    val clientSecret: String,
    val redirectUri: String,
    val registrationAccessToken: String,
    val scope: String
)
