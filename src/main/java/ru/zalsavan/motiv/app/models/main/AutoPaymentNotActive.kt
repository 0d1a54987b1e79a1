/*
 * Mutable holder of three text fields, each empty by default.
 */
package ru.zalsavan.motiv.app.models.main

data class AutoPaymentNotActive(
    var description: String = "",
    var activationDescription: String = "",
    var featureInfo: String = ""
)
