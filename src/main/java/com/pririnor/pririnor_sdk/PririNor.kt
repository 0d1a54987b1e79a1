/*
 * Implements the chat SDK over a preference store holding the client key, a socket service, and
 * message and client repositories. Construction launches six listener coroutines, each given this
 * instance, on a scope that close() cancels. Network methods pass through runWithClientKey, which
 * needs a saved key, and handleApiCall, which needs a connected socket unless told otherwise and
 * publishes failures to error. start must therefore run first, as it saves the key and opens the
 * socket. Outgoing messages are stored as SENDING, then set to SENT or NOT_DELIVERED.
 */
package com.pririnor.pririnor_sdk

import android.content.Context
import com.pririnor.pririnor_sdk.datasource.cache.multiplatform_settings.PreferenceManager
import com.pririnor.pririnor_sdk.datasource.cache.multiplatform_settings.PreferenceManagerImpl
import com.pririnor.pririnor_sdk.datasource.database.models.AttachmentDb
import com.pririnor.pririnor_sdk.datasource.database.models.MessageDb
import com.pririnor.pririnor_sdk.datasource.network.HttpClient
import com.pririnor.pririnor_sdk.datasource.network.WebSocket
import com.pririnor.pririnor_sdk.datasource.network.events.ChangeOperator
import com.pririnor.pririnor_sdk.datasource.network.events.ChangeOperatorTyping
import com.pririnor.pririnor_sdk.datasource.network.events.MessageEvent
import com.pririnor.pririnor_sdk.datasource.services.ApiService
import com.pririnor.pririnor_sdk.datasource.services.ApiServiceImpl
import com.pririnor.pririnor_sdk.datasource.services.ConnectionState
import com.pririnor.pririnor_sdk.datasource.services.SocketAdapterImpl
import com.pririnor.pririnor_sdk.datasource.utils.MultiplatformSettingsWrapper
import com.pririnor.pririnor_sdk.datasource.utils.NetworkResult
import com.pririnor.pririnor_sdk.datasource.utils.database
import com.pririnor.pririnor_sdk.domain.entities.CustomField
import com.pririnor.pririnor_sdk.domain.entities.DeliveryStatus
import com.pririnor.pririnor_sdk.domain.entities.Message
import com.pririnor.pririnor_sdk.domain.entities.MessageType
import com.pririnor.pririnor_sdk.domain.entities.Operator
import com.pririnor.pririnor_sdk.domain.entities.ReadStatus
import com.pririnor.pririnor_sdk.domain.mappers.toDomain
import com.pririnor.pririnor_sdk.exceptions.ClientIsNotAuthorizedException
import com.pririnor.pririnor_sdk.exceptions.MissedConnectionException
import com.pririnor.pririnor_sdk.exceptions.UnknownFieldSetException
import com.pririnor.pririnor_sdk.repositories.ClientRepository
import com.pririnor.pririnor_sdk.repositories.ClientRepositoryImpl
import com.pririnor.pririnor_sdk.repositories.MessageRepository
import com.pririnor.pririnor_sdk.repositories.MessageRepositoryImpl
import com.pririnor.pririnor_sdk.services.SocketService
import com.pririnor.pririnor_sdk.services.SocketServiceImpl
import com.pririnor.pririnor_sdk.utils.SearchOptions
import io.github.aakira.napier.DebugAntilog
import io.github.aakira.napier.Napier
import io.realm.kotlin.ext.realmListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * Основной класс SDK PririNor для управления чатом
 *
 * Предоставляет функциональность для отправки сообщений, управления соединением
 * и отслеживания состояния чата.
 */
