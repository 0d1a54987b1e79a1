/*
 * Mutable holder: sum and minLevel stay null until set, texts default empty.
 */
package ru.zalsavan.motiv.app.models.main

data class AutoPaymentActive(
    var sum: Int? = null,
    var minLevel: Int? = null,
    var additionalDescription: String = "",
    var deactivationDescription: String = ""
)
