/*
 * Builds the SDK's Ktor client from Settings on the platform engine. Requests default to the base
 * host, bodies use lenient JSON, a fixed user agent is sent, and logging is added only when
 * enabled.
 */
@file:JvmName("HttpClientKt")

package com.pririnor.pririnor_sdk.datasource.network

import com.pririnor.pririnor_sdk.Settings
import com.pririnor.pririnor_sdk.datasource.utils.httpEngine
import io.github.aakira.napier.Napier
import io.ktor.client.HttpClient
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.resources.Resources
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

fun HttpClient(settings: Settings): HttpClient = HttpClient(engine = httpEngine()) {
    // Responses with a status of 300 or more throw instead of being returned.
    expectSuccess = true

    defaultRequest {
        url(settings.baseHost)
    }
    install(ContentNegotiation) {
        json(Json {
            prettyPrint = true
            isLenient = true
            // Fields the models lack are skipped instead of failing decoding.
            ignoreUnknownKeys = true
        })
    }
    install(Resources)
    install(UserAgent) {
        agent = "PririNor SDK v1.5.8"
    }

    // Only true turns logging on; the level comes from logLevel, and each line goes to Napier at
    // verbose level.
    if (settings.withLog == true) {
        install(Logging) {
            this.level = settings.logLevel
            logger = object : Logger {
                override fun log(message: String) {
                    Napier.v(tag = "PririNor: Http Client", message = message)
                }

            }
        }
    }
}
