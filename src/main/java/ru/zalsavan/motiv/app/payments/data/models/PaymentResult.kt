/*
 * A payment attempt ends either with a URL to open or with an error message.
 */
package ru.zalsavan.motiv.app.payments.data.models

sealed class PaymentResult {
    data class OpenUrl(val url: String) : PaymentResult()
    data class Error(val message: String) : PaymentResult()
}
