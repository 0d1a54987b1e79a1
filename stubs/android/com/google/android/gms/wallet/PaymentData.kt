/*
 * Stand-in for Google Pay's PaymentData (play-services-wallet, not served here): the result of a
 * completed payment. Only PaymentsClient makes one, and only when a test has set
 * PaymentsClient.completedPaymentForTest. AutoResolveHelper puts it into the result intent, where
 * getFromIntent finds it.
 */
package com.google.android.gms.wallet

import android.content.Intent

class PaymentData internal constructor(private val json: String) {

    fun toJson(): String = json

    companion object {
        internal const val EXTRA_PAYMENT_DATA = "com.google.android.gms.wallet.PaymentData"

        @JvmStatic
        fun getFromIntent(intent: Intent): PaymentData? =
            intent.getStringExtra(EXTRA_PAYMENT_DATA)?.let { PaymentData(it) }
    }
}
