/*
 * Keeps a local Realm store of chat messages and attachments in step with a remote messaging API
 * reached through ApiService. Server data arrives as MessageDto lists or single MessageEvent
 * objects and is merged into MessageDb rows, matched by realId or by a UUID id. Reads go out as
 * sorted Realm flows or as one-off queries for search. Writes run inside Realm write transactions,
 * and stored objects are re-resolved with findLatest before they are changed. Every network method
 * catches Ktor exceptions by type and turns them into NetworkResult.Error carrying a
 * NetworkException.
 */
package com.pririnor.pririnor_sdk.repositories

import com.pririnor.pririnor_sdk.IAttachment
import com.pririnor.pririnor_sdk.Settings
import com.pririnor.pririnor_sdk.datasource.database.models.AttachmentDb
import com.pririnor.pririnor_sdk.datasource.database.models.MessageDb
import com.pririnor.pririnor_sdk.datasource.network.events.MessageEvent
import com.pririnor.pririnor_sdk.datasource.network.models.ApiError
import com.pririnor.pririnor_sdk.datasource.network.models.ApiInternalError
import com.pririnor.pririnor_sdk.datasource.network.models.InboxRequestDto
import com.pririnor.pririnor_sdk.datasource.network.models.InboxResultDto
import com.pririnor.pririnor_sdk.datasource.network.models.MessageDto
import com.pririnor.pririnor_sdk.datasource.network.models.MessagesDto
import com.pririnor.pririnor_sdk.datasource.network.models.StartResponseDto
import com.pririnor.pririnor_sdk.datasource.network.models.UploadAttachDto
import com.pririnor.pririnor_sdk.datasource.services.ApiService
import com.pririnor.pririnor_sdk.datasource.utils.NetworkResult
import com.pririnor.pririnor_sdk.datasource.utils.format
import com.pririnor.pririnor_sdk.domain.entities.Message
import com.pririnor.pririnor_sdk.domain.entities.MessageType
import com.pririnor.pririnor_sdk.domain.entities.ReadStatus
import com.pririnor.pririnor_sdk.domain.mappers.toDto
import com.pririnor.pririnor_sdk.domain.mappers.toMessage
import com.pririnor.pririnor_sdk.domain.mappers.toRealm
import com.pririnor.pririnor_sdk.exceptions.NetworkException
import com.pririnor.pririnor_sdk.utils.SearchOptions
import com.pririnor.pririnor_sdk.utils.getQueryOperator

import io.github.aakira.napier.Napier
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.readRawBytes
import io.realm.kotlin.Realm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.query
import io.realm.kotlin.query.Sort
import io.realm.kotlin.types.RealmUUID

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Instant

/**
 * Takes settings for the auth token sent with inbox requests, the Realm that stores messages, and
 * the ApiService used for every server call.
 */
