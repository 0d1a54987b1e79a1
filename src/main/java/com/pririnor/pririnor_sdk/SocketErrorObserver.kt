/*
 * Routes every socket error into the desk's error flow until the socket flow completes.
 */
package com.pririnor.pririnor_sdk

/**Подписка на ошибки сокета*/
internal class SocketErrorObserver(private val desk: PririNor) {

    suspend operator fun invoke() {
        desk.socketService.socketError.collect(ErrorCollector(desk))
    }
}
