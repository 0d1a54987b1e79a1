package com.pririnor.pririnor_sdk.datasource.services

/**
 * Wraps one websocket connection. Setting a listener reports the current value to it at once.
 */
internal interface SocketAdapter {
    var messageListener: ((msg: String) -> Unit)?
    var socketErrorListener: ((error: Throwable?) -> Unit)?
    val socketError: Throwable?
    var connectionStateListener: ((stateOfConnection: ConnectionState) -> Unit)?
    val currentConnectionState: ConnectionState

    /**
     * Функция для соединения с мессенджером по websocket для клиента clientId.
     * Бросает исключение, если соединение не закрыто.
     */
    fun connect(clientId: String)

    /**
     * Функция для разрыва соединения по websocket, если оно не закрыто.
     */
    fun disconnect()

    /**
     * Функция для отправки сообщения msg по websocket.
     * Бросает исключение, если соединение не установлено.
     */
    fun send(msg: String)
}
