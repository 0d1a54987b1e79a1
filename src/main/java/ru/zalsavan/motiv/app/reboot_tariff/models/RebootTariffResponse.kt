/*
 * Carries a reboot-tariff reply read by Gson from snake_case JSON keys, with the service and
 * tariff parts as nested objects.
 */
package ru.zalsavan.motiv.app.reboot_tariff.models

import com.google.gson.annotations.SerializedName

/**
 * The text fields and promisedPayment default to null, while the other four properties have no
 * default.
 */
data class RebootTariffResponse(
    @SerializedName("balance_info")
    val balanceInfo: String? = null,
    @SerializedName("balance_value")
    val balanceValue: Double,
    @SerializedName("button_disabling_time")
    val buttonDisablingTime: String? = null,
    @SerializedName("button_reboot")
    val buttonReboot: Boolean,
    @SerializedName("disabling_text")
    val disablingText: String? = null,
    @SerializedName("promised_payment")
    val promisedPayment: Boolean? = null,
    val service: ServiceResponse,
    val tariff: TariffResponse
)
