/*
 * Bundles a list of additional numbers with the permissionGrantend flag.
 */
package ru.zalsavan.motiv.app.models.main.additionalNumbers

data class PreLoadModelRequest(
    val numbers: List<AdditionalNumber>,
    val permissionGrantend: Boolean
)
