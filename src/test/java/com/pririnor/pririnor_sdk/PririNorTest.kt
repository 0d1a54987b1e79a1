/*
 * Exercises the chat SDK end to end under Robolectric against an in-process ChatServer, checking
 * each effect on both sides: the SDK's state flows (messages, operator, connectionStatus, error)
 * and what the server recorded for the client key. Every SDK comes from create, which registers it
 * so tearDown can close it before the server stops. connect starts the SDK and polls until the SDK
 * and the server both see an open socket, so tests can send right after it. SDK updates land
 * asynchronously, so checks on its flows go through waitFor, while server records are read
 * directly once a runBlocking call has returned.
 */
package com.pririnor.pririnor_sdk

import android.app.Application
import com.pririnor.pririnor_sdk.datasource.services.ConnectionState
import com.pririnor.pririnor_sdk.domain.entities.DeliveryStatus
import com.pririnor.pririnor_sdk.domain.entities.Message
import com.pririnor.pririnor_sdk.domain.entities.MessageType
import com.pririnor.pririnor_sdk.domain.entities.ReadStatus
import com.pririnor.pririnor_sdk.exceptions.NetworkException
import com.pririnor.pririnor_sdk.exceptions.UnknownFieldSetException
import com.pririnor.pririnor_sdk.utils.SearchOptions
import io.ktor.http.HttpStatusCode
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.chat.ChatServer

