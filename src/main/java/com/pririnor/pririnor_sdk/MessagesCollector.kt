package com.pririnor.pririnor_sdk

import com.pririnor.pririnor_sdk.domain.entities.Message
import kotlinx.coroutines.flow.FlowCollector

/**Передаёт сообщения из репозитория в поток сообщений PririNor*/
internal class MessagesCollector(private val desk: PririNor) : FlowCollector<List<Message>> {
    /**
     * Suspends if the messages flow cannot take the list yet, delaying the repository collector.
     */
    override suspend fun emit(value: List<Message>) {
        desk._messages.emit(value)
    }

}
