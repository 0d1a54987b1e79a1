/*
 * Returns a new JSONObject on each call, so callers may change it. The request is for version 2.0
 * and accepts cards on two networks with either auth method. It asks for a final total in roubles
 * for Russia.
 */
package com.google.android.gms.samples.wallet.util

import org.json.JSONArray
import org.json.JSONObject

/**
 * Builds the Google Pay request JSON (after Google's wallet sample): a card payment of the given
 * sum in roubles. No gateway or merchant is named here.
 */
object PaymentsUtil {

    /**
     * The price is written as the Long's decimal string, with no scaling or fraction digits, so
     * 1500 becomes "1500".
     */
    fun getPaymentDataRequest(price: Long): JSONObject = JSONObject()
        .put("apiVersion", 2)
        .put("apiVersionMinor", 0)
        .put("allowedPaymentMethods", JSONArray().put(JSONObject()
            .put("type", "CARD")
            .put("parameters", JSONObject()
                .put("allowedAuthMethods", JSONArray().put("PAN_ONLY").put("CRYPTOGRAM_3DS"))
                .put("allowedCardNetworks", JSONArray().put("MASTERCARD").put("VISA")))))
        .put("transactionInfo", JSONObject()
            .put("totalPrice", price.toString())
            .put("totalPriceStatus", "FINAL")
            .put("countryCode", "RU")
            .put("currencyCode", "RUB"))
}
