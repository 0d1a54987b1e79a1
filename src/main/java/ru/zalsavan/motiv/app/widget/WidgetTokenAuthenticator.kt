/*
 * Obtains fresh app tokens for the widget in two stages and keeps them in the "AUTH_PREFS"
 * preferences. First, a client-credentials request goes through the AppAuth service with Basic
 * client-secret authentication and yields an intermediate token; its callback is bridged into a
 * suspending call. That token is then posted with the fixed "blitz" value to the app's auth
 * endpoint, and the returned access and refresh tokens are saved. tryRefreshTokens runs both
 * stages in order on the IO dispatcher and turns any failure into false.
 */
package ru.zalsavan.motiv.app.widget

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import net.openid.appauth.AuthorizationException
import net.openid.appauth.ClientAuthentication
import net.openid.appauth.ClientSecretBasic
import net.openid.appauth.TokenRequest
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import ru.zalsavan.motiv.app.api.AuthServices
import ru.zalsavan.motiv.app.api.RemoteDataSource
import ru.zalsavan.motiv.app.auth.models.OAuthModel
import ru.zalsavan.motiv.app.auth.utils.AppAuthConfiguration
import ru.zalsavan.motiv.app.auth.utils.toExternal
import ru.zalsavan.motiv.app.utils.AuthenticationInterceptor
import ru.zalsavan.motiv.app.utils.Constants
import ru.zalsavan.motiv.app.utils.ContentTypeInterceptor
import ru.zalsavan.motiv.app.utils.IdentificatorsInterceptor
import ru.zalsavan.motiv.app.utils.PreferenceHelper

class WidgetTokenAuthenticator(private val ctx: Context) {
    /**
     * CLIENT_ID, SCOPE and CLIENT_SECRET are read from these preferences, and ACCESS_TOKEN and
     * REFRESH_TOKEN are written to them.
     */
    private val sharedPrefs: SharedPreferences =
        PreferenceHelper.customPrefs(ctx, "AUTH_PREFS")

    /**
     * Returns true only when both stages finish and the final access token is non-blank. An
     * AuthorizationException from either stage clears both stored tokens. Any other exception
     * leaves the stored tokens untouched.
     */
    suspend fun tryRefreshTokens(): Boolean = withContext(Dispatchers.IO) {
        try {
            Log.d("WidgetTokenAuthenticator", "Попытка обновить blitz-токен...")
            val blitzToken = attemptGetToken()
            Log.d("WidgetTokenAuthenticator", "Blitz-токен получен")

            val accessToken = completeAuth(blitzToken)
            Log.d("WidgetTokenAuthenticator", "Access token получен")

            return@withContext accessToken.isNotBlank()
        } catch (e: AuthorizationException) {
            Log.e("WidgetTokenAuthenticator", "Ошибка авторизации: ${e.errorDescription}")
            PreferenceHelper.set(sharedPrefs, "ACCESS_TOKEN", null)
            PreferenceHelper.set(sharedPrefs, "REFRESH_TOKEN", null)
        } catch (e: Exception) {
            Log.e("WidgetTokenAuthenticator", "Ошибка обновления токена: ${e.localizedMessage}")
        }
        return@withContext false
    }

    /**
     * Suspends until the AppAuth callback fires. A callback exception is rethrown from this call;
     * otherwise the access token string is returned.
     */
    private suspend fun attemptGetToken(): String =
        suspendCancellableCoroutine { cont ->
            val tokenRequest = createTokenRequest()
            performTokenRequest(tokenRequest) { token, exception ->
                if (exception != null) {
                    cont.resumeWithException(exception)
                } else {
                    Log.d("WidgetTokenAuthenticator", "attemptGetToken")
                    // If the response has no access token and no exception, this throws
                    // NullPointerException, which tryRefreshTokens catches as a general Exception.
                    cont.resume(token!!)
                }
            }
        }

    private fun createTokenRequest(): TokenRequest {
        // A missing CLIENT_ID falls back to the literal "client_id", and a missing SCOPE becomes
        // an empty scope string.
        val clientId: String = PreferenceHelper.get<String>(sharedPrefs, "CLIENT_ID") ?: "client_id"
        val scope: String = PreferenceHelper.get<String>(sharedPrefs, "SCOPE") ?: ""

        return TokenRequest.Builder(
            AppAuthConfiguration.authServiceConfig,
            clientId
        )
            .setGrantType("client_credentials")
            .setScopes(scope)
            .build()
    }

    private fun performTokenRequest(
        tokenRequest: TokenRequest,
        callback: (String?, AuthorizationException?) -> Unit
    ) {
        // A missing CLIENT_SECRET is sent as an empty secret in the Basic authentication header.
        val clientSecret: String = PreferenceHelper.get<String>(sharedPrefs, "CLIENT_SECRET") ?: ""

        // The auth service is fetched from ctx on each request, and the result arrives
        // asynchronously through the lambda below.
        AppAuthConfiguration.getAuthService(ctx).performTokenRequest(
            tokenRequest,
            getClientAuthentication(clientSecret)
        ) { response, exception ->
            callback(
                response?.accessToken,
                exception
            )
        }
    }

    private fun getClientAuthentication(clientSecret: String): ClientAuthentication {
        return ClientSecretBasic(clientSecret)
    }

    // Exchanges the client-credentials token for the app's access and refresh tokens
    private suspend fun completeAuth(token: String): String = withContext(Dispatchers.IO) {
        try {
            val authService = createAuthService()

            Log.d("WidgetTokenAuthenticator", "completeAuth")

            // Both values go out as text/plain parts: the intermediate token first, then the fixed
            // "blitz" value, as the two arguments of auth.
            val blitzToken = token.toRequestBody("text/plain".toMediaTypeOrNull())
            val hash = "blitz".toRequestBody("text/plain".toMediaTypeOrNull())
            val response = authService.auth(blitzToken, hash)
            val authData = response.toExternal()
            saveAccessAndRefreshToken(authData)
            return@withContext authData.accessToken
        } catch (e: AuthorizationException) {
            Log.e("WidgetTokenAuthenticator", "Ошибка авторизации при обмене: ${e.errorDescription}")
            throw e
        } catch (e: Exception) {
            Log.e("WidgetTokenAuthenticator", "Ошибка completeAuth: ${e.localizedMessage}")
            throw e
        }
    }

    private fun createAuthService(): AuthServices {
        // A new API client is built on every call. The content-type, identifier and credential
        // interceptors are passed to buildApi in that order.
        val authInterceptor = AuthenticationInterceptor("CLIENT_USER_PLACEHOLDER", "CLIENT_PASSWORD_PLACEHOLDER")
        val contentTypeInterceptor = ContentTypeInterceptor("application/json;charset=utf-8")
        val identInterceptor = IdentificatorsInterceptor(ctx)

        return RemoteDataSource.buildApi(
            AuthServices::class.java,
            Constants.BASE_URL,
            null,
            null,
            contentTypeInterceptor,
            identInterceptor,
            authInterceptor
        )
    }

    private fun saveAccessAndRefreshToken(data: OAuthModel) {
        // Tokens are written only when the access token, refresh token and jti are all non-blank.
        // Otherwise nothing is saved, yet completeAuth still returns the access token, so
        // tryRefreshTokens can report true without storing anything.
        if (data.accessToken.isNotBlank() && data.refreshToken.isNotBlank() && data.jti.isNotBlank()) {
            PreferenceHelper.set(sharedPrefs, "ACCESS_TOKEN", data.accessToken)
            PreferenceHelper.set(sharedPrefs, "REFRESH_TOKEN", data.refreshToken)
        }
    }
}
