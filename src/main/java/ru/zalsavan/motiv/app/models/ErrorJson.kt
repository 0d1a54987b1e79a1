/*
 * Immutable error record with a code, a description and AdditionalInfo.
 */
package ru.zalsavan.motiv.app.models

data class ErrorJson(
        val error_code: String,
        val error_description: String,
        val additional_info: AdditionalInfo
)
