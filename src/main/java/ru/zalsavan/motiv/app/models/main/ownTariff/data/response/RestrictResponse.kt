package ru.zalsavan.motiv.app.models.main.ownTariff.data.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor and absent keys stay
 * null.
 */
data class RestrictResponse(
    @SerializedName("tariff_id")
    val tariffId: Int? = null,
    @SerializedName("restrict_message")
    val restrictMessage: String? = null,
    // Задержка до открытия, в секундах
    @SerializedName("t1")
    val openingTimeoutSeconds: Int? = null,
    // Таймаут до закрытия, в секундах
    @SerializedName("t2")
    val closingTimeoutSeconds: Int? = null
)
