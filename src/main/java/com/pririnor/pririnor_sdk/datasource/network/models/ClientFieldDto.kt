/*
 * Serializable client field whose name is a string map with values that may be null.
 */
package com.pririnor.pririnor_sdk.datasource.network.models

import kotlinx.serialization.Serializable

@Serializable
data class ClientFieldDto(
    val id: Int,
    val name: Map<String, String?>,
    val type: String,
    val value: String
)
