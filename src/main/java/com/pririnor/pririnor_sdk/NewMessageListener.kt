/*
 * Passes each new message from the socket channel to the desk's handler, one at a time, in arrival
 * order.
 */
package com.pririnor.pririnor_sdk

import kotlinx.coroutines.channels.consumeEach

/**Подписка на событие newMessageEvent*/
internal class NewMessageListener(private val desk: PririNor) {

    suspend operator fun invoke() {
        desk.socketService.newMessageEvent.consumeEach {
            desk.handleNewMessage(it)
        }
    }
}
