/*
 * Starts one OperatorServer for the whole JVM, on the ports taken from the app's configured URLs,
 * makes its TLS certificate accepted by this JVM, and builds the app's own network services and
 * sign-in steps on top of it. AppAuth and the app deliver answers on the Robolectric main looper,
 * so offMain runs blocking work on another thread while awaitOnMain keeps pumping that looper
 * through runDueOnMain. signIn must run before subscriberServices is used, since it stores in
 * AUTH_PREFS what that service's interceptors read. network sets what the connectivity checks see.
 */
package ru.zalsavan.motiv.app.api

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.content.SharedPreferences
import android.net.Uri
import android.os.Looper
import java.io.File
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import net.openid.appauth.ClientSecretBasic
import net.openid.appauth.TokenRequest
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.zalsavan.motiv.app.auth.models.Register
import ru.zalsavan.motiv.app.auth.utils.AppAuthConfiguration
import ru.zalsavan.motiv.app.di.NetworkModule
import ru.zalsavan.motiv.app.repository.main_auth.MainAuthRepositoryImpl
import ru.zalsavan.motiv.app.utils.AdditionalNumberInterceptor
import ru.zalsavan.motiv.app.utils.PreferenceHelper
import ru.zalsavan.motiv.app.utils.PreferenceHelper.set
import stubs.operator.OperatorServer

/**
 * The operator stand-in for tests, started once on the ports that the app's server settings name
 * (set by the build), with its sign-in server's certificate trusted by this JVM; and the steps of
 * signing in that the app's screens take.
 */
