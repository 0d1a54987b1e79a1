/*
 * Wraps a client-parameters request: invoking it passes the stored name and parameter map to the
 * desk's client repository and returns the network result unchanged.
 */
package com.pririnor.pririnor_sdk

import com.pririnor.pririnor_sdk.datasource.network.models.SendClientParamsResponseDto
import com.pririnor.pririnor_sdk.datasource.utils.NetworkResult

internal class SendClientParamsCall(
    private val desk: PririNor,
    private val name: String,
    private val clientParams: Map<String, String>,
) {
    suspend operator fun invoke(): NetworkResult<SendClientParamsResponseDto> = desk.clientRepository.sendClientParams(
        name,
        clientParams,
    )
}
