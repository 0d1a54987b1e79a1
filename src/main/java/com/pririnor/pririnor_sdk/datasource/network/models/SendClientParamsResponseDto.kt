/*
 * Empty serializable response type with no fields to read from the reply.
 */
package com.pririnor.pririnor_sdk.datasource.network.models

import kotlinx.serialization.Serializable

@Serializable
class SendClientParamsResponseDto {
}
