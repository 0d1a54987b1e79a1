/*
 * Attaches the stored access token to outgoing OkHttp requests, so every call made by a client
 * that installs this interceptor carries the token current at that moment.
 */
package ru.zalsavan.motiv.app.utils

import android.content.SharedPreferences
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds "Authorization: Bearer <token>" with the access token stored under "ACCESS_TOKEN" in the
 * given (AUTH_PREFS) preferences. The token is read on every request, so a refreshed one is used at
 * once; with no token stored the request goes out unchanged.
 */
class BearerTokenInterceptor(private val prefs: SharedPreferences) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The token is read before the chain proceeds. When none is stored, the original request
        // goes out untouched rather than with an empty Bearer header.
        val token = prefs.getString("ACCESS_TOKEN", null)
            ?: return chain.proceed(chain.request())
        return chain.proceed(
            chain.request().newBuilder().header("Authorization", "Bearer $token").build()
        )
    }
}
