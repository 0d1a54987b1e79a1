/*
 * Relays each operator-change event from the socket to the desk's handler.
 */
package com.pririnor.pririnor_sdk

import kotlinx.coroutines.channels.consumeEach

/**Подписка на событие смены оператора*/
internal class ChangeOperatorListener(private val desk: PririNor) {

    suspend operator fun invoke() {
        // Suspends until the channel closes, then cancels the channel.
        desk.socketService.changeOperatorEvent.consumeEach {
            desk.handleChangeOperator(it)
        }
    }
}
