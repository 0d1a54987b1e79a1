/*
 * Submits one stored message to the inbox for a client key and returns the repository's network
 * result without inspecting it.
 */
package com.pririnor.pririnor_sdk

import com.pririnor.pririnor_sdk.datasource.database.models.MessageDb
import com.pririnor.pririnor_sdk.datasource.network.models.InboxResultDto
import com.pririnor.pririnor_sdk.datasource.utils.NetworkResult

private suspend fun PririNor.inboxMessageRequest(
    clientKey: String,
    messageDb: MessageDb,
): NetworkResult<InboxResultDto> = messageRepository.inboxMessage(clientKey, messageDb)
