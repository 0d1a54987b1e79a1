/*
 * Serializable keyboard made of button models; buttons has no default, so input must include it.
 */
package com.pririnor.pririnor_sdk.datasource.network.events

import com.pririnor.pririnor_sdk.datasource.network.models.ButtonDto
import kotlinx.serialization.Serializable

@Serializable
data class Keyboard(
    val buttons: List<ButtonDto>
)
