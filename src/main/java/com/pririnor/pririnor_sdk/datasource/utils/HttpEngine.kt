/*
 * Builds the OkHttp engine for Ktor clients, with retries on connection failure; a connect timeout
 * of 0 means OkHttp applies none.
 */
package com.pririnor.pririnor_sdk.datasource.utils

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp
import java.util.concurrent.TimeUnit

internal fun httpEngine(): HttpClientEngine {
    return OkHttp.create {
        config {
            retryOnConnectionFailure(true)
            connectTimeout(0, TimeUnit.SECONDS)
        }
    }
}
