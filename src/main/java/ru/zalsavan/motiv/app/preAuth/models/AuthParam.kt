/*
 * Holds the primary marker and software statement for pre-authorization.
 */
package ru.zalsavan.motiv.app.preAuth.models

data class AuthParam(
    val primaryMarker: String,
    val softwareStatement: String
)
