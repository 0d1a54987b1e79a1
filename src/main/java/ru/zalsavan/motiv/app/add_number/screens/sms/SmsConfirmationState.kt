/*
 * Immutable snapshot of the SMS confirmation screen: the number shown, loading, mapped error, and
 * the added flag.
 */
package ru.zalsavan.motiv.app.add_number.screens.sms

import ru.zalsavan.motiv.app.add_number.models.AddNumberError

data class SmsConfirmationState(
    val phoneNumber: String? = null,
    val isLoading: Boolean = false,
    val error: AddNumberError? = null,
    val isNumberAdded: Boolean = false
)
