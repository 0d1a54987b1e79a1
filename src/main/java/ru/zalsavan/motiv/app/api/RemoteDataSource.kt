/*
 * Builds Retrofit API instances that share one setup: Gson parsing, RxJava2 call support and
 * 60-second timeouts. buildApi passes its optional authenticator and interceptors to
 * getRetrofitClient, which adds only the ones given. Each call creates a fresh OkHttpClient and
 * Retrofit instance for the requested interface.
 */
package ru.zalsavan.motiv.app.api

import java.util.concurrent.TimeUnit

import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RemoteDataSource {

    /**
     * Any interceptor left null is skipped, so callers pass by name only the ones a given API
     * needs.
     */
    fun <Api> buildApi(
        api: Class<Api>,
        baseUrl: String,
        authenticator: Authenticator? = null,
        bearerTokenInterceptor: Interceptor? = null,
        contentTypeInterceptor: Interceptor? = null,
        identificatorsInterceptor: Interceptor? = null,
        authenticationInterceptor: Interceptor? = null,
        additionalNumberInterceptor: Interceptor? = null
    ): Api {

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(
                getRetrofitClient(
                    authenticator,
                    bearerTokenInterceptor,
                    contentTypeInterceptor,
                    identificatorsInterceptor,
                    authenticationInterceptor,
                    additionalNumberInterceptor
                )
            )
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(api)
    }

    private fun getRetrofitClient(
        authenticator: Authenticator? = null,
        bearerTokenInterceptor: Interceptor? = null,
        contentTypeInterceptor: Interceptor? = null,
        identificatorsInterceptor: Interceptor? = null,
        authenticationInterceptor: Interceptor? = null,
        additionalNumberInterceptor: Interceptor? = null
    ): OkHttpClient {
        // Interceptors run in the order they are added. On the way out, the bearer token
        // interceptor runs first, then content type, identificators, authentication and additional
        // number, so each one sees the headers set by those before it. Responses pass back through
        // them in reverse order.
        return OkHttpClient.Builder().apply {
            // OkHttp calls the authenticator only when a response challenges for authentication,
            // such as a 401, so that it can build a retried request.
            if (authenticator != null) {
                authenticator(authenticator)
            }

            if (bearerTokenInterceptor != null) {
                addInterceptor(bearerTokenInterceptor)
            }

            if (contentTypeInterceptor != null) {
                addInterceptor(contentTypeInterceptor)
            }

            if (identificatorsInterceptor != null) {
                addInterceptor(identificatorsInterceptor)
            }

            if (authenticationInterceptor != null) {
                addInterceptor(authenticationInterceptor)
            }

            if (additionalNumberInterceptor != null) {
                addInterceptor(additionalNumberInterceptor)
            }

            // Each timeout applies separately. For example, a call may spend up to 60 s
            // connecting, then wait up to 60 s between reads and up to 60 s between writes.
            connectTimeout(60, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
            writeTimeout(60, TimeUnit.SECONDS)
        }.build()
    }
}
