/*
 * Serializable restriction holder: tariffId and restrictMessage default to null, but both timeouts
 * must be passed.
 */
package ru.zalsavan.motiv.app.models.main.ownTariff.data.entity

import java.io.Serializable

data class RestrictEntity(
    val tariffId: Int? = null,
    val restrictMessage: String? = null,
    val openingTimeoutSeconds: Int,
    val closingTimeoutSeconds: Int
) : Serializable
