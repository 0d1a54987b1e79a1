/*
 * Serializable holder for an optional keyboard; the null default lets input omit it.
 */
package com.pririnor.pririnor_sdk.datasource.network.events

import kotlinx.serialization.Serializable

@Serializable
data class ExtraData(
    val keyboard: Keyboard? = null
)
