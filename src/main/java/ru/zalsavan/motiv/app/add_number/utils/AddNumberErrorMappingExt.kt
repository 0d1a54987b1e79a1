package ru.zalsavan.motiv.app.add_number.utils

import ru.zalsavan.motiv.app.add_number.models.AddNumberError
import ru.zalsavan.motiv.app.models.ErrorResponse

/**
 * Maps the server's error body to the add-number error: the title comes from error_details, the
 * message from error_details or else from error_description; a non-numeric code becomes null.
 */
fun ErrorResponse.toAddNumberError() = AddNumberError(
    errorCode = errorCode?.toIntOrNull(),
    errorTitle = errorExtensions?.title,
    errorMessage = errorExtensions?.description ?: errorDescription
)
