/*
 * Serializable operator record with a required name and an optional avatar.
 */
package com.pririnor.pririnor_sdk.datasource.network.models

import kotlinx.serialization.Serializable

@Serializable
data class OperatorDto(
    val name: String,
    val avatar: String? = null,
)
