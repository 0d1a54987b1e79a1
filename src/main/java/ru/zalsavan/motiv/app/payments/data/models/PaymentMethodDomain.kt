/*
 * Turns payment method codes into enum values and falls back to UNKNOWN for anything it does not
 * recognize.
 */
package ru.zalsavan.motiv.app.payments.data.models

import java.util.Locale

enum class PaymentMethodDomain(val code: String) {
    CARD("CARD"),
    SBP("SBP"),
    SBP_WEBVIEW("SBP_WEBVIEW"),
    UNKNOWN("");

    companion object {
        /**
         * Case is ignored by uppercasing with Locale.ROOT, so "sbp" gives SBP; null gives UNKNOWN.
         */
        fun from(code: String?): PaymentMethodDomain {
            val upper = code?.uppercase(Locale.ROOT)
            return when (upper) {
                CARD.code -> CARD
                SBP.code -> SBP
                SBP_WEBVIEW.code -> SBP_WEBVIEW
                else -> UNKNOWN
            }
        }
    }
}
