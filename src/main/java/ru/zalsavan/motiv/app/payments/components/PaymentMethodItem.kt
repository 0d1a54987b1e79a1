/*
 * Holds one payment option; PaymentMethodCard draws iconRes with painterResource.
 */
package ru.zalsavan.motiv.app.payments.components

data class PaymentMethodItem(
    val id: String,
    val title: String,
    val iconRes: Int
)
