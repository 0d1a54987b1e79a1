/*
 * Serializable payload with a required name and an avatar that defaults to null when absent.
 */
package com.pririnor.pririnor_sdk.datasource.network.events

import kotlinx.serialization.Serializable

@Serializable
data class ChangeOperator(
    val name: String,
    val avatar: String? = null
) : BaseEvent() {
    companion object {
        const val ACTION_NAME = "change operator"
    }
}
