package ru.zalsavan.motiv.app.add_number.models

/**
 * A failed add-number or code request as the screens show it: the server's numeric error code,
 * and the title and text of the message (a title opens the error dialog, a message alone is shown
 * inline).
 */
data class AddNumberError(
    val errorCode: Int? = null,
    val errorTitle: String? = null,
    val errorMessage: String? = null
)
