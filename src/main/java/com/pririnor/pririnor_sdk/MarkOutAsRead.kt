/*
 * Marks stored messages of type OUT as read through the desk's message repository.
 */
package com.pririnor.pririnor_sdk

import com.pririnor.pririnor_sdk.domain.entities.MessageType

internal class MarkOutAsRead(private val desk: PririNor) {
    suspend operator fun invoke() {
        desk.messageRepository.markAsRead(MessageType.OUT)
    }
}
