package com.pririnor.pririnor_sdk.datasource.services

/**
 * Lifecycle of the websocket as tracked by SocketAdapterImpl. It starts and ends at CLOSED.
 */
enum class ConnectionState {
    CONNECTING,     // Соединение по websocket между мобильным устройством и сервером мессенджера устанавливается
    CONNECTED,      // Соединение по websocket между мобильным устройством и сервером мессенджера установлено
    CLOSING,        // Соединение по websocket между мобильным устройством и сервером мессенджера закрывается
    CLOSED          // Соединение по websocket между мобильным устройством и сервером мессенджера закрыто
}
