/*
 * Closed set of payment methods; each object carries its string code in method.
 */
package ru.zalsavan.motiv.app.models.main.replenish

sealed class PaymentMethod(val method: String) {
    data object CARD : PaymentMethod("CARD")
    data object SBP : PaymentMethod("SBP")
    /**
     * Its code, SBP_WEBVIEW, differs from the object name.
     */
    data object SBPWebView : PaymentMethod("SBP_WEBVIEW")
    data object GPAY : PaymentMethod("GPAY")
}
