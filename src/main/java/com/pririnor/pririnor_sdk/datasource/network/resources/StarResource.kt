/*
 * Ktor typed resource for the /start path.
 */
package com.pririnor.pririnor_sdk.datasource.network.resources

import io.ktor.resources.Resource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties become query parameters; clientKey is named client_key and defaults to null.
 */
@Resource("/start")
@Serializable
data class StarResource(val id: String, @SerialName("client_key") val clientKey: String? = null)
