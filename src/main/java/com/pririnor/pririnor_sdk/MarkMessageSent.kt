/*
 * Marks a stored message as sent by setting its status inside the repository's update lambda.
 */
package com.pririnor.pririnor_sdk

import com.pririnor.pririnor_sdk.datasource.database.models.MessageDb
import com.pririnor.pririnor_sdk.domain.entities.DeliveryStatus

private suspend fun PririNor.markMessageSent(messageDb: MessageDb) {
    messageRepository.updateMessage(messageDb) {
        it.status = DeliveryStatus.SENT.status
    }
}
