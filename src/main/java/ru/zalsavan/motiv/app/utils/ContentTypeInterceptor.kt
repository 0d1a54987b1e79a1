/*
 * OkHttp interceptor that overwrites rather than adds the header, since header() replaces any
 * earlier value of the same name.
 */
package ru.zalsavan.motiv.app.utils

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sets the Content-Type header of every request to the given value, e.g.
 * "application/json;charset=utf-8".
 */
class ContentTypeInterceptor(private val contentType: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Content-Type", contentType).build())
}
