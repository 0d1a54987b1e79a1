/*
 * Recovers from an HTTP 401 inside OkHttp by getting a fresh access token and retrying the failed
 * request with it. authenticate reads the stored ACCESS_TOKEN. Under a lock, it either reuses a
 * token another thread already stored or runs a two-step exchange. The first step is a
 * client_credentials token request through AppAuth. The second sends that token to the app's auth
 * API, and the access and refresh tokens that come back are saved to AUTH_PREFS. A failure in
 * either step clears the stored auth data and opens SplashScreen in a new task.
 */
package ru.zalsavan.motiv.app.oauth

import android.content.Context
import android.content.Intent
import android.util.Log
import com.yandex.metrica.YandexMetrica
import java.io.IOException
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import net.openid.appauth.AuthorizationException
import net.openid.appauth.ClientAuthentication
import net.openid.appauth.ClientSecretBasic
import net.openid.appauth.TokenRequest
import okhttp3.Authenticator
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.Route
import ru.zalsavan.motiv.app.api.AuthServices
import ru.zalsavan.motiv.app.api.RemoteDataSource
import ru.zalsavan.motiv.app.auth.models.OAuthModel
import ru.zalsavan.motiv.app.auth.utils.AppAuthConfiguration
import ru.zalsavan.motiv.app.auth.utils.toExternal
import ru.zalsavan.motiv.app.preAuth.ui.SplashScreen
import ru.zalsavan.motiv.app.utils.AuthenticationInterceptor
import ru.zalsavan.motiv.app.utils.Constants
import ru.zalsavan.motiv.app.utils.ContentTypeInterceptor
import ru.zalsavan.motiv.app.utils.IdentificatorsInterceptor
import ru.zalsavan.motiv.app.utils.PreferenceHelper
import ru.zalsavan.motiv.app.utils.PreferenceHelper.set

class TokenAuthenticator @Inject constructor(val ctx: Context) : Authenticator {
    private val sharedPrefs =
        PreferenceHelper.customPrefs(ctx, "AUTH_PREFS")

    /**
     * Returning null tells OkHttp to give up and deliver the 401 as is. That happens when no
     * access token was ever stored, so a signed-out user is never refreshed.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        val preferences = PreferenceHelper.customPrefs(ctx, "AUTH_PREFS")
        val prevAccessToken = preferences.getString(
            "ACCESS_TOKEN",
            null
        ) ?: return null

        // The lock on this instance lets only one thread refresh at a time. Threads that queued
        // behind it compare the stored token with the one they read before waiting.
        return synchronized(this) {
            // Another request may have refreshed the token while this one was waiting
            val existingCredsAccessToken =
                preferences.getString("ACCESS_TOKEN", null)
            // For example, if prevAccessToken was A and the first thread stored B, a waiting
            // thread retries with B and makes no network calls.
            if (existingCredsAccessToken != prevAccessToken && existingCredsAccessToken != null) {
                newRequestWithAccessToken(
                    response.request,
                    existingCredsAccessToken
                )
            } else {

                // runBlocking is used because OkHttp calls authenticate synchronously and expects
                // the retry request as its return value. An IOException thrown by either step
                // propagates out of authenticate, so the original call fails.
                runBlocking(Dispatchers.IO) {
                    val token = attemptGetToken()
                    val accessToken = completeAuth(token)
                    newRequestWithAccessToken(
                        response.request,
                        accessToken
                    )
                }
            }
        }
    }

    /**
     * Bridges AppAuth's callback into a suspend call. It resumes with the access token from the
     * token response, or fails with the AuthorizationException wrapped in IOException and logs
     * out.
     */
    private suspend fun attemptGetToken(): String = suspendCancellableCoroutine { coroutine ->
        performTokenRequest(createTokenRequest()) { result, exception ->
            if (exception != null) {
                coroutine.resumeWithException(IOException(exception))
                logout()
            } else {
                Log.e("TokenAuthenticator", "attemptGetToken: token received")
                coroutine.resume(result!!)
            }
        }
    }