public class PririNor(
    private val preferenceManager: PreferenceManager,
    internal val socketService: SocketService,
    internal val messageRepository: MessageRepository,
    internal val clientRepository: ClientRepository,
    internal val settings: Settings
) : IPririNor {
    /**
     * Kept empty; the create and flushAll extensions below are declared on PririNor.Companion and
     * need it to exist.
     */
    public companion object {}

    /**
     * Owns the listener coroutines from init; close() cancels it and nothing relaunches them.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default)

    // StateFlow для наблюдения за состоянием SDK
    internal val _messages = MutableStateFlow<List<Message>>(emptyList())
    public override val messages: StateFlow<List<Message>> = _messages.asStateFlow()

    public override val connectionStatus: StateFlow<ConnectionState> = socketService.connectionStatus

    /**
     * Null until the first operator change event; typing events are ignored while it stays null.
     */
    internal val _operator = MutableStateFlow<Operator?>(null)
    public override val operator: StateFlow<Operator?> = _operator.asStateFlow()

    internal val _error = MutableStateFlow<Throwable?>(null)
    public override val error: StateFlow<Throwable?> = _error.asStateFlow()

    /**
     * Written only by start, from the server's custom field list; a response without that list
     * leaves the previous value.
     */
    private val _customFields = MutableStateFlow<List<CustomField>>(emptyList())
    public override val customFields: StateFlow<List<CustomField>> = _customFields.asStateFlow()

    init {
        Napier.i("Initializing PririNor", tag = "PririNor")

        // Подписки на сообщения из базы и события сокета
        coroutineScope.launch {
            launch { MessagesObserver(this@PririNor)() }
            launch { NewMessageListener(this@PririNor)() }
            launch { MessageReadListener(this@PririNor)() }
            launch { ChangeOperatorListener(this@PririNor)() }
            launch { OperatorTypingListener(this@PririNor)() }
            launch { SocketErrorObserver(this@PririNor)() }
        }
    }

    /**
     * Returns the persisted client key, read from preferences on every access; null before any key
     * is saved.
     */
    override val clientPhone: String?
        get() = preferenceManager.getClientKey()

    override suspend fun start(): String? {
        return start(null)
    }

    /**
     * Sends clientId, or the saved key when null, with checkConnect false because the socket opens
     * only after this call succeeds; success publishes custom fields, saves the returned key and
     * connects.
     */
    override suspend fun start(clientId: String?): String? {
        Napier.i("Connecting...", tag = "PririNor")

        handleApiCall(
            apiCall = { messageRepository.start(clientId ?: preferenceManager.getClientKey()) },
            checkConnect = false,
            onSuccess = {
                val clientKey = it.clientKey
                // Обработка пользовательских полей
                it.customFields?.let { fields ->
                    _customFields.emit(fields.map { field -> field.toDomain() })
                }
                // Сохранение ключа клиента и подключение
                preferenceManager.setClientKey(clientKey)
                socketService.connect(clientKey)
            })

        // Read back from preferences, so after a failed call this returns the previously saved key
        // or null.
        return preferenceManager.getClientKey()
    }

    override suspend fun stop() {
        Napier.i("Disconnecting...", tag = "PririNor")
        socketService.disconnect()
    }

    override suspend fun fetchMessages() {
        fetchMessagesWithDate()
    }

    override suspend fun fetchMessages(loadMore: Boolean?, clear: Boolean?) {
        // With loadMore the last listed message's date becomes the first bound; an empty list
        // gives null, so no bound is passed.
        val lastMessageDate = if (loadMore == true) {
            messages.value.lastOrNull()
        } else {
            null
        }
        // The date was captured above, so loadMore with clear still uses the last date from before
        // the flush.
        if (clear == true) {
            messageRepository.flushMessages()
        }
        fetchMessagesWithDate(first = lastMessageDate?.date)
    }

    override suspend fun fetchNewMessages() {
        // Uses the first listed message's date as the last bound, the opposite end and parameter
        // from loadMore.
        val lastNewMessageDate = messages.value.firstOrNull()
        fetchMessagesWithDate(lastNewMessageDate?.date)
    }

    /**
     * Needs a saved key and a connected socket, otherwise the cause goes to error; the response
     * goes to handleMessagesDto.
     */
    private suspend fun fetchMessagesWithDate(last: Instant? = null, first: Instant? = null) {
        runWithClientKey { clientKey ->
            handleApiCall(
                apiCall = { messageRepository.fetchMessages(clientKey, last, first) },
                onSuccess = {
                    handleMessagesDto(it)
                }
            )
        }
    }

    /**
     * Stored as SENDING before any network step, so it exists locally even if sending fails; any
     * exception from inboxMessage sets NOT_DELIVERED, which resendMessage accepts.
     */
    override suspend fun sendMessage(msg: String) {
        val messageDb = createMessage(msg)

        try {
            inboxMessage(messageDb)
        } catch (e: Exception) {
            messageRepository.updateMessage(messageDb) {
                it.status = DeliveryStatus.NOT_DELIVERED.status
            }
        }
    }

    /**
     * The attachment is uploaded before the message is sent; if the upload fails, the message is
     * marked NOT_DELIVERED and the text is not sent.
     */
    override suspend fun sendMessage(msg: String, attachedFile: AttachedFile) {
        val messageDb = createMessage(msg, attachedFile)
        try {
            var updatedMessage = messageDb
            // Matching by link works because createMessage has just set link to filePath; with no
            // match the upload and clearFile are skipped.
            messageDb.attachments
                // Находим вложение по пути к файлу
                .find { it.link == attachedFile.filePath }
                // Загружаем на сервер и очищаем файл
                ?.let {
                    uploadAttach(attachedFile, it)
                    attachedFile.clearFile()
                }
            // Получаем обновленное сообщение из базы
            messageRepository.getMessage(messageDb.id.toString(), messageDb.realId)?.let {
                updatedMessage = it
            }
            inboxMessage(updatedMessage)
        } catch (e: Exception) {
            messageRepository.updateMessage(messageDb) {
                it.status = DeliveryStatus.NOT_DELIVERED.status
            }
        }
    }

    override suspend fun resendMessage(message: Message) {
        // The caller's copy and the stored record must both be NOT_DELIVERED, so a stale Message
        // or one already set to SENDING by an earlier resend is ignored.
        if (message.status != DeliveryStatus.NOT_DELIVERED) return

        val messageDb = messageRepository.getMessage(message.id, message.realId) ?: return
        if (messageDb.status != DeliveryStatus.NOT_DELIVERED.status) return

        try {
            var shouldRequeryDatabase = false
            // Находим и повторно загружаем неотправленные вложения
            messageDb.attachments
                .filter { it.status == DeliveryStatus.NOT_DELIVERED.status }
                .forEach {
                    shouldRequeryDatabase = true
                    uploadAttach(AttachedFile.fromDb(it), it)
                }
            // Обновляем статус на "отправляется"
            messageRepository.updateMessage(messageDb) {
                it.status = DeliveryStatus.SENDING.status
            }
            // Получаем актуальное сообщение (могло измениться после загрузки вложений)
            val updatedMessage = if (shouldRequeryDatabase) {
                messageRepository.getMessage(message.id, message.realId) ?: messageDb
            } else {
                messageDb
            }
            inboxMessage(updatedMessage)
        } catch (e: Exception) {
            messageRepository.updateMessage(messageDb) {
                it.status = DeliveryStatus.NOT_DELIVERED.status
            }
        }
    }

    /**
     * Reports reading to the server, then marks OUT-type messages read locally; local state
     * changes only after a successful response.
     */
    override suspend fun read() {
        runWithClientKey { clientKey ->
            handleApiCall(apiCall = { messageRepository.read(clientKey) }, onSuccess = {
                messageRepository.markAsRead(MessageType.OUT)
            })
        }
    }

    /**
     * Acknowledges only the most recent stored message, by its realId; with no stored messages it
     * returns silently without emitting an error.
     */
    override suspend fun delivery() {
        val lastMessageDb = messageRepository.getLastMessage() ?: return
        delivery(lastMessageDb.realId.toString())
    }

    override suspend fun delivery(id: String) {
        Napier.i("delivery: $id", tag = "PririNor")
        runWithClientKey { clientKey ->
            handleApiCall(apiCall = { messageRepository.delivery(clientKey, id) }, onSuccess = {
                Napier.i("delivered: $id", tag = "PririNor")
            })
        }
    }

    /**
     * Disconnects, clears preferences where the client key is kept, and deletes stored messages;
     * unlike close(), the listeners stay alive, so start can run again.
     */
    override suspend fun flushAll() {
        stop()
        preferenceManager.clearPreferences()
        messageRepository.flushMessages()
    }

    /**
     * Field ids are checked against customFields from start; any unknown id aborts with
     * UnknownFieldSetException listing them. Keys become strings and non-empty name and phone are
     * added: {3 to "x"}, name "A", phone "" gives {"3": "x", "name": "A"}.
     */
    override suspend fun sendClientParams(
        name: String, phone: String, fieldSet: Map<Int, String>
    ) {
        // Проверка корректности полей
        val badFieldSet = validateFieldSet(fieldSet)

        if (badFieldSet.isNotEmpty()) {
            _error.emit(UnknownFieldSetException(badFieldSet))
            return
        }

        // Формирование карты параметров клиента
        val clientParams = fieldSet.mapKeys { it.key.toString() }.toMutableMap().apply {
            if (name.isNotEmpty()) set("name", name)
            if (phone.isNotEmpty()) set("phone", phone)
        }

        Napier.i("Send client params: $clientParams", tag = "PririNor")

        runWithClientKey { clientKey ->
            handleApiCall(apiCall = { clientRepository.sendClientParams(clientKey, clientParams) })
        }
    }

    /**
     * Closes socket and repository, cancels the listener scope and removes Napier's loggers; no
     * method here relaunches the listeners afterwards.
     */
    override fun close() {
        Napier.i("Close PririNor", tag = "PririNor")
        socketService.close()
        messageRepository.close()
        coroutineScope.cancel()
        Napier.takeLogarithm()
    }

    public override fun fullTextSearch(query: String): List<Message> {
        return messageRepository.fullTextSearch(query).map { it.toDomain(settings) }
    }

    public override fun searchByQuery(
        query: String, options: SearchOptions
    ): List<Message> {
        return messageRepository.searchByQuery(query, options).map { it.toDomain(settings) }
    }

    /**
     * Валидация пользовательских полей
     *
     * @param fieldSet карта полей для проверки
     * @return список ключей неизвестных полей
     */
    private fun validateFieldSet(fieldSet: Map<Int, String>): List<Int> {
        // Returns every key lacking a matching custom field id; with customFields still empty, as
        // before start succeeds, every key is rejected.
        return fieldSet.keys.filter { key ->
            customFields.value.none { it.id == key }
        }
    }

    /**
     * Success marks the attachment SENT and replaces its link with the server contentPath;
     * failure, including a disconnected socket, marks it NOT_DELIVERED and rethrows, so callers
     * mark the whole message undelivered.
     */
    private suspend fun uploadAttach(attachedFile: AttachedFile, attachmentDb: AttachmentDb) {
        handleApiCall(apiCall = {
            messageRepository.uploadAttach(attachedFile)
        }, onError = {
            messageRepository.updateAttachment(attachmentDb) {
                it.status = DeliveryStatus.NOT_DELIVERED.status
            }
            throw it
        }, onSuccess = { dto ->
            messageRepository.updateAttachment(attachmentDb) {
                it.status = DeliveryStatus.SENT.status
                it.link = dto.contentPath
            }
        })
    }

    private suspend fun createMessage(
        msg: String, attachment: IAttachment? = null
    ): MessageDb {
        // Builds the outgoing record typed IN, SENDING and UNREAD; callers then work with the
        // object returned by addMessage rather than this one.
        val messageDb = MessageDb().apply {
            text = msg
            read = ReadStatus.UNREAD.status
            status = DeliveryStatus.SENDING.status
            type = MessageType.IN.type
            // Milliseconds divided by 1000 and narrowed to Int: 1 700 000 000 123 ms becomes 1 700
            // 000 000 s; values above Int.MAX_VALUE (2 147 483 647) would wrap.
            date = (Clock.System.now().toEpochMilliseconds() / 1000).toInt()
            attachment?.let {
                attachments = realmListOf(AttachmentDb().apply {
                    link = it.filePath
                    contentType = it.mimeType
                    originalFileName = it.originalName
                    fileSize = it.fileSize
                    status = DeliveryStatus.SENDING.status
                })
            }
        }

        return messageRepository.addMessage(messageDb)
    }

    /**
     * Needs a saved key and a connected socket; on success the stored message becomes SENT,
     * otherwise the cause is both emitted to error and thrown.
     */
    private suspend fun inboxMessage(messageDb: MessageDb) {
        // Ошибки пробрасываются, чтобы вызывающий код пометил сообщение как недоставленное
        runWithClientKey(onError = { throw it }) { clientKey ->
            handleApiCall(
                apiCall = { messageRepository.inboxMessage(clientKey, messageDb) },
                onError = { throw it },
                onSuccess = {
                    messageRepository.updateMessage(messageDb) { message ->
                        message.status = DeliveryStatus.SENT.status
                    }
                }
            )
        }
    }

    internal suspend fun handleNewMessage(message: MessageEvent) {
        try {
            messageRepository.createOrUpdateMessage(message)
        } catch (e: Exception) {
            _error.emit(e)
        }
    }

    internal suspend fun handleMessageRead() {
        try {
            messageRepository.markAsRead(MessageType.IN)
        } catch (e: Exception) {
            _error.emit(e)
        }
    }

    internal fun handleChangeOperator(changeOperator: ChangeOperator) {
        _operator.value = changeOperator.toDomain(settings)
    }

    internal fun handleOperatorTypingEvent(operatorTyping: ChangeOperatorTyping) {
        // Ignored while no operator is known; otherwise a copy with the new typing status is set,
        // which emits only if it differs from the current value.
        _operator.value?.let {
            _operator.value = it.copy(
                typing = operatorTyping.status
            )
        }
    }

    /**
     * With checkConnect true, the default, calls are refused with MissedConnectionException unless
     * the socket is CONNECTED. Error results and exceptions, including ones thrown in onSuccess,
     * go to error and then onError; an exception thrown by onError in the catch block escapes,
     * which is how callers rethrow.
     */
    private suspend fun <T> handleApiCall(
        apiCall: suspend () -> NetworkResult<T>,
        checkConnect: Boolean? = true,
        onError: (suspend (Exception) -> Unit)? = null,
        onSuccess: (suspend (T) -> Unit)? = null
    ) {
        try {
            if (checkConnect == true && connectionStatus.value != ConnectionState.CONNECTED) {
                throw MissedConnectionException()
            }

            when (val result = apiCall.invoke()) {
                is NetworkResult.Error<*> -> {
                    _error.emit(result.error)
                    onError?.invoke(result.error!!)
                }

                is NetworkResult.Success<*> -> {
                    // The cast is unchecked due to type erasure; null data means onSuccess is not
                    // called and nothing is reported.
                    @Suppress("UNCHECKED_CAST") val data = (result as? NetworkResult.Success<T>)?.data
                    data?.let { onSuccess?.invoke(it) }
                }
            }
        } catch (e: Exception) {
            _error.emit(e)
            onError?.invoke(e)
        }
    }

    /**
     * With no saved key it emits ClientIsNotAuthorizedException, runs onError if given (which may
     * rethrow, as inboxMessage's does) and skips action.
     */
    private suspend fun runWithClientKey(
        onError: (suspend (Exception) -> Unit)? = null, action: suspend (String) -> Unit
    ) {
        val clientKey = preferenceManager.getClientKey()
        if (clientKey == null) {
            val exception = ClientIsNotAuthorizedException()
            _error.emit(exception)
            onError?.invoke(exception)
            return
        }

        action(clientKey)
    }
}

