/*
 * Defines the public chat SDK contract: StateFlows publish messages, operator, custom fields,
 * connection state and the latest error, while suspend methods run the session, fetch, send,
 * resend and acknowledge messages and submit client details. In PririNor, start must succeed
 * first, because most network methods need the client key it saves and a connected socket.
 */
package com.pririnor.pririnor_sdk

import com.pririnor.pririnor_sdk.datasource.services.ConnectionState
import com.pririnor.pririnor_sdk.domain.entities.CustomField
import com.pririnor.pririnor_sdk.domain.entities.Message
import com.pririnor.pririnor_sdk.domain.entities.Operator
import com.pririnor.pririnor_sdk.utils.SearchOptions
import kotlinx.coroutines.flow.StateFlow

interface IPririNor {
    val messages: StateFlow<List<Message>>
    val operator: StateFlow<Operator?>
    val customFields: StateFlow<List<CustomField>>
    val connectionStatus: StateFlow<ConnectionState>
    val error: StateFlow<Throwable?>
    val clientPhone: String?

    suspend fun start(clientId: String? = null): String?
    suspend fun start(): String?
    suspend fun stop()
    suspend fun sendClientParams(name: String = "", phone: String = "", fieldSet: Map<Int, String> = emptyMap())

    /**
     * loadMore bounds the fetch by the last listed message's date; clear flushes stored messages
     * first.
     */
    suspend fun fetchMessages(loadMore: Boolean? = false, clear: Boolean? = false)
    suspend fun fetchMessages()
    suspend fun fetchNewMessages()
    suspend fun sendMessage(msg: String, attachedFile: AttachedFile)
    suspend fun sendMessage(msg: String)

    suspend fun delivery(id: String)
    suspend fun delivery()
    suspend fun read()

    suspend fun resendMessage(message: Message)
    suspend fun flushAll()
    fun close()

    fun searchByQuery(
        query: String,
        options: SearchOptions = SearchOptions()
    ): List<Message>

    fun fullTextSearch(
        query: String,
    ): List<Message>
}