    /**
     * Client id and scope are read from AUTH_PREFS. When absent, they fall back to "client_id" and
     * an empty scope.
     */
    private fun createTokenRequest() =
        TokenRequest.Builder(
            AppAuthConfiguration.authServiceConfig, sharedPrefs.getString("CLIENT_ID", null) ?: "client_id"
        ).setGrantType(
            "client_credentials" // AppAuth 0.11.1 has no GrantTypeValues.CLIENT_CREDENTIALS
        ).setScopes(sharedPrefs.getString("SCOPE", null) ?: "").build()

    private fun performTokenRequest(
        tokenRequest: TokenRequest,
        callback: (String?, AuthorizationException?) -> Unit
    ) {
        // The client secret from AUTH_PREFS is sent with HTTP Basic client authentication, with an
        // empty string when none is stored.
        AppAuthConfiguration.getAuthService(ctx).performTokenRequest(
            tokenRequest,
            getClientAuthentication(sharedPrefs.getString("CLIENT_SECRET", null) ?: "")
        ) { response, exception ->
            callback.invoke(
                response?.accessToken,
                exception
            )
        }
    }

    private fun getClientAuthentication(secret: String): ClientAuthentication {
        return ClientSecretBasic(secret)

    }

    /**
     * Clears the stored auth data, so a later authenticate call returns null at its first check.
     * It then restarts at SplashScreen with the back stack cleared. FLAG_ACTIVITY_NEW_TASK lets
     * startActivity work from a non-Activity context.
     */
    internal fun logout() {
        YandexMetrica.reportEvent("LogOut 401 10110" , "Token 401,error code 10110 & логин и пароль не совпадают")
        PreferenceHelper.clearAuthData(ctx)
        val loginIntent = Intent(ctx, SplashScreen::class.java)
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        ctx.startActivity(loginIntent)
    }

    /**
     * Posts the AppAuth token, plus a second text/plain part, to the app's auth endpoint and
     * returns the access token from the result. Any exception, including one from saving, triggers
     * logout and is rethrown as IOException.
     */
    private suspend fun completeAuth(
        token: String,
    ): String = withContext(Dispatchers.IO) {
        try {
            val service = createAuthService()
            Log.e("TokenAuthenticator", "completeAuth: start")
                val res = service.auth(
                    token.toRequestBody("text/plain".toMediaTypeOrNull()),
                    "blitz".toRequestBody("text/plain".toMediaTypeOrNull())
                )
                    .toExternal()

                saveAccessAndRefreshToken(res)

            return@withContext res.accessToken
        } catch (e: Exception) {
            Log.e("TokenAuthenticator", "completeAuth: ${e.localizedMessage}" )
            logout()
            throw if (e is IOException) e else IOException(e)
        }
    }

    /**
     * A new API client is built on every refresh, with its own authentication, content-type and
     * identifier interceptors.
     */
    private fun createAuthService(): AuthServices {
        return RemoteDataSource.buildApi(
            AuthServices::class.java, Constants.BASE_URL,
            authenticationInterceptor = AuthenticationInterceptor("<client_id>", "<client_password>"),
            contentTypeInterceptor = ContentTypeInterceptor("application/json;charset=utf-8"),
            identificatorsInterceptor = IdentificatorsInterceptor(ctx)
        )
    }

    /**
     * Tokens are stored only when access token, refresh token and jti are all non-blank. Otherwise
     * nothing is saved, yet completeAuth still returns the access token it received.
     */
    private fun saveAccessAndRefreshToken(data: OAuthModel) {
        if (!data.accessToken.isBlank() && !data.refreshToken.isBlank() && !data.jti.isBlank()) {
            sharedPrefs["ACCESS_TOKEN"] = data.accessToken
            sharedPrefs["REFRESH_TOKEN"] = data.refreshToken
        }

    }
    /**
     * header() replaces any existing Authorization value, so the retried copy of the request
     * carries only the new bearer token.
     */
    private fun newRequestWithAccessToken(
        request: Request,
        accessToken: String?
    ): Request? {
        return request.newBuilder()
            .header("Authorization", "Bearer $accessToken")
            .build()
    }
}
