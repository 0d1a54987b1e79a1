/*
 * Declares the suspend HTTP calls the SDK makes to the messenger backend: starting a session,
 * message history, inbox, read and delivery marks, attachment upload and client parameters. Every
 * call returns the raw HttpResponse, so callers check the status and decode the body.
 */
package com.pririnor.pririnor_sdk.datasource.services

import com.pririnor.pririnor_sdk.IAttachment
import com.pririnor.pririnor_sdk.datasource.network.models.InboxRequestDto
import com.pririnor.pririnor_sdk.datasource.network.models.SendClientParamsRequestDto
import io.ktor.client.statement.HttpResponse
import kotlinx.datetime.Instant

interface ApiService {
    /**
     * The default of null lets a caller start a session before any client id is known.
     */
    suspend fun start(clientId: String? = null): HttpResponse
    suspend fun messages(
        clientId: String?,
        lastMessageDate: Instant?,
        firstMessageDate: Instant?
    ): HttpResponse

    suspend fun inbox(request: InboxRequestDto?): HttpResponse

    suspend fun read(clientId: String): HttpResponse

    suspend fun delivery(clientId: String, id: String): HttpResponse
    suspend fun uploadAttach(
        attachment: IAttachment
    ): HttpResponse

    suspend fun sendClientParams(request: SendClientParamsRequestDto?): HttpResponse
}
