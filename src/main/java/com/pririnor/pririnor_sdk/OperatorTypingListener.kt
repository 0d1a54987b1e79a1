/*
 * Forwards each operator-typing socket event to the desk's handler.
 */
package com.pririnor.pririnor_sdk

import kotlinx.coroutines.channels.consumeEach

/**Подписка на событие печатания оператора*/
internal class OperatorTypingListener(private val desk: PririNor) {

    suspend operator fun invoke() {
        // Cancels the channel when the loop ends, even on failure.
        desk.socketService.operatorTypingEvent.consumeEach {
            desk.handleOperatorTypingEvent(it)
        }
    }
}
