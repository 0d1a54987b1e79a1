/*
 * Signals the desk on each message-read socket event and discards the event's value.
 */
package com.pririnor.pririnor_sdk

import kotlinx.coroutines.channels.consumeEach

/**Подписка на событие прочтения сообщений*/
internal class MessageReadListener(private val desk: PririNor) {

    /**
     * Runs until the socket channel closes.
     */
    suspend operator fun invoke() {
        desk.socketService.messageReadEvent.consumeEach {
            desk.handleMessageRead()
        }
    }
}
