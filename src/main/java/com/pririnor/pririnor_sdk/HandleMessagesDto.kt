/*
 * Publishes a message batch's mapped operator to the _operator flow, then hands the batch's
 * messages to the repository for storage.
 */
package com.pririnor.pririnor_sdk

import com.pririnor.pririnor_sdk.datasource.network.models.MessagesDto
import com.pririnor.pririnor_sdk.domain.mappers.toDomain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun PririNor.handleMessagesDto(dto: MessagesDto) {
    _operator.emit(dto.operator?.toDomain(settings))
    storeMessages(dto)
}

// Persists the messages without waiting for the database write to finish.
private suspend fun PririNor.storeMessages(dto: MessagesDto) {
    // Dispatchers.Unconfined runs the write on the calling thread until its first suspension
    // point.
    CoroutineScope(Dispatchers.Unconfined).launch {
        messageRepository.createOrUpdateMessages(dto.messages)
    }
}
