/*
 * Fetches messages for a client key between two instants. Note that last comes before first, and
 * both are passed unchanged to the repository.
 */
package com.pririnor.pririnor_sdk

import com.pririnor.pririnor_sdk.datasource.network.models.MessagesDto
import com.pririnor.pririnor_sdk.datasource.utils.NetworkResult

import kotlinx.datetime.Instant

private suspend fun PririNor.fetchMessagesRequest(
    clientKey: String,
    last: Instant,
    first: Instant,
): NetworkResult<MessagesDto> = messageRepository.fetchMessages(clientKey, last, first)
