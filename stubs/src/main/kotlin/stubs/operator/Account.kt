/*
 * The one subscriber's account that the operator stand-in (OperatorServer) serves: JSON sections
 * read from operator/account.json, each answering one or more of the app's calls. Writes replace a
 * section, so the next read shows them.
 */
package stubs.operator

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class Account(private val initial: JsonObject) {
    private val sections = ConcurrentHashMap<String, JsonElement>(initial)

    /** Puts every section back as it was at the start. */
    fun reset() {
        sections.clear()
        sections.putAll(initial)
    }

    fun section(name: String): JsonElement = sections[name] ?: throw IllegalStateException("The account has no section $name")

    fun set(name: String, value: JsonElement) {
        sections[name] = value
    }

    /** Changes a section in one step, so concurrent writes don't undo each other. */
    fun update(name: String, change: (JsonElement) -> JsonElement): JsonElement = sections.compute(name) { _, old ->
        change(old ?: throw IllegalStateException("The account has no section $name"))
    }!!

    /** Words the bad-word check refuses, lower case. */
    val badWords: List<String> get() = section("bad_words").jsonArray.map { it.jsonPrimitive.content }

    /** A browser login waiting for the subscriber's answer, by its QR code. */
    fun qrLogin(code: String): JsonObject? = section("qr_logins").jsonObject[code]?.jsonObject?.get("request")?.jsonObject

    fun answerQrLogin(code: String, answer: String) = update("qr_logins") { logins ->
        val login = logins.jsonObject.getValue(code).jsonObject
        JsonObject(logins.jsonObject + (code to JsonObject(login + ("answer" to JsonPrimitive(answer)))))
    }

    companion object {
        fun load(): Account = Account(
            Json.parseToJsonElement(Account::class.java.getResource("/operator/account.json")!!.readText()).jsonObject
        )
    }
}

/** A copy of this object with [key] set to [value]. */
fun JsonObject.with(key: String, value: JsonElement) = JsonObject(this + (key to value))

/** A copy of this array with [change] applied to the elements that match [where]. */
fun JsonArray.mapWhere(where: (JsonObject) -> Boolean, change: (JsonObject) -> JsonObject) =
    JsonArray(map { if (where(it.jsonObject)) change(it.jsonObject) else it })
