/*
 * Pushes every message list that the repository emits into the desk's messages flow until
 * collection ends.
 */
package com.pririnor.pririnor_sdk

/**Подписка на сообщения репозитория*/
internal class MessagesObserver(private val desk: PririNor) {

    suspend operator fun invoke() {
        desk.messageRepository.getMessages().collect(MessagesCollector(desk))
    }
}
