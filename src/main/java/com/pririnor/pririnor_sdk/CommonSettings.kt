/*
 * Base for SDK configuration: subclasses supply the token and hosts, mutable options cover storage
 * mode, logging and reconnection, and wssUrl joins wsHost with a fixed socket path via toUrl.
 */
package com.pririnor.pririnor_sdk

import com.pririnor.pririnor_sdk.utils.toUrl
import io.ktor.client.plugins.logging.LogLevel

abstract class CommonSettings {
    abstract val authToken: String
    abstract val baseHost: String
    abstract val wsHost: String
    abstract val storageHost: String
    var inMemory: Boolean? = false
    /**
     * Nullable; create() checks == true, so null means off.
     */
    var withLog: Boolean? = false
    var logLevel: LogLevel = LogLevel.INFO
    var autoReconnect: Boolean = true
    var attemptsToReconnect: Int = 10
    var reconnectTimeout: Long = 1000

    private companion object {
        @Deprecated("")
        const val WSS_PATH = "/widget_ws_new"
    }

    @Suppress("Deprecation")
    internal val wssUrl: String
        get() {
            return listOf(wsHost, WSS_PATH).toUrl()
        }
}
