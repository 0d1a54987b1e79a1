/*
 * Top-up recipient value: only the name is required, and the other fields default to null or
 * false.
 */
package ru.zalsavan.motiv.app.payments.components

data class TopUpContact(
    val name: String,
    val phone: String? = null,
    val photoUri: String? = null,
    val isContacts: Boolean = false
)
