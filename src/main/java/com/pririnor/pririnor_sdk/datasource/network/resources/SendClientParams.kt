/*
 * Ktor typed resource for /send_client_params, with no properties and so no query parameters.
 */
package com.pririnor.pririnor_sdk.datasource.network.resources

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

@Resource("/send_client_params")
@Serializable
class SendClientParams