/** The chat SDK as the app creates it, against the chat server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PririNorTest {

    /**
     * JUnit makes a new instance of the test class for each test method, so each test starts its
     * own server with empty records. The server knows only custom field 1, which the field-refusal
     * test relies on, and its pages of two messages set the page sizes seen in the history test.
     */
    private val server = ChatServer("widget-token", listOf(ChatServer.CustomField(1, "Город")), pageSize = 2).start()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Each SDK built by create, so tearDown can close them all; the persistence test empties the
     * list itself after closing its instances.
     */
    private val instances = mutableListOf<IPririNor>()

    /**
     * In-memory storage by default keeps tests from seeing each other's data; only the persistence
     * test passes false. The few, short reconnect attempts let the lost-server test see them run
     * out before waitFor gives up.
     */
    private fun create(inMemory: Boolean = true): IPririNor {
        val settings = Settings("widget-token", server.baseUrl, server.wsUrl, server.baseUrl).apply {
            this.inMemory = inMemory
            reconnectTimeout = 200
            attemptsToReconnect = 3
        }
        return PririNor.create(settings, context).also { instances += it }
    }

    @After
    fun tearDown() {
        // Closing the SDKs first means none is still connected when the server goes away, which
        // would otherwise start their reconnect attempts, as the lost-server test shows.
        instances.forEach { it.close() }
        server.stop()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        // Polls every 20 ms for up to 10 s; the condition is tested before the deadline, so one
        // that already holds returns at once, and a timeout throws IllegalStateException naming
        // what was awaited.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /**
     * start returns the client key, or null on failure, in which case the SDK's error value
     * becomes the AssertionError's cause. The wait then needs both sides: the SDK reporting
     * CONNECTED and the server's record for that key marked connected.
     */
    private fun IPririNor.connect(): String = (runBlocking { start() } ?: throw AssertionError("start failed", error.value)).also { key ->
        waitFor("the socket") { connectionStatus.value == ConnectionState.CONNECTED && server.client(key)!!.connected }
    }

    /**
     * First message whose text matches exactly, or null while none has arrived; each test uses
     * distinct texts, so the first match is the intended one.
     */
    private fun IPririNor.message(text: String): Message? = messages.value.firstOrNull { it.text == text }

    @Test
    fun startGetsAClientKeyAndReconnectsWithIt() {
        val sdk = create()
        val key = sdk.connect()
        assertEquals(key, sdk.clientPhone)

        runBlocking { sdk.stop() }
        waitFor("the socket to close") { sdk.connectionStatus.value == ConnectionState.CLOSED && !server.client(key)!!.connected }
        assertEquals("the stored key is sent again", key, sdk.connect())
    }

    @Test
    fun clientParamsAreSentAndUnknownFieldsRefused() {
        val sdk = create()
        val key = sdk.connect()
        runBlocking { sdk.sendClientParams("Иван", "+79990001122", mapOf(1 to "Москва")) }
        assertEquals(mapOf("name" to "Иван", "phone" to "+79990001122", "1" to "Москва"), server.client(key)!!.params.toMap())

        runBlocking { sdk.sendClientParams("Пётр", fieldSet = mapOf(7 to "?")) }
        assertEquals(listOf(7), (sdk.error.value as UnknownFieldSetException).unknownFields)
        assertEquals("Иван", server.client(key)!!.params["name"])
    }

    @Test
    fun sentTextIsStoredByTheServerAndDeliveredOnFetch() {
        val sdk = create()
        val key = sdk.connect()
        runBlocking { sdk.sendMessage("Привет") }
        val stored = server.client(key)!!.messages.single()
        assertEquals("Привет", stored.text)
        waitFor("the sent message") { sdk.message("Привет")?.status == DeliveryStatus.SENT }
        assertEquals(stored.remoteId, sdk.message("Привет")!!.id)

        runBlocking { sdk.fetchMessages() }
        waitFor("the delivered mark") { sdk.message("Привет")?.status == DeliveryStatus.DELIVERED }
        assertEquals(stored.id, sdk.message("Привет")!!.realId)
        assertEquals(1, sdk.messages.value.size)
    }

    @Test
    fun operatorMessageOperatorAndTypingArriveOverTheSocket() {
        val sdk = create()
        val key = sdk.connect()
        server.changeOperator(key, "Анна", "/avatars/anna.png")
        waitFor("the operator") { sdk.operator.value?.name == "Анна" }
        assertEquals("${server.baseUrl}/avatars/anna.png", sdk.operator.value!!.avatar)
        server.operatorTyping(key, true)
        waitFor("typing") { sdk.operator.value?.typing == true }

        val button = buildJsonObject {
            put("type", "text")
            put("text", "Баланс\u200B")
        }
        server.postOperatorMessage(key, "Чем помочь?", listOf(button))
        waitFor("the operator message") { sdk.message("Чем помочь?") != null }
        val message = sdk.message("Чем помочь?")!!
        assertEquals(MessageType.OUT, message.type)
        assertEquals(ReadStatus.UNREAD, message.read)
        assertEquals(listOf("Баланс"), message.buttons!!.map { it.text })
    }

    @Test
    fun readAndDeliveryMarksGoBothWays() {
        val sdk = create()
        val key = sdk.connect()
        runBlocking { sdk.sendMessage("Вопрос") }
        val answer = server.postOperatorMessage(key, "Ответ")
        waitFor("the answer") { sdk.message("Ответ") != null }

        runBlocking { sdk.read() }
        assertTrue(answer.read)
        waitFor("the answer read") { sdk.message("Ответ")!!.read == ReadStatus.READ }

        runBlocking { sdk.delivery() }
        assertEquals(listOf(answer.id), server.client(key)!!.deliveries)

        server.readByOperator(key)
        waitFor("the question read") { sdk.message("Вопрос")!!.read == ReadStatus.READ }
    }

    @Test
    fun attachmentIsUploadedThenSent() {
        val sdk = create()
        val key = sdk.connect()
        val bytes = byteArrayOf(-119, 80, 78, 71, 0, 13, 10, 26, -1)
        val file = File.createTempFile("photo", ".png").apply { writeBytes(bytes) }
        runBlocking { sdk.sendMessage("Фото", AttachedFile(file, "my photo.png", "image/png", bytes.size)) }

        val attachment = server.client(key)!!.messages.single().attachments.single()
        val link = attachment["link"]!!.jsonPrimitive.content
        assertArrayEquals(bytes, server.uploads[link]!!.bytes)
        assertTrue(link.endsWith("/my_photo.png"))
        assertTrue("the local copy is removed once uploaded", !file.exists())
        waitFor("the sent message") { sdk.message("Фото")?.status == DeliveryStatus.SENT }
        val sent = sdk.message("Фото")!!.attachments!!.single()
        assertEquals(DeliveryStatus.SENT, sent.status)
        assertEquals(server.baseUrl + link, sent.link)
    }

    @Test
    fun messageThatFailedOnTheServerIsResent() {
        val sdk = create()
        val key = sdk.connect()
        server.failNext("/inbox", HttpStatusCode.InternalServerError)
        runBlocking { sdk.sendMessage("Повтор") }
        waitFor("the failed mark") { sdk.message("Повтор")?.status == DeliveryStatus.NOT_DELIVERED }
        assertEquals(500, (sdk.error.value as NetworkException).errorCode)
        assertTrue(server.client(key)!!.messages.isEmpty())

        runBlocking { sdk.resendMessage(sdk.message("Повтор")!!) }
        assertEquals("Повтор", server.client(key)!!.messages.single().text)
        waitFor("the sent mark") { sdk.message("Повтор")?.status == DeliveryStatus.SENT }
    }

    @Test
    fun aGatewayPageInPlaceOfTheErrorJsonStillGivesTheHttpStatus() {
        val sdk = create()
        sdk.connect()
        server.failNext("/inbox", HttpStatusCode.ServiceUnavailable, page = "<html><body>503 Service Unavailable</body></html>")
        runBlocking { sdk.sendMessage("Шлюз") }
        waitFor("the failed mark") { sdk.message("Шлюз")?.status == DeliveryStatus.NOT_DELIVERED }
        assertEquals(503, (sdk.error.value as NetworkException).errorCode)
    }

    @Test
    fun historyIsFetchedByPagesAndCleared() {
        val sdk = create()
        val key = sdk.connect()
        val texts = (1..5).map { "Сообщение $it" }
        texts.forEach { server.postOperatorMessage(key, it) }
        waitFor("the pushed messages") { sdk.messages.value.size == 5 }

        runBlocking { sdk.fetchMessages(loadMore = false, clear = true) }
        waitFor("the newest page") { sdk.messages.value.map { it.text } == texts.takeLast(2).reversed() }
        runBlocking { sdk.fetchMessages(loadMore = true, clear = false) }
        waitFor("the older page") { sdk.messages.value.map { it.text } == texts.takeLast(4).reversed() }

        // Messages that came while the client was away are fetched as new ones.
        runBlocking { sdk.stop() }
        waitFor("the socket to close") { sdk.connectionStatus.value == ConnectionState.CLOSED && !server.client(key)!!.connected }
        server.postOperatorMessage(key, "Новое 1")
        server.postOperatorMessage(key, "Новое 2")
        sdk.connect()
        runBlocking { sdk.fetchNewMessages() }
        waitFor("the new page") { sdk.messages.value.map { it.text } == listOf("Новое 2", "Новое 1") + texts.takeLast(4).reversed() }
    }

    @Test
    fun storedMessagesAreSearched() {
        val sdk = create()
        val key = sdk.connect()
        listOf("Tariff change is ready", "Your balance is low", "Баланс пополнен").forEach { server.postOperatorMessage(key, it) }
        waitFor("the messages") { sdk.messages.value.size == 3 }

        assertEquals(listOf("Your balance is low"), sdk.searchByQuery("BALANCE").map { it.text })
        assertEquals(emptyList<String>(), sdk.searchByQuery("BALANCE", SearchOptions(ignoreCase = false)).map { it.text })
        assertEquals(listOf("Баланс пополнен"), sdk.searchByQuery("Баланс").map { it.text })
        assertEquals(listOf("Your balance is low"), sdk.searchByQuery("Your", SearchOptions(SearchOptions.Match.BEGINS_WITH)).map { it.text })
        assertEquals(listOf("Tariff change is ready"), sdk.fullTextSearch("tariff").map { it.text })
        assertTrue(sdk.fullTextSearch("").isEmpty())
    }

    @Test
    fun stopAndFlushAllForgetTheClient() {
        val sdk = create()
        val key = sdk.connect()
        runBlocking { sdk.sendMessage("До свидания") }
        runBlocking { sdk.flushAll() }
        waitFor("the socket to close") { sdk.connectionStatus.value == ConnectionState.CLOSED && !server.client(key)!!.connected }
        assertNull(sdk.clientPhone)
        waitFor("the messages to clear") { sdk.messages.value.isEmpty() }
        assertTrue("a new client is started", sdk.connect() != key)
    }

    @Test
    fun flushAllWithoutAnInstanceClearsTheStore() {
        val sdk = create(inMemory = false)
        sdk.connect()
        runBlocking { sdk.sendMessage("Сохранено") }
        sdk.close()
        assertEquals(1, create(inMemory = false).searchByQuery("Сохранено").size)
        // Closes every instance and empties the list, so tearDown does not close these again.
        instances.onEach { it.close() }.clear()

        runBlocking { PririNor.flushAll(context) }
        val reopened = create(inMemory = false)
        assertNull(reopened.clientPhone)
        assertTrue(reopened.searchByQuery("Сохранено").isEmpty())
    }

    @Test
    fun droppedSocketIsReportedAndReconnected() {
        val sdk = create()
        val key = sdk.connect()
        server.dropConnections(key)
        waitFor("the reconnect") { server.client(key)!!.connections == 2 && sdk.connectionStatus.value == ConnectionState.CONNECTED }
        server.postOperatorMessage(key, "Снова на связи")
        waitFor("a message on the new socket") { sdk.message("Снова на связи") != null }
    }

    @Test
    fun lostServerEndsReconnectingWithAnError() {
        val sdk = create()
        sdk.connect()
        server.stop()
        waitFor("the attempts to end") { (sdk.error.value as? NetworkException)?.message == "Can't reconnect to the server" }
        assertEquals(ConnectionState.CLOSED, sdk.connectionStatus.value)
    }
}
