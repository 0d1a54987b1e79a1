/*
 * Stand-in for the operator's servers, which can't be had here: the subscriber API (base URL
 * `motiv.base_url`), its "Blitz" OAuth sign-in server (`motiv.blitz_base_url`) and the bad-word
 * check (`motiv.check_bad_word_base_url`). Written for this project from the app's own Retrofit
 * interfaces and models, not from any maker's server. It holds one subscriber's account as data
 * (operator/account.json), answers the app's calls from it and applies the app's writes to it.
 * Sign-in issues tokens that the subscriber API then asks for; an unknown or expired one gets 401.
 * Runs on its own (see main) or in-process for tests.
 */
package stubs.operator

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class OperatorServer(
    /** The subscriber's account; by default the one in operator/account.json. */
    val account: Account = Account.load(),
    /** How long an issued token is taken, in milliseconds. */
    private val tokenLifetime: Long = 3_600_000,
) {
    /** One incoming call: its method, path, query, headers and body. */
    class Call(val method: String, val path: String, val query: Map<String, String>, private val exchange: HttpExchange, val body: String) {
        fun header(name: String): String? = exchange.requestHeaders.getFirst(name)
        fun json(): JsonObject = Json.parseToJsonElement(body).jsonObject
        /** The fields of a form-encoded body. */
        fun form(): Map<String, String> = parseQuery(body)
        /** The text parts of a multipart body, by name. */
        fun parts(): Map<String, String> {
            val boundary = header("Content-Type")?.substringAfter("boundary=", "")?.trim('"') ?: return emptyMap()
            return body.split("--$boundary").mapNotNull { part ->
                val name = Regex("name=\"([^\"]+)\"").find(part)?.groupValues?.get(1) ?: return@mapNotNull null
                name to part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            }.toMap()
        }
    }

    /** An answer: a status and a JSON body (none for null), or a redirect when location is set. */
    class Reply(val status: Int, val body: JsonElement? = null, val location: String? = null)

    private class Route(val method: String, val pattern: Regex, val names: List<String>, val handler: Call.(Map<String, String>) -> Reply)

    private val routes = mutableListOf<Route>()
    private val blitzTokens = ConcurrentHashMap<String, Long>()
    private val accessTokens = ConcurrentHashMap<String, Long>()
    private val refreshTokens = ConcurrentHashMap<String, Long>()
    private val codes = ConcurrentHashMap<String, String>()
    private val clients = ConcurrentHashMap<String, String>()
    private val servers = mutableListOf<HttpServer>()

    /** Where each part listens once started, e.g. http://127.0.0.1:8091/ (with the trailing slash). */
    lateinit var baseUrl: String
    /** The sign-in server's address, without a trailing slash, as the app appends its paths. */
    lateinit var blitzBaseUrl: String
    lateinit var badWordBaseUrl: String

    /** The self-signed key store the sign-in server uses when started with TLS; clients trust it. */
    var keyStore: KeyStore? = null
        private set

    init {
        blitzRoutes()
        loginSettingsPage()
        subscriberRoutes()
        route("GET", "/v2/word-state") { _ ->
            val word = query["word"].orEmpty().lowercase()
            ok(buildJsonObject { put("badWord", account.badWords.any { it in word }) })
        }
    }

    /** Adds a route; `{name}` in the path matches one segment and is handed on by that name. */
    fun route(method: String, path: String, handler: Call.(Map<String, String>) -> Reply) {
        val names = Regex("\\{(\\w+)}").findAll(path).map { it.groupValues[1] }.toList()
        val pattern = Regex("/?" + path.trimStart('/').replace(Regex("\\{\\w+}"), "([^/]+)") + "/?")
        routes += Route(method, pattern, names, handler)
    }

    /** A subscriber API route: the call must carry a valid access token, or it gets 401. */
    fun authorized(method: String, path: String, handler: Call.(Map<String, String>) -> Reply) = route(method, path) { params ->
        val token = header("Authorization")?.removePrefix("Bearer ")
        if (token == null || !valid(accessTokens, token)) error(401, "invalid_token", "Access token is missing, unknown or expired")
        else handler(params)
    }

    /** Starts the three parts; port 0 picks a free one. With [blitzTls] the sign-in server speaks HTTPS. */
    fun start(apiPort: Int = 0, blitzPort: Int = 0, badWordPort: Int = 0, blitzTls: Boolean = false): OperatorServer {
        val api = listen(HttpServer.create(InetSocketAddress("127.0.0.1", apiPort), 0))
        val blitz = listen(if (blitzTls) https(blitzPort) else HttpServer.create(InetSocketAddress("127.0.0.1", blitzPort), 0))
        val badWord = listen(HttpServer.create(InetSocketAddress("127.0.0.1", badWordPort), 0))
        baseUrl = "http://127.0.0.1:${api.address.port}/"
        blitzBaseUrl = "${if (blitzTls) "https" else "http"}://127.0.0.1:${blitz.address.port}"
        badWordBaseUrl = "http://127.0.0.1:${badWord.address.port}/"
        return this
    }

    fun stop() = servers.forEach { it.stop(0) }

    /** Puts the account back as it was at the start and forgets every token, code and client. */
    fun reset() {
        account.reset()
        listOf(blitzTokens, accessTokens, refreshTokens, codes, clients).forEach { it.clear() }
    }

    /** Makes every token issued so far expired, as if its lifetime had passed. */
    fun expireTokens() {
        listOf(blitzTokens, accessTokens, refreshTokens).forEach { tokens -> tokens.replaceAll { _, _ -> 0L } }
    }

    /** Withdraws one access token, as signing out does. */
    fun revoke(accessToken: String) {
        accessTokens.remove(accessToken)
    }

    /** Withdraws every registered client, so their credentials are refused from now on. */
    fun revokeClients() = clients.clear()

    private fun listen(server: HttpServer): HttpServer {
        server.executor = Executors.newCachedThreadPool()
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
        servers += server
        return server
    }

    private fun https(port: Int): HttpsServer {
        val store = selfSignedKeyStore()
        keyStore = store
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(store, STORE_PASSWORD.toCharArray()) }
        val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(store) }
        val context = SSLContext.getInstance("TLS").apply { init(keys.keyManagers, trust.trustManagers, null) }
        return HttpsServer.create(InetSocketAddress("127.0.0.1", port), 0).apply { httpsConfigurator = HttpsConfigurator(context) }
    }

    private fun handle(exchange: HttpExchange) {
        val uri = exchange.requestURI
        val call = Call(exchange.requestMethod, uri.path, parseQuery(uri.rawQuery.orEmpty()), exchange, exchange.requestBody.readBytes().decodeToString())
        val reply = try {
            routes.firstNotNullOfOrNull { route ->
                if (route.method != call.method) return@firstNotNullOfOrNull null
                val match = route.pattern.matchEntire(call.path) ?: return@firstNotNullOfOrNull null
                route.names.zip(match.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") }).toMap()
                    .let { params -> route.handler(call, params) }
            } ?: error(404, "not_found", "No such call: ${call.method} ${call.path}")
        } catch (e: Exception) {
            error(400, "bad_request", e.message ?: e.toString())
        }
        reply.location?.let { exchange.responseHeaders.add("Location", it) }
        val bytes = reply.body?.toString()?.encodeToByteArray()
        if (bytes != null) exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(reply.status, bytes?.size?.toLong() ?: -1)
        bytes?.let { exchange.responseBody.write(it) }
    }

    private fun issue(tokens: MutableMap<String, Long>): String =
        UUID.randomUUID().toString().also { tokens[it] = System.currentTimeMillis() + tokenLifetime }

    private fun valid(tokens: Map<String, Long>, token: String) = (tokens[token] ?: 0L) > System.currentTimeMillis()

    /** The client id of a call's HTTP Basic credentials, or null when they are not a registered client's. */
    private fun Call.basicClient(): String? {
        val (id, secret) = header("Authorization")?.takeIf { it.startsWith("Basic ") }
            ?.let { Base64.getDecoder().decode(it.removePrefix("Basic ")).decodeToString().split(":", limit = 2) }
            ?.takeIf { it.size == 2 } ?: return null
        return id.takeIf { clients[id] == secret }
    }

    private fun blitzRoutes() {
        route("POST", "/blitz/oauth/register") { _ ->
            val request = json()
            val auth = account.section("auth_param").jsonObject
            if (header("Authorization") != "Bearer ${auth.string("primary_marker")}" ||
                request.string("software_statement") != auth.string("software_statement")
            ) return@route oauthError(401, "invalid_software_statement", "Unknown primary marker or software statement")
            val clientId = UUID.randomUUID().toString()
            val secret = UUID.randomUUID().toString().also { clients[clientId] = it }
            ok(buildJsonObject {
                put("client_id", clientId)
                put("client_secret", secret)
                put("registration_access_token", UUID.randomUUID().toString())
                put("scope", "openid blitz_qr_auth native")
                put("redirect_uris", buildJsonArray { add(JsonPrimitive("https://127.0.0.1/oauth2redirect")); add(JsonPrimitive(REDIRECT_URI)) })
            })
        }
        // The authorization page: the one subscriber signs in at once and is sent back with a code.
        route("GET", "/blitz/oauth/ae") { _ ->
            val clientId = query["client_id"].orEmpty()
            if (!clients.containsKey(clientId)) return@route oauthError(400, "invalid_client", "Unknown client")
            val code = UUID.randomUUID().toString().also { codes[it] = clientId }
            val state = query["state"]?.let { "&state=$it" }.orEmpty()
            Reply(302, location = "${query["redirect_uri"] ?: REDIRECT_URI}?code=$code$state")
        }
        route("POST", "/blitz/oauth/te") { _ ->
            val form = form()
            val client = basicClient() ?: form["client_id"]?.takeIf { clients[it] == form["client_secret"] }
            when (form["grant_type"]) {
                "authorization_code" ->
                    if (client == null || codes.remove(form["code"].orEmpty()) != client) oauthError(400, "invalid_grant", "Unknown code")
                    else blitzToken(form["scope"])
                "client_credentials" ->
                    if (client == null) oauthError(401, "invalid_client", "Unknown client credentials") else blitzToken(form["scope"])
                "urn:ietf:params:oauth:grant-type:token-exchange" ->
                    if (client == null || !valid(blitzTokens, form["subject_token"].orEmpty())) oauthError(400, "invalid_grant", "Unknown subject token")
                    else ok(buildJsonObject {
                        put("access_token", issue(blitzTokens))
                        put("expire_in", tokenLifetime / 1000)
                        put("scope", form["audience"].orEmpty())
                        put("token_type", "Bearer")
                        put("issued_token_type", form["token_format"].orEmpty())
                    })
                else -> oauthError(400, "unsupported_grant_type", "Unsupported grant type")
            }
        }
        route("GET", "/blitz/api/v3/auth/qr/{code}") { params ->
            qrLogin(this, params["code"]!!) { ok(it) }
        }
        route("POST", "/blitz/api/v3/auth/qr/{code}/confirm") { params ->
            qrLogin(this, params["code"]!!) { account.answerQrLogin(params["code"]!!, "confirmed"); Reply(200) }
        }
        route("POST", "/blitz/api/v3/auth/qr/{code}/refuse") { params ->
            qrLogin(this, params["code"]!!) { account.answerQrLogin(params["code"]!!, "refused: " + json().string("cause_id")); Reply(200) }
        }
        // The subscriber API's own sign-in: a Blitz token is exchanged for the app's tokens.
        route("POST", AUTH_PATH) { _ ->
            val parts = parts()
            if (parts["grant_type"] != "blitz" || !valid(blitzTokens, parts["token"].orEmpty()))
                error(401, "invalid_grant", "Unknown or expired sign-in token")
            else ok(buildJsonObject {
                put("access_token", issue(accessTokens))
                put("expires_in", tokenLifetime / 1000)
                put("jti", UUID.randomUUID().toString())
                put("refresh_token", issue(refreshTokens))
                put("scope", "subscriber")
                put("token_type", "bearer")
            })
        }
    }

    /**
     * The sign-in server's login settings page (the app's Constants.LOGIN_SETTINGS_URL), which the
     * app opens in a WebView: it opens only for the css cookie that a sign-in token carried.
     */
    private fun loginSettingsPage() {
        route("GET", "/blitz/settings") { _ ->
            val css = account.section("login_settings_css").jsonPrimitive.content
            if (header("Cookie")?.contains(css) != true) error(401, "invalid_css", "The css cookie is missing or unknown")
            else ok(buildJsonObject { put("page", "login_settings"); put("css", css) })
        }
    }

    private fun blitzToken(scope: String?) = ok(buildJsonObject {
        put("access_token", issue(blitzTokens))
        put("token_type", "Bearer")
        put("expires_in", tokenLifetime / 1000)
        put("scope", scope.orEmpty())
        put("css", account.section("login_settings_css").jsonPrimitive.content)
    })

    private fun qrLogin(call: Call, code: String, answer: (JsonObject) -> Reply): Reply {
        val token = call.header("Authorization")?.removePrefix("Bearer ")
        if (token == null || !valid(blitzTokens, token)) return error(401, "invalid_token", "Sign-in token is missing or expired")
        return account.qrLogin(code)?.let(answer) ?: error(404, "not_found", "No login is waiting for this code")
    }

    companion object {
        /** Where the app is sent back after sign-in. */
        const val REDIRECT_URI = "ru.zalsavan.motiv.app:/oauth2redirect"
        /** The subscriber API's sign-in path (AuthServices.auth). */
        var AUTH_PATH = "auth/token"
        private const val STORE_PASSWORD = "stand-in"

        fun ok(body: JsonElement) = Reply(200, body)

        fun error(status: Int, code: String, description: String) = Reply(status, buildJsonObject {
            put("error_code", code)
            put("error_description", description)
        })

        /** An OAuth error as RFC 6749 words it, which AppAuth reads. */
        fun oauthError(status: Int, code: String, description: String) = Reply(status, buildJsonObject {
            put("error", code)
            put("error_description", description)
        })

        /** The text of a field, or null when it is missing or null. */
        fun JsonObject.string(key: String): String? = (get(key) as? JsonPrimitive)?.takeIf { it != JsonNull }?.content

        fun parseQuery(query: String): Map<String, String> = query.split("&").filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
        }

        /** A key store with one self-signed certificate for 127.0.0.1 and localhost, made by the JDK's keytool. */
        private fun selfSignedKeyStore(): KeyStore {
            val file = File.createTempFile("stand-in", ".p12").apply { delete(); deleteOnExit() }
            val keytool = File(System.getProperty("java.home"), "bin/keytool").path
            val process = ProcessBuilder(
                keytool, "-genkeypair", "-alias", "stand-in", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=localhost", "-ext", "SAN=ip:127.0.0.1,dns:localhost", "-storetype", "PKCS12",
                "-keystore", file.path, "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD,
            ).redirectErrorStream(true).start()
            val output = process.inputStream.readBytes().decodeToString()
            check(process.waitFor() == 0) { "keytool failed: $output" }
            return KeyStore.getInstance("PKCS12").apply { file.inputStream().use { load(it, STORE_PASSWORD.toCharArray()) } }
        }
    }
}

/**
 * Runs the stand-in on its own: `[apiPort blitzPort badWordPort [tls]]`, by default 8091 8092 8093;
 * with `tls` the sign-in server speaks HTTPS with a self-signed certificate.
 */
fun main(args: Array<String>) {
    val ports = args.take(3).map { it.toInt() }.ifEmpty { listOf(8091, 8092, 8093) }
    val server = OperatorServer().start(ports[0], ports[1], ports[2], blitzTls = args.getOrNull(3) == "tls")
    println("Operator stand-in: API ${server.baseUrl}, sign-in ${server.blitzBaseUrl}, bad words ${server.badWordBaseUrl}")
}
