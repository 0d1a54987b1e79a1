package com.pririnor.pririnor_sdk.datasource.network.models

import kotlinx.serialization.Serializable

/**
 * One button of a bot keyboard in a message's extra data.
 */
@Serializable
data class ButtonDto(
    val type: String,
    val text: String,
    val color: String? = null,
    val url: String? = null,
    val payload: String? = null,
)
