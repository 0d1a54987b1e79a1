/*
 * Declares a message store contract that combines network calls, each returning a NetworkResult
 * wrapper, with local MessageDb records. Stored messages are exposed both as a Flow of domain
 * Message lists and through lookups and searches. Network calls and writes are suspend functions,
 * while most non-suspend members are synchronous reads.
 */
package com.pririnor.pririnor_sdk.repositories

import com.pririnor.pririnor_sdk.IAttachment
import com.pririnor.pririnor_sdk.datasource.database.models.AttachmentDb
import com.pririnor.pririnor_sdk.datasource.database.models.MessageDb
import com.pririnor.pririnor_sdk.datasource.network.events.MessageEvent
import com.pririnor.pririnor_sdk.datasource.network.models.InboxResultDto
import com.pririnor.pririnor_sdk.datasource.network.models.MessageDto
import com.pririnor.pririnor_sdk.datasource.network.models.MessagesDto
import com.pririnor.pririnor_sdk.datasource.network.models.StartResponseDto
import com.pririnor.pririnor_sdk.datasource.network.models.UploadAttachDto
import com.pririnor.pririnor_sdk.datasource.utils.NetworkResult
import com.pririnor.pririnor_sdk.domain.entities.Message
import com.pririnor.pririnor_sdk.domain.entities.MessageType
import com.pririnor.pririnor_sdk.utils.SearchOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Instant

interface MessageRepository {
    suspend fun start(clientKey: String?): NetworkResult<StartResponseDto>

    /**
     * Takes a mutator block that is applied to the given record; how the change is persisted is
     * left to the implementation.
     */
    suspend fun updateMessage(messageDb: MessageDb, block: (MessageDb) -> Unit)
    suspend fun updateAttachment(attachmentDb: AttachmentDb, block: (AttachmentDb) -> Unit)

    /**
     * Both date bounds default to null, so a call with only clientKey leaves both bounds unset.
     */
    suspend fun fetchMessages(
        clientKey: String,
        lastMessageDate: Instant? = null,
        firstMessageDate: Instant? = null
    ): NetworkResult<MessagesDto>
    
    suspend fun read(clientKey: String): NetworkResult<Unit>
    suspend fun markAsRead(type: MessageType)

    suspend fun inboxMessage(clientKey: String, msg: MessageDb): NetworkResult<InboxResultDto>
    suspend fun delivery(clientKey: String, id: String): NetworkResult<Unit> 

    suspend fun uploadAttach(attachment: IAttachment): NetworkResult<UploadAttachDto>

    fun getMessages(): Flow<List<Message>>
    /**
     * Looks up by a nullable string id or a nullable Long realId, and the result may be null.
     */
    fun getMessage(id: String?, realId: Long?): MessageDb?
    fun getLastMessage(): MessageDb?
    fun searchByQuery(query: String, options: SearchOptions = SearchOptions()): List<MessageDb>
    fun fullTextSearch(query: String): List<MessageDb>

    suspend fun addMessage(message: MessageDb): MessageDb
    suspend fun createOrUpdateMessage(messageEvent: MessageEvent)
    suspend fun createOrUpdateMessages(messages: List<MessageDto>)

    /**
     * Flushing and closing are separate members; close is not a suspend function, so it can be
     * called outside a coroutine.
     */
    suspend fun flushMessages()
    fun close()
}
