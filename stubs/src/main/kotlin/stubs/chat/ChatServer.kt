/*
 * Stand-in for the support chat's server, which can't be had here. Written for this project from
 * the chat SDK's own requests, DTOs and socket events (com.pririnor.pririnor_sdk.datasource), not
 * from any maker's server. It keeps clients, messages, read and delivery marks and uploaded files
 * in memory and answers from that state; the operator's side is driven by the methods below (a test
 * in-process) or by the /operator routes (a run on its own, see main).
 */
package stubs.chat

import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.request.contentType
import io.ktor.server.request.receive
import io.ktor.server.request.receiveText
import io.ktor.server.response.respondBytes
import io.ktor.server.response.respondText
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.routing
import io.ktor.server.websocket.DefaultWebSocketServerSession
import io.ktor.server.websocket.WebSockets
import io.ktor.server.websocket.webSocket
import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readText
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** Message types and marks as the SDK stores them. */
const val TYPE_CLIENT = 1
const val TYPE_OPERATOR = 2

class ChatServer(
    val widgetToken: String,
    private val customFields: List<CustomField> = emptyList(),
    private val pageSize: Int = 20,
) {
    /** A client field the widget asks for; type is "input" or "dropdown". */
    class CustomField(val id: Int, val name: String, val type: String = "input")

    class Message(
        val id: Long,
        val type: Int,
        val text: String,
        val date: Int,
        val attachments: List<JsonObject>,
        val remoteId: String?,
        val buttons: List<JsonObject>,
    ) {
        @Volatile var read = false
    }

    class Upload(val name: String, val contentType: String, val bytes: ByteArray)

    class Client(val key: String, val number: Int) {
        val messages: MutableList<Message> = CopyOnWriteArrayList()
        val params: MutableMap<String, String> = ConcurrentHashMap()
        /** Operator message ids the client reported delivered, in order. */
        val deliveries: MutableList<Long> = CopyOnWriteArrayList()
        @Volatile var operator: JsonObject? = null
        /** Sockets the client has opened so far. */
        @Volatile var connections = 0
        internal val sessions: MutableList<DefaultWebSocketServerSession> = CopyOnWriteArrayList()
        val connected: Boolean get() = sessions.isNotEmpty()
    }

    private val clients = ConcurrentHashMap<String, Client>()
    /** Uploaded files by the path that upload_attach returned. */
    val uploads = ConcurrentHashMap<String, Upload>()
    private val failures = ConcurrentHashMap<String, HttpStatusCode>()
    private val failurePages = ConcurrentHashMap<String, String>()
    private var nextId = 0L
    private var server: EmbeddedServer<*, *>? = null

    var port: Int = 0
        private set
    val baseUrl: String get() = "http://127.0.0.1:$port"
    val wsUrl: String get() = "ws://127.0.0.1:$port"

    fun client(key: String): Client? = clients[key]

    fun start(port: Int = 0): ChatServer {
        val engine = embeddedServer(CIO, port = port, host = "127.0.0.1") {
            install(WebSockets)
            routing {
                post("/start") { call.start() }
                get("/messages") { call.messages() }
                post("/inbox") { call.inbox() }
                post("/read") { call.read() }
                post("/delivery") { call.delivery() }
                post("/upload_attach") { call.uploadAttach() }
                post("/send_client_params") { call.sendClientParams() }
                get("/files/{id}/{name}") {
                    val upload = uploads["/files/${call.parameters["id"]}/${call.parameters["name"]}"]
                        ?: return@get call.fail(HttpStatusCode.NotFound, "No such file")
                    call.respondBytes(upload.bytes, ContentType.parse(upload.contentType))
                }
                webSocket("/widget_ws_new") { socket() }
                post("/operator/{key}/message") {
                    postOperatorMessage(call.parameters["key"]!!, call.receiveText())
                    call.respondText("{}", ContentType.Application.Json)
                }
                post("/operator/{key}/read") {
                    readByOperator(call.parameters["key"]!!)
                    call.respondText("{}", ContentType.Application.Json)
                }
                post("/operator/{key}/typing") {
                    operatorTyping(call.parameters["key"]!!, call.parameters["status"] != "false")
                    call.respondText("{}", ContentType.Application.Json)
                }
                post("/operator/{key}/change") {
                    changeOperator(call.parameters["key"]!!, call.parameters["name"] ?: "", call.parameters["avatar"])
                    call.respondText("{}", ContentType.Application.Json)
                }
            }
        }.start(wait = false)
        server = engine
        this.port = runBlocking { engine.engine.resolvedConnectors().first().port }
        return this
    }

    fun stop() {
        server?.stop(0, 1000)
        server = null
    }

    /**
     * The next request to path (for example "/inbox") fails with this status, and with page as its
     * body in place of the API's JSON error when one is given, as a gateway answers.
     */
    fun failNext(path: String, status: HttpStatusCode, page: String? = null) {
        page?.let { failurePages[path] = it }
        failures[path] = status
    }

    /** Drops the client's sockets without a close handshake, as a lost connection does. */
    fun dropConnections(key: String) {
        clients[key]?.sessions?.forEach { it.cancel() }
    }

    fun postOperatorMessage(key: String, text: String, buttons: List<JsonObject> = emptyList()): Message {
        val client = clients.getValue(key)
        val message = client.add(TYPE_OPERATOR, text, emptyList(), null, buttons)
        client.push("message", message.toEvent())
        return message
    }

    /** The operator has read the client's messages. */
    fun readByOperator(key: String) {
        val client = clients.getValue(key)
        client.messages.filter { it.type == TYPE_CLIENT }.forEach { it.read = true }
        client.push("message_read", JsonObject(emptyMap()))
    }

    fun changeOperator(key: String, name: String, avatar: String? = null) {
        val client = clients.getValue(key)
        client.operator = buildJsonObject {
            put("name", name)
            put("avatar", avatar)
        }
        client.push("change operator", client.operator!!)
    }

    fun operatorTyping(key: String, typing: Boolean) {
        clients.getValue(key).push("change operator_typing", buildJsonObject { put("status", typing) })
    }

    private fun Client.add(
        type: Int, text: String, attachments: List<JsonObject>, remoteId: String?, buttons: List<JsonObject>,
    ): Message = synchronized(this@ChatServer) {
        // The SDK pages by date in whole seconds, so each message of a chat gets its own second.
        val now = (System.currentTimeMillis() / 1000).toInt()
        val date = maxOf(now, (messages.maxOfOrNull { it.date } ?: 0) + 1)
        Message(++nextId, type, text, date, attachments, remoteId, buttons).also { messages.add(it) }
    }

    private fun Client.push(action: String, data: JsonObject) {
        val frame = buildJsonObject {
            put("action_name", action)
            put("data", data)
        }.toString()
        runBlocking { broadcast(frame) }
    }

    private suspend fun Client.broadcast(frame: String) {
        sessions.forEach { runCatching { it.send(Frame.Text(frame)) } }
    }

    private fun Message.toDto(client: Client) = buildJsonObject {
        put("id", id)
        put("from", if (type == TYPE_CLIENT) client.number else 0)
        put("read", if (read) 1 else 0)
        put("status", if (type == TYPE_OPERATOR && client.deliveries.any { it >= id }) 2 else 1)
        put("text", text)
        put("type", type)
        put("date", date)
        put("attachments", JsonArray(attachments))
        put("remote_id", remoteId)
        put("extra_data", keyboard())
    }

    private fun Message.toEvent() = buildJsonObject {
        put("id", id)
        put("text", text)
        put("sent_at", date)
        put("created", date)
        put("attachments", JsonArray(attachments))
        put("remote_id", remoteId)
        put("type", type)
        put("extra_data", keyboard())
    }

    private fun Message.keyboard(): JsonElement =
        if (buttons.isEmpty()) JsonNull
        else buildJsonObject { put("keyboard", buildJsonObject { put("buttons", JsonArray(buttons)) }) }

    // The HTTP side. Each handler checks the widget token and the client, then answers from state.

    private suspend fun ApplicationCall.start() {
        if (failed("/start") || !tokenOk(request.queryParameters["id"])) return
        val key = request.queryParameters["client_key"]
        val client = synchronized(this@ChatServer) {
            key?.let { clients[it] } ?: Client(UUID.randomUUID().toString(), clients.size + 1)
                .also { clients[it.key] = it }
        }
        respondJson(buildJsonObject {
            put("client_key", client.key)
            put("chat_center", buildJsonObject { put("status", true) })
            put("active_channel", 1)
            put("custom_fields", buildJsonArray {
                customFields.forEach { field ->
                    add(buildJsonObject {
                        put("id", field.id)
                        put("name", buildJsonObject { put("ru", field.name) })
                        put("type", field.type)
                        put("value", client.params[field.id.toString()] ?: "")
                    })
                }
            })
        })
    }

    private suspend fun ApplicationCall.messages() {
        if (failed("/messages") || !tokenOk(request.queryParameters["widget_token"])) return
        val client = clientOrFail(request.queryParameters["client_id"]) ?: return
        val after = request.queryParameters["created_after"]?.toInt()
        val before = request.queryParameters["created_before"]?.toInt()
        val window = client.messages.filter { (after == null || it.date > after) && (before == null || it.date < before) }
        // New messages are taken oldest first from the lower bound; otherwise the newest page.
        val page = if (after != null && before == null) window.sortedBy { it.date }.take(pageSize)
        else window.sortedByDescending { it.date }.take(pageSize)
        respondJson(buildJsonObject {
            put("chat_center", buildJsonObject { put("status", true) })
            put("messages", JsonArray(page.sortedByDescending { it.date }.map { it.toDto(client) }))
            client.operator?.let { put("operator", it) }
        })
    }

    private suspend fun ApplicationCall.inbox() {
        val (body, client) = clientBody("/inbox") ?: return
        val attachments = body["attachments"]?.let { if (it is JsonArray) it else null }?.map { it.jsonObject } ?: emptyList()
        val unknown = attachments.firstOrNull { !uploads.containsKey(it.string("link")) }
        if (unknown != null) return fail(HttpStatusCode.BadRequest, "Attachment is not uploaded")
        val stored = attachments.map { attachment ->
            JsonObject(attachment + ("id" to JsonPrimitive(synchronized(this@ChatServer) { ++nextId })))
        }
        client.add(TYPE_CLIENT, body.string("body") ?: "", stored, body.string("remote_id"), emptyList())
        respondJson(buildJsonObject { put("success", true) })
    }

    private suspend fun ApplicationCall.read() {
        val (body, client) = clientBody("/read") ?: return
        client.messages.filter { it.type == TYPE_OPERATOR }.forEach { it.read = true }
        respondJson(buildJsonObject { put("success", true) })
    }

    private suspend fun ApplicationCall.delivery() {
        val (body, client) = clientBody("/delivery") ?: return
        val id = body.string("id")?.toLongOrNull()
        if (id == null || client.messages.none { it.id == id && it.type == TYPE_OPERATOR }) {
            return fail(HttpStatusCode.NotFound, "No such message")
        }
        client.deliveries.add(id)
        respondJson(buildJsonObject { put("success", true) })
        // The delivery is confirmed over the socket as an event id.
        val frame = buildJsonObject { put("event_id", id.toString()) }.toString()
        client.broadcast(frame)
    }

    private suspend fun ApplicationCall.uploadAttach() {
        if (failed("/upload_attach")) return
        val parts = multipartParts(receive<ByteArray>(), request.contentType().parameter("boundary") ?: "")
        if (!tokenOk(parts.firstOrNull { it.name == "widget_token" }?.body?.toString(Charsets.UTF_8))) return
        val file = parts.firstOrNull { it.name == "attachments[]" }
            ?: return fail(HttpStatusCode.BadRequest, "No file")
        val upload = Upload(file.fileName ?: "file", file.contentType ?: "application/octet-stream", file.body)
        val path = "/files/${UUID.randomUUID()}/${upload.name}"
        uploads[path] = upload
        // One entry: the file name, and as its value the JSON text of the stored path.
        respondJson(buildJsonObject { put(upload.name, JsonPrimitive(path).toString()) })
    }

    private suspend fun ApplicationCall.sendClientParams() {
        val (body, client) = clientBody("/send_client_params") ?: return
        body["data"]?.jsonObject?.forEach { (name, value) -> client.params[name] = value.jsonPrimitive.content }
        respondJson(JsonObject(emptyMap()))
    }

    private suspend fun DefaultWebSocketServerSession.socket() {
        val client = clients[call.request.queryParameters["client_id"]]
        if (call.request.queryParameters["widget_token"] != widgetToken || client == null) {
            close(CloseReason(CloseReason.Codes.VIOLATED_POLICY, "Unknown client"))
            return
        }
        client.sessions.add(this)
        client.connections++
        try {
            for (frame in incoming) {
                if (frame !is Frame.Text) continue
                val event = runCatching { Json.parseToJsonElement(frame.readText()).jsonObject }.getOrNull()
                if (event?.string("action_name") == "ping") send(Frame.Text("\"pong\""))
            }
        } finally {
            client.sessions.remove(this)
        }
    }

    private suspend fun ApplicationCall.failed(path: String): Boolean {
        val status = failures.remove(path) ?: return false
        failurePages.remove(path)?.let { respondText(it, ContentType.Text.Html, status) } ?: fail(status, status.description)
        return true
    }

    /** A JSON request's body and client, or null once the answer is a failure. */
    private suspend fun ApplicationCall.clientBody(path: String): Pair<JsonObject, Client>? {
        if (failed(path)) return null
        val body = Json.parseToJsonElement(receiveText()).jsonObject
        if (!tokenOk(body.string("widget_token"))) return null
        return clientOrFail(body.string("client_id"))?.let { body to it }
    }

    private suspend fun ApplicationCall.tokenOk(token: String?): Boolean {
        if (token == widgetToken) return true
        fail(HttpStatusCode.Unauthorized, "Wrong widget token")
        return false
    }

    private suspend fun ApplicationCall.clientOrFail(key: String?): Client? =
        clients[key ?: ""] ?: run { fail(HttpStatusCode.NotFound, "Unknown client"); null }

    /** Client errors carry the SDK's ApiError shape, server errors its ApiInternalError shape. */
    private suspend fun ApplicationCall.fail(status: HttpStatusCode, message: String) {
        val body = if (status.value >= 500) buildJsonObject {
            put("status", status.value)
            put("error", message)
        } else buildJsonObject {
            put("error", message)
            put("code", status.value)
            put("success", false)
        }
        respondText(body.toString(), ContentType.Application.Json, status)
    }

    private suspend fun ApplicationCall.respondJson(body: JsonObject) =
        respondText(body.toString(), ContentType.Application.Json)

    private fun JsonObject.string(name: String): String? =
        (this[name] as? JsonPrimitive)?.takeIf { it.isString || it.content != "null" }?.content

    private class Part(val headers: List<String>, val body: ByteArray) {
        private fun disposition(parameter: String): String? = headers
            .filter { it.startsWith(HttpHeaders.ContentDisposition, ignoreCase = true) }
            .firstNotNullOfOrNull { Regex("$parameter=\"?([^\";]*)\"?").find(it)?.groupValues?.get(1) }

        val name: String? get() = disposition("name")
        val fileName: String? get() = disposition("filename")
        val contentType: String? get() = headers
            .firstOrNull { it.startsWith(HttpHeaders.ContentType, ignoreCase = true) }
            ?.substringAfter(':')?.trim()
    }

    /**
     * Splits a multipart body. A part may carry two Content-Disposition headers (the SDK adds the
     * file name in its own), which is why the parts are read here and not by Ktor.
     */
    private fun multipartParts(body: ByteArray, boundary: String): List<Part> {
        // ISO-8859-1 maps each byte to one char, so the split keeps binary content as it is.
        val text = String(body, Charsets.ISO_8859_1)
        return text.split("--$boundary").mapNotNull { chunk ->
            val split = chunk.indexOf("\r\n\r\n")
            if (split < 0) return@mapNotNull null
            val headers = chunk.substring(0, split).split("\r\n").filter { it.isNotBlank() }
            Part(headers, chunk.substring(split + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }
    }
}

/**
 * Runs the stand-in on its own: arguments are the widget token (default "widget-token") and the
 * port (default 8090). Point the SDK's Settings at http://127.0.0.1:PORT (baseHost, storageHost)
 * and ws://127.0.0.1:PORT (wsHost).
 */
fun main(args: Array<String>) {
    val server = ChatServer(args.getOrElse(0) { "widget-token" }).start(args.getOrNull(1)?.toInt() ?: 8090)
    println("Chat server stand-in on ${server.baseUrl}, socket ${server.wsUrl}/widget_ws_new")
    Thread.currentThread().join()
}
