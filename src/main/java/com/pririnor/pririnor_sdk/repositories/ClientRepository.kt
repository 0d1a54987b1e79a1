/*
 * Contract for sending a map of string fields under a client key, returning the response wrapped
 * in NetworkResult.
 */
package com.pririnor.pririnor_sdk.repositories

import com.pririnor.pririnor_sdk.datasource.network.models.SendClientParamsResponseDto
import com.pririnor.pririnor_sdk.datasource.utils.NetworkResult

interface ClientRepository {

    suspend fun sendClientParams(
        clientKey: String,
        fieldSet: Map<String, String>
    ): NetworkResult<SendClientParamsResponseDto>
}
