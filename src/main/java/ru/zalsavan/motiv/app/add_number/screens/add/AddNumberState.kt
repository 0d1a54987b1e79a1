package ru.zalsavan.motiv.app.add_number.screens.add

import ru.zalsavan.motiv.app.add_number.models.AddNumberError
import ru.zalsavan.motiv.app.add_number.models.Contact

/**
 * Add-number screen state: the phone-book contacts (null until read), the request progress, its
 * error and whether the number was accepted.
 */
data class AddNumberState(
    val contactsList: List<Contact>? = null,
    val isLoading: Boolean = false,
    val error: AddNumberError? = null,
    val isSuccess: Boolean = false
)
