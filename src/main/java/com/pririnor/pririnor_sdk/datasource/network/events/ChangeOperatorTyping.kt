/*
 * Serializable payload holding one boolean status, paired with a constant action name string.
 */
package com.pririnor.pririnor_sdk.datasource.network.events

import kotlinx.serialization.Serializable

@Serializable
data class ChangeOperatorTyping(
    val status: Boolean
) : BaseEvent() {
    companion object {
        const val ACTION_NAME = "change operator_typing"
    }
}
