package ru.zalsavan.motiv.app.auth.models

/**
 * Carries only five of the fields that QrAuthDataResponse holds.
 */
data class QrAuthData(
    val browser: String,
    val device: String,
    val ip: String,
    val os: String,
    val rpName: String
)