class MessageRepositoryImpl constructor(
    internal val settings: Settings,
    private val database: Realm,
    private val apiService: ApiService,
) : MessageRepository {

    /**
     * Messages are sorted newest first by date, and realId breaks ties between messages with the
     * same date. Each Realm change emission is mapped to domain Message objects through toMessage.
     */
    private val messages: Flow<List<Message>> = database
        .query<MessageDb>()
        .sort("date" to Sort.DESCENDING, "realId" to Sort.DESCENDING)
        .asFlow()
        .map { changes -> changes.list.map { it.toMessage() } }

    /**
     * The same list as messages, with attachment links resolved against the storage host.
     */
    override fun getMessages(): Flow<List<Message>> = MessageListFlow(
        database.query<MessageDb>().sort("date" to Sort.DESCENDING, "realId" to Sort.DESCENDING).asFlow(),
        this
    )

    /**
     * Merges a batch of server messages inside one blocking transaction, so the whole batch is
     * committed together. Each DTO is looked up by remoteId and id. A match is updated in place.
     * Otherwise a new row is copied in with UpdatePolicy.ALL, which overwrites any row sharing the
     * primary key instead of failing.
     */
    override suspend fun createOrUpdateMessages(messages: List<MessageDto>) {
        database.writeBlocking {
            messages.forEach {
                val foundMessage = getMessage(it.remoteId, it.id)
                if (foundMessage != null) {
                    // getMessage returns a frozen object from outside the transaction. findLatest
                    // fetches its live, writable version, or yields null if the row was deleted in
                    // the meantime, and in that case this DTO is skipped.
                    findLatest(foundMessage)?.updateFromDto(it)
                } else {
                    copyToRealm(it.toRealm(), updatePolicy = UpdatePolicy.ALL)
                }
            }
        }
    }

    /**
     * Inserts the given unmanaged object and returns the managed copy produced by copyToRealm. No
     * update policy is given, so an existing row with the same primary key makes the write throw.
     */
    override suspend fun addMessage(message: MessageDb): MessageDb {
        return database.write {
            copyToRealm(message)
        }
    }

    override suspend fun createOrUpdateMessage(messageEvent: MessageEvent) {
        // The lookup runs before the transaction opens, so the write block only has to resolve the
        // result with findLatest.
        val foundMessage = getMessage(messageEvent.remoteId, messageEvent.id)

        database.write {
            // Falls back to inserting when the stored message is no longer available
            foundMessage?.let { findLatest(it)?.updateFromEvent(messageEvent) }
                ?: copyToRealm(messageEvent.toRealm())
        }
    }

    /**
     * Matches a message by either key. The nil guards stop a null argument from matching rows
     * whose field is also null. For example, with realId = null, the test realId == nil alone
     * would be true for every row that has no realId, and the added realId != nil excludes them.
     * The id string is converted to a RealmUUID, so it must be in UUID form. first() returns a
     * single row, or null when neither key matches.
     */
    override fun getMessage(id: String?, realId: Long?): MessageDb? {
        return database.query<MessageDb>(
            "(realId == $0 and realId != nil) or (id == $1 and id != nil)",
            realId,
            id?.let { RealmUUID.from(it) }
        ).first().find()
    }

    /**
     * Returns the MessageType.OUT message with the highest realId, or null when no such message is
     * stored.
     */
    override fun getLastMessage(): MessageDb? {
        return database
            .query<MessageDb>("type == $0", MessageType.OUT.type)
            .sort("realId", Sort.DESCENDING)
            .limit(1)
            .first()
            .find()
    }

    /**
     * Runs block on the live copy of messageDb inside a write transaction, so block may change
     * fields directly. If the row no longer exists, block is not called and nothing is written.
     */
    override suspend fun updateMessage(messageDb: MessageDb, block: (MessageDb) -> Unit) {
        database.write {
            findLatest(messageDb)?.let {
                block.invoke(it)
            }
        }
    }

    /**
     * Asks the server to start a session for clientKey and decodes the body as StartResponseDto.
     * Failures are mapped by exception class. 3xx responses are decoded as ApiError, 4xx responses
     * as ApiError when the body parses, and 5xx responses as ApiInternalError. In each case a
     * missing message or status falls back to the exception message and the HTTP status.
     */
    override suspend fun start(clientKey: String?): NetworkResult<StartResponseDto> {
        return try {
            val res = apiService.start(clientKey)
            NetworkResult.Success(res.body())
        } catch (cause: RedirectResponseException) {
            val err = format.decodeFromString<ApiError>(cause.response.readRawBytes().decodeToString())
            NetworkResult.Error(
                exception = NetworkException(
                    message = err.statusMessage ?: cause.message,
                    status = err.statusCode ?: cause.response.status.value
                )
            )
        } catch (cause: ClientRequestException) {
            // A 4xx body that is not valid ApiError JSON gives null here. For example, a 404 with
            // an HTML body yields NetworkException(cause.message, 404).
            val err = runCatching { format.decodeFromString<ApiError>(cause.response.bodyAsText()) }.getOrNull()
            NetworkResult.Error(
                exception = NetworkException(
                    message = err?.statusMessage ?: cause.message,
                    status = err?.statusCode ?: cause.response.status.value
                )
            )
        } catch (cause: ServerResponseException) {
            // A 502 gets a fixed message without reading the body. Other 5xx codes try to decode
            // ApiInternalError and, on failure, build one from the status code and exception
            // message, so err is never null below.
            val err = if (cause.response.status.value == 502) {
                ApiInternalError(502, "Server is unavailable")
            } else {
                runCatching {
                    format.decodeFromString<ApiInternalError>(
                        cause.response.readRawBytes().decodeToString()
                    )
                }.getOrElse { ApiInternalError(cause.response.status.value, cause.message) }
            }
            NetworkResult.Error(
                exception = NetworkException(
                    message = err.statusMessage ?: cause.message,
                    status = err.statusCode ?: cause.response.status.value
                )
            )
        } catch (cause: NoTransformationFoundException) {
            // Raised when the response body cannot be converted to the expected type. It is
            // reported with status 0.
            NetworkResult.Error(exception = NetworkException.noTransformationFound(0))
        } catch (cause: Exception) {
            // Any other exception is logged with its stack trace and then reported as an unknown
            // error with status 0.
            Napier.e(
                message = cause.message ?: "",
                throwable = cause,
                tag = "PririNor: Network Error"
            )
            NetworkResult.Error(exception = NetworkException.unknownError(0))
        }
    }

    /**
     * Fetches messages for clientKey, passing the optional lastMessageDate and firstMessageDate
     * straight to ApiService. Errors are mapped the same way as in start.
     */
    override suspend fun fetchMessages(
        clientKey: String,
        lastMessageDate: Instant?,
        firstMessageDate: Instant?
    ): NetworkResult<MessagesDto> {
        return try {
            val res = apiService.messages(clientKey, lastMessageDate, firstMessageDate)
            NetworkResult.Success(res.body())
        } catch (cause: RedirectResponseException) {
            val err = format.decodeFromString<ApiError>(cause.response.readRawBytes().decodeToString())
            NetworkResult.Error(
                exception = NetworkException(
                    message = err.statusMessage ?: cause.message,
                    status = err.statusCode ?: cause.response.status.value
                )
            )
        } catch (cause: ClientRequestException) {
            val err = runCatching { format.decodeFromString<ApiError>(cause.response.bodyAsText()) }.getOrNull()
            NetworkResult.Error(
                exception = NetworkException(
                    message = err?.statusMessage ?: cause.message,
                    status = err?.statusCode ?: cause.response.status.value
                )
            )
        } catch (cause: ServerResponseException) {
            val err = if (cause.response.status.value == 502) {
                ApiInternalError(502, "Server is unavailable")
            } else {
                runCatching {
                    format.decodeFromString<ApiInternalError>(
                        cause.response.readRawBytes().decodeToString()
                    )
                }.getOrElse { ApiInternalError(cause.response.status.value, cause.message) }
            }
            NetworkResult.Error(
                exception = NetworkException(
                    message = err.statusMessage ?: cause.message,
                    status = err.statusCode ?: cause.response.status.value
                )
            )
        } catch (cause: NoTransformationFoundException) {
            NetworkResult.Error(exception = NetworkException.noTransformationFound(0))
        } catch (cause: Exception) {
            Napier.e(
                message = cause.message ?: "",
                throwable = cause,
                tag = "PririNor: Network Error"
            )
            NetworkResult.Error(exception = NetworkException.unknownError(0))
        }
    }

    /**
     * Calls ApiService.read for clientKey. Success carries Unit, and errors are mapped as in
     * start.
     */
    override suspend fun read(clientKey: String): NetworkResult<Unit> {
        return try {
            val res = apiService.read(clientKey)
            NetworkResult.Success(res.body())
        } catch (cause: RedirectResponseException) {
            val err = format.decodeFromString<ApiError>(cause.response.readRawBytes().decodeToString())
            NetworkResult.Error(
                exception = NetworkException(
                    message = err.statusMessage ?: cause.message,
                    status = err.statusCode ?: cause.response.status.value
                )
            )
        } catch (cause: ClientRequestException) {
            val err = runCatching { format.decodeFromString<ApiError>(cause.response.bodyAsText()) }.getOrNull()
            NetworkResult.Error(
                exception = NetworkException(
                    message = err?.statusMessage ?: cause.message,
                    status = err?.statusCode ?: cause.response.status.value
                )
            )
        } catch (cause: ServerResponseException) {
            val err = if (cause.response.status.value == 502) {
                ApiInternalError(502, "Server is unavailable")
            } else {
                runCatching {
                    format.decodeFromString<ApiInternalError>(
                        cause.response.readRawBytes().decodeToString()
                    )
                }.getOrElse { ApiInternalError(cause.response.status.value, cause.message) }
            }
            NetworkResult.Error(
                exception = NetworkException(
                    message = err.statusMessage ?: cause.message,
                    status = err.statusCode ?: cause.response.status.value
                )
            )
        } catch (cause: NoTransformationFoundException) {
            NetworkResult.Error(exception = NetworkException.noTransformationFound(0))
        } catch (cause: Exception) {
            Napier.e(
                message = cause.message ?: "",
                throwable = cause,
                tag = "PririNor: Network Error"
            )
            NetworkResult.Error(exception = NetworkException.unknownError(0))
        }
    }

    /**
     * Sends message id for clientKey through ApiService.delivery. Errors are mapped the same way
     * as in start.
     */
    override suspend fun delivery(clientKey: String, id: String): NetworkResult<Unit> {
        return try {
            val res = apiService.delivery(clientKey, id)
            NetworkResult.Success(res.body())
        } catch (cause: RedirectResponseException) {
            val err = format.decodeFromString<ApiError>(cause.response.readRawBytes().decodeToString())
            NetworkResult.Error(
                exception = NetworkException(
                    message = err.statusMessage ?: cause.message,
                    status = err.statusCode ?: cause.response.status.value
                )
            )
        } catch (cause: ClientRequestException) {
            val err = runCatching { format.decodeFromString<ApiError>(cause.response.bodyAsText()) }.getOrNull()
            NetworkResult.Error(
                exception = NetworkException(
                    message = err?.statusMessage ?: cause.message,
                    status = err?.statusCode ?: cause.response.status.value
                )
            )
        } catch (cause: ServerResponseException) {
            val err = if (cause.response.status.value == 502) {
                ApiInternalError(502, "Server is unavailable")
            } else {
                runCatching {
                    format.decodeFromString<ApiInternalError>(
                        cause.response.readRawBytes().decodeToString()
                    )
                }.getOrElse { ApiInternalError(cause.response.status.value, cause.message) }
            }
            NetworkResult.Error(
                exception = NetworkException(
                    message = err.statusMessage ?: cause.message,
                    status = err.statusCode ?: cause.response.status.value
                )
            )
        } catch (cause: NoTransformationFoundException) {
            NetworkResult.Error(exception = NetworkException.noTransformationFound(0))
        } catch (cause: Exception) {
            Napier.e(
                message = cause.message ?: "",
                throwable = cause,
                tag = "PririNor: Network Error"
            )
            NetworkResult.Error(exception = NetworkException.unknownError(0))
        }
    }

    /**
     * Sends a locally stored message to the server. The request carries the auth token from
     * settings, the message text (an empty string when text is null), each attachment converted
     * with toDto, and the local UUID id as a string under remoteId. The InboxResultDto returned on
     * success is handed to the caller, and nothing is written to Realm here.
     */
    override suspend fun inboxMessage(
        clientKey: String,
        msg: MessageDb
    ): NetworkResult<InboxResultDto> {
        return try {
            val res = apiService.inbox(
                InboxRequestDto(
                    widgetToken = settings.authToken,
                    clientId = clientKey,
                    body = msg.text ?: "",
                    attachments = msg.attachments.map {
                        it.toDto()
                    },
                    remoteId = msg.id.toString()
                )
            )
            NetworkResult.Success(res.body())
        } catch (cause: RedirectResponseException) {
            val err = format.decodeFromString<ApiError>(cause.response.readRawBytes().decodeToString())
            NetworkResult.Error(
                exception = NetworkException(
                    message = err.statusMessage ?: cause.message,
                    status = err.statusCode ?: cause.response.status.value
                )
            )
        } catch (cause: ClientRequestException) {
            val err = runCatching { format.decodeFromString<ApiError>(cause.response.bodyAsText()) }.getOrNull()
            NetworkResult.Error(
                exception = NetworkException(
                    message = err?.statusMessage ?: cause.message,
                    status = err?.statusCode ?: cause.response.status.value
                )
            )
        } catch (cause: ServerResponseException) {
            val err = if (cause.response.status.value == 502) {
                ApiInternalError(502, "Server is unavailable")
            } else {
                runCatching {
                    format.decodeFromString<ApiInternalError>(
                        cause.response.readRawBytes().decodeToString()
                    )
                }.getOrElse { ApiInternalError(cause.response.status.value, cause.message) }
            }
            NetworkResult.Error(
                exception = NetworkException(
                    message = err.statusMessage ?: cause.message,
                    status = err.statusCode ?: cause.response.status.value
                )
            )
        } catch (cause: NoTransformationFoundException) {
            NetworkResult.Error(exception = NetworkException.noTransformationFound(0))
        } catch (cause: Exception) {
            Napier.e(
                message = cause.message ?: "",
                throwable = cause,
                tag = "PririNor: Network Error"
            )
            NetworkResult.Error(exception = NetworkException.unknownError(0))
        }
    }

    /**
     * Uploads one attachment and decodes the response text with the shared format instance instead
     * of res.body(). A body that fails to decode is caught by the generic Exception branch and
     * becomes an unknown error.
     */
    override suspend fun uploadAttach(attachment: IAttachment): NetworkResult<UploadAttachDto> {
        return try {
            val res = apiService.uploadAttach(attachment)
            NetworkResult.Success(format.decodeFromString<UploadAttachDto>(res.bodyAsText()))
        } catch (cause: RedirectResponseException) {
            val err = format.decodeFromString<ApiError>(cause.response.readRawBytes().decodeToString())
            NetworkResult.Error(
                exception = NetworkException(
                    message = err.statusMessage ?: cause.message,
                    status = err.statusCode ?: cause.response.status.value
                )
            )
        } catch (cause: ClientRequestException) {
            val err = runCatching { format.decodeFromString<ApiError>(cause.response.bodyAsText()) }.getOrNull()
            NetworkResult.Error(
                exception = NetworkException(
                    message = err?.statusMessage ?: cause.message,
                    status = err?.statusCode ?: cause.response.status.value
                )
            )
        } catch (cause: ServerResponseException) {
            val err = if (cause.response.status.value == 502) {
                ApiInternalError(502, "Server is unavailable")
            } else {
                runCatching {
                    format.decodeFromString<ApiInternalError>(
                        cause.response.readRawBytes().decodeToString()
                    )
                }.getOrElse { ApiInternalError(cause.response.status.value, cause.message) }
            }
            NetworkResult.Error(
                exception = NetworkException(
                    message = err.statusMessage ?: cause.message,
                    status = err.statusCode ?: cause.response.status.value
                )
            )
        } catch (cause: NoTransformationFoundException) {
            NetworkResult.Error(exception = NetworkException.noTransformationFound(0))
        } catch (cause: Exception) {
            Napier.e(
                message = cause.message ?: "",
                throwable = cause,
                tag = "PririNor: Network Error"
            )
            NetworkResult.Error(exception = NetworkException.unknownError(0))
        }
    }

    /**
     * Follows the same pattern as updateMessage, but for attachments. block edits the live copy
     * within the write and is skipped when the attachment has been deleted.
     */
    override suspend fun updateAttachment(
        attachmentDb: AttachmentDb,
        block: (AttachmentDb) -> Unit
    ) {
        database.write {
            findLatest(attachmentDb)?.let {
                block.invoke(it)
            }
        }
    }

    /**
     * Deletes every stored message through the companion helper.
     */
    override suspend fun flushMessages() {
        flushMessage(database)
    }

    /**
     * Closes the Realm instance shared by all the database methods here. Any database call made
     * after this runs against a closed Realm.
     */
    override fun close() {
        database.close()
    }

    /**
     * Sets read to ReadStatus.READ on every stored message of the given type, whatever its current
     * status, in one blocking transaction.
     */
    override suspend fun markAsRead(type: MessageType) {
        Napier.i(
            message = "Mark incoming messages as read",
            tag = "PririNor"
        )

        database.writeBlocking {
            // The query runs on the outer Realm and returns frozen objects, so each one is
            // resolved with findLatest before its read field can be set. Rows deleted in between
            // are skipped.
            database.query<MessageDb>(
                "type == $0",
                type.type
            ).find().forEach {
                findLatest(it)?.apply {
                    read = ReadStatus.READ.status
                }
            }
        }
    }

    /**
     * Uses Realm's TEXT operator, which matches words against the full-text index of the text
     * field. An empty query returns an empty list without touching the database.
     */
    override fun fullTextSearch(query: String): List<MessageDb> {
        Napier.i(
            message = "Full-Text search messages by text: $query",
            tag = "PririNor"
        )

        if (query.isEmpty())
            return listOf()

        return database.query<MessageDb>(
            "text TEXT $0",
            query
        ).find()
    }

    /**
     * Builds the predicate from the operator that getQueryOperator returns for the options, placed
     * between the text field and the placeholder. The search text stays a bound argument ($0) and
     * is never spliced into the predicate string. An empty query returns an empty list before any
     * query is built.
     */
    override fun searchByQuery(
        query: String,
        options: SearchOptions
    ): List<MessageDb> {
        Napier.i(
            message = "Search messages by query: $query",
            tag = "PririNor"
        )

        if (query.isEmpty())
            return listOf()

        val searchOptions = options ?: SearchOptions()
        val queryType = "${getQueryOperator(searchOptions)} $0"

        val queryString = "text $queryType"

        return database.query<MessageDb>(queryString, query).find()
    }

    /**
     * flushMessage sits in the companion so it can clear messages when given only a Realm, without
     * a repository instance.
     */
    companion object {
        suspend fun flushMessage(database: Realm) {
            database.writeBlocking {
                // TRUEPREDICATE matches every MessageDb row, so all messages are deleted in one
                // transaction.
                val deleteQuery = query<MessageDb>("TRUEPREDICATE")
                delete(deleteQuery.find())
            }
        }
    }
}
