/*
 * Concrete settings with token and hosts, plus an OkHttp client built with default configuration
 * that callers may replace.
 */
package com.pririnor.pririnor_sdk

import okhttp3.OkHttpClient

data class Settings(
    override val authToken: String,
    override val baseHost: String,
    override val wsHost: String,
    override val storageHost: String,
) : CommonSettings() {
    var socketClient: OkHttpClient = OkHttpClient()
        .newBuilder()
        .build()
}
