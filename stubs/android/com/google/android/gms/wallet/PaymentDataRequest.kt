/*
 * Stand-in for Google Pay's PaymentDataRequest (com.google.android.gms:play-services-wallet, not
 * served here): it only keeps the request JSON it was built from.
 */
package com.google.android.gms.wallet

class PaymentDataRequest private constructor(private val json: String) {

    companion object {
        @JvmStatic
        fun fromJson(json: String): PaymentDataRequest = PaymentDataRequest(json)
    }
}
