/*
 * Groups five text fields, each defaulting to an empty string when not supplied.
 */
package ru.zalsavan.motiv.app.models.main

data class AutoPayContent(
    val sms_deactivation_code: String = "",
    val sms_deactivation_info: String = "",
    val additional_description: String = "",
    val activation_info: String = "",
    val autopay_about: String = ""
)
