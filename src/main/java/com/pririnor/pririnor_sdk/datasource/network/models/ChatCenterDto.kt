/*
 * Serializable model that carries only a boolean status flag for kotlinx.serialization.
 */
package com.pririnor.pririnor_sdk.datasource.network.models

import kotlinx.serialization.Serializable

@Serializable
data class ChatCenterDto(
    val status: Boolean
)
