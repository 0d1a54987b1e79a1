/*
 * An OkHttp interceptor that builds the Basic credentials string once, in the constructor, and
 * reuses it for every request.
 */
package ru.zalsavan.motiv.app.utils

import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Authenticates the app itself: adds "Authorization: Basic <base64(clientId:password)>" to every
 * request.
 */
class AuthenticationInterceptor(clientId: String, password: String) : Interceptor {

    private val credentials = Credentials.basic(clientId, password)

    /**
     * header() overwrites any Authorization header already set on the request.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Authorization", credentials).build())
}