object OperatorStandIn {
    /**
     * Lazy, so the server starts and the JVM's SSL settings change only on first use, once per
     * JVM; fresh, signIn and every later call share this instance.
     */
    private val server: OperatorServer by lazy {
        // Each property holds a URL and only its port is used; URI.port gives -1 when the URL
        // names no port.
        fun port(property: String) = URI(System.getProperty(property)).port
        OperatorServer().start(port("motiv.base_url"), port("motiv.blitz_base_url"), port("motiv.check_bad_word_base_url"), blitzTls = true).also { server ->
            val store = server.keyStore!!
            val file = File.createTempFile("stand-in-trust", ".p12").apply { deleteOnExit() }
            file.outputStream().use { store.store(it, "stand-in".toCharArray()) }
            System.setProperty("javax.net.ssl.trustStore", file.path)
            System.setProperty("javax.net.ssl.trustStorePassword", "stand-in")
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
            // The properties only reach SSL contexts built from them later, so
            // HttpsURLConnection's default socket factory is also replaced by one whose trust
            // managers accept this key store, covering connections opened from now on.
            val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(store) }
            HttpsURLConnection.setDefaultSSLSocketFactory(SSLContext.getInstance("TLS").apply { init(null, trust.trustManagers, null) }.socketFactory)
        }
    }

    /** The stand-in with its account as at the start and every token and client forgotten. */
    fun fresh(): OperatorServer = server.apply { reset() }

    /**
     * Built from the same NetworkModule providers as the app, so requests pass through the app's
     * own interceptors.
     */
    fun authServices(context: Context): AuthServices = NetworkModule.provideAuthServicesApiService(
        NetworkModule.provideJsonContentTypeInterceptor(),
        NetworkModule.provideIdentificatorsInterceptor(context),
        NetworkModule.provideMotivAuthenticationInterceptor(),
        AdditionalNumberInterceptor()
    )

    fun authRepository(context: Context) = MainAuthRepositoryImpl(
        authServices(context),
        NetworkModule.provideBlitzService(NetworkModule.provideJsonContentTypeInterceptor())
    )

    /**
     * Its authenticator and bearer interceptor take tokens from AUTH_PREFS, which signIn fills, so
     * signIn has to be called first.
     */
    fun subscriberServices(context: Context): SubscriberServices = NetworkModule.provideSubscriberServicesApiService(
        NetworkModule.provideTokenAuthenticator(context),
        NetworkModule.provideBearerTokenInterceptor(PreferenceHelper.customPrefs(context, "AUTH_PREFS")),
        NetworkModule.provideJsonContentTypeInterceptor(),
        NetworkModule.provideIdentificatorsInterceptor(context),
        NetworkModule.provideAdditionalNumberInterceptor()
    )

    /**
     * Runs [block] off the main thread while the main looper runs, since AppAuth answers there;
     * returns its result or throws its failure.
     */
    fun <T> offMain(block: () -> T): T {
        // The block runs on another thread while this one pumps the main looper; when this thread
        // is the main one and the block needs main-looper callbacks, the pumping is what lets it
        // finish. An ExecutionException is unwrapped so callers see the block's own failure.
        val task = Executors.newSingleThreadExecutor().submit(Callable(block))
        awaitOnMain { task.isDone }
        return try { task.get() } catch (e: ExecutionException) { throw e.cause!! }
    }

    /**
     * Runs the main looper, where the app's answers arrive, until [done] holds; fails with [what]
     * after [timeoutMillis].
     */
    fun awaitOnMain(timeoutMillis: Long = 20_000, what: () -> String = { "Timed out" }, done: () -> Boolean) {
        // The condition is tested before the deadline, so one that already holds returns at once;
        // between tests, the due main tasks run and the thread sleeps 5 ms.
        val end = System.currentTimeMillis() + timeoutMillis
        while (!done()) {
            check(System.currentTimeMillis() < end, what)
            runDueOnMain()
            Thread.sleep(5)
        }
    }

    /**
     * Runs what is due on the main looper, a bounded number of tasks: an open popup (the chat's
     * menu) watches its place on screen on every frame, so the looper never rests while it shows.
     */
    fun runDueOnMain() {
        val looper = shadowOf(Looper.getMainLooper())
        var tasks = 0
        // Stops when the looper is idle or after 1000 tasks: the post-increment lets counts 0 to
        // 999 pass, and the check fails once the counter reads 1000.
        while (!looper.isIdle && tasks++ < 1000) looper.runOneTask()
    }

    /** The phone's network, as the connectivity checks read it: online (validated internet) or not. */
    fun network(context: Context, online: Boolean, vpn: Boolean = false) {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        // Online adds both INTERNET and VALIDATED, offline leaves the active network with neither,
        // and vpn adds the VPN transport independently of online.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            if (online) shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            if (online) shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            if (vpn) shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_VPN)
        })
    }

    /** Gets a Blitz token through AppAuth, as the app's sign-in and TokenAuthenticator do. */
    fun blitzToken(context: Context, request: TokenRequest, secret: String): String = offMain {
        // The callback resumes the coroutine with the access token or with AppAuth's exception;
        // runBlocking holds the worker thread, not the main one, so the callback can run while
        // awaitOnMain pumps the looper.
        runBlocking {
            suspendCancellableCoroutine { continuation ->
                AppAuthConfiguration.getAuthService(context).performTokenRequest(request, ClientSecretBasic(secret)) { response, exception ->
                    if (exception != null) continuation.resumeWithException(exception) else continuation.resume(response!!.accessToken!!)
                }
            }
        }
    }

    /** A Blitz token for a registered client by the client-credentials grant, as TokenAuthenticator asks for one. */
    fun clientCredentialsToken(context: Context, clientId: String, secret: String, scope: String?): String = blitzToken(
        context,
        TokenRequest.Builder(AppAuthConfiguration.authServiceConfig, clientId).setGrantType("client_credentials").setScopes(scope).build(),
        secret
    )

    /** The code the sign-in page sends the app back with, as the browser would follow it. */
    fun authorizationCode(clientId: String, redirectUri: String): String {
        // The redirect URI is encoded as a query value; the client id is inserted as given.
        val page = "${AppAuthConfiguration.authServiceConfig.authorizationEndpoint}?response_type=code&client_id=$clientId&redirect_uri=${Uri.encode(redirectUri)}"
        val connection = URL(page).openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header of the sign-in page's redirect can be
        // read; its code parameter is returned.
        connection.instanceFollowRedirects = false
        return Uri.parse(connection.getHeaderField("Location")).getQueryParameter("code")!!
    }

    /**
     * Signs in as the app does when its client is registered: registration, a client-credentials
     * Blitz token, the app's tokens for it; everything stored in AUTH_PREFS as the auth screen does.
     */
    fun signIn(context: Context): SharedPreferences {
        val repository = authRepository(context)
        // Registration uses the values the server's account keeps under auth_param.
        val auth = server.account.section("auth_param").jsonObject
        val param = runBlocking {
            repository.doRegister(auth.getValue("primary_marker").jsonPrimitive.content, Register(auth.getValue("software_statement").jsonPrimitive.content)).first()
        }
        val blitz = clientCredentialsToken(context, param.clientId, param.clientSecret, param.scope)
        // The client-credentials token is exchanged for the app's access and refresh tokens.
        val tokens = runBlocking { repository.completeAuth(blitz, "blitz").first() }
        // The prefs are returned so callers can read or change what was stored.
        return PreferenceHelper.customPrefs(context, "AUTH_PREFS").apply {
            this["CLIENT_ID"] = param.clientId
            this["CLIENT_SECRET"] = param.clientSecret
            this["SCOPE"] = param.scope
            this["ACCESS_TOKEN"] = tokens.accessToken
            this["REFRESH_TOKEN"] = tokens.refreshToken
        }
    }
}
