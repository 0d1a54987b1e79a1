/*
 * Holds the five sign-in request details shown to the user, with a fixed sample in the companion.
 */
package ru.zalsavan.motiv.app.auth.models

/**
 * It has no SerializedName keys, unlike the wider QrAuthDataResponse.
 */
data class QrAuthData(
    val browser: String,
    val device: String,
    val ip: String,
    val os: String,
    val rpName: String
) {
    companion object {
        /** Sample sign-in request that the previews show. */
        val default = QrAuthData(
            browser = "Chrome",
            device = "Desktop",
            ip = "127.0.0.1",
            os = "Windows 10",
            rpName = "Личный кабинет"
        )
    }
}