/**
 * One HttpClient and ApiService are shared by both repositories; the debug logger is installed
 * before PririNor is constructed, so its init log line prints when withLog is true.
 */
fun PririNor.Companion.create(settings: Settings, context: Context): IPririNor {
    val httpClient = HttpClient(settings)
    val apiService: ApiService = ApiServiceImpl(httpClient, settings)

    if (settings.withLog == true) {
        Napier.base(DebugAntilog())
    }

    return PririNor(
        preferenceManager = PreferenceManagerImpl(
            MultiplatformSettingsWrapper(context).createSettings()
        ),
        socketService = SocketServiceImpl(
            socketAdapter = SocketAdapterImpl(
                ws = WebSocket(settings = settings)
            ),
            settings = settings,
        ),
        messageRepository = MessageRepositoryImpl(
            settings = settings,
            database = database(settings),
            apiService = apiService,
        ),
        clientRepository = ClientRepositoryImpl(
            settings = settings,
            apiService = apiService,
        ),
        settings = settings
    )
}

/**
 * Clears preferences and stored messages without a PririNor instance, opening its own database via
 * database() with no arguments and closing it afterwards.
 */
suspend fun PririNor.Companion.flushAll(context: Context) {
    val preferenceManager = PreferenceManagerImpl(
        settings = MultiplatformSettingsWrapper(context).createSettings()
    )
    val realm = database()
    preferenceManager.clearPreferences()
    MessageRepositoryImpl.flushMessage(realm)
    realm.close()
}
