/*
 * Runs a Ktor request and turns its outcome into a NetworkResult, so failures come back as an
 * Error value. With a serializer, the body text is decoded through the shared Json format; without
 * one, Ktor's own body conversion is used. Ktor's redirect, client and server response exceptions
 * become a NetworkException. That exception takes the server's status message and code when the
 * error body parses, and otherwise the exception message and HTTP status.
 */
package com.pririnor.pririnor_sdk.datasource.utils

import com.pririnor.pririnor_sdk.datasource.network.models.ApiError
import com.pririnor.pririnor_sdk.datasource.network.models.ApiInternalError
import com.pririnor.pririnor_sdk.datasource.utils.NetworkResult.Error
import com.pririnor.pririnor_sdk.datasource.utils.NetworkResult.Success
import com.pririnor.pririnor_sdk.exceptions.NetworkException
import io.github.aakira.napier.Napier
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.readRawBytes
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.serializer

@OptIn(ExperimentalSerializationApi::class)
suspend inline fun <reified T> safeApiCall(
    serializer: DeserializationStrategy<T>? = null,
    crossinline apiCall: () -> HttpResponse
): NetworkResult<T> {
    return try {
        val response = apiCall()
        // An explicit serializer bypasses Ktor's body conversion and decodes with the lenient
        // format that ignores unknown keys.
        val result = if (serializer != null) {
            format.decodeFromString(serializer, response.bodyAsText())
        } else {
            response.body<T>()
        }
        Success(result)
    } catch (e: RedirectResponseException) {
        // This decode has no runCatching. A body that isn't ApiError JSON therefore throws out of
        // safeApiCall, because sibling catch clauses don't catch it.
        val errorMessage = e.response.readRawBytes().decodeToString()
        val error = format.decodeFromString(ApiError.serializer(), errorMessage)

        Error(
            NetworkException(
                error.statusMessage ?: e.message,
                error.statusCode ?: e.response.status.value
            )
        )
    } catch (e: ClientRequestException) {
        val errorMessage = e.response.bodyAsText()
        // A non-JSON or mismatched body becomes null, so both fields fall back. For example, a
        // plain-text 404 yields the exception message and code 404.
        val error = runCatching { format.decodeFromString(ApiError.serializer(), errorMessage) }.getOrNull()

        Error(
            NetworkException(
                error?.statusMessage ?: e.message,
                error?.statusCode ?: e.response.status.value
            )
        )
    } catch (e: ServerResponseException) {

        // A 502 skips body parsing and gets a fixed message. Other 5xx bodies are parsed as
        // ApiInternalError and fall back like the 4xx branch.
        val error = if (e.response.status.value == 502) {
            ApiInternalError(502, "Server is unavailable")
        } else {
            val responseErrorMessage = e.response.readRawBytes().decodeToString()
            runCatching { format.decodeFromString(ApiInternalError.serializer(), responseErrorMessage) }.getOrNull()
        }

        Error(
            NetworkException(
                error?.statusMessage ?: e.message,
                error?.statusCode ?: e.response.status.value
            )
        )

    } catch (e: NoTransformationFoundException) {
        // Raised when Ktor has no conversion from the body to T, as when no serializer is passed
        // and nothing handles the type.
        Error(NetworkException.noTransformationFound(0))
    } catch (e: Exception) {
        // This catch must stay last, or it would shadow the Ktor-specific branches. It also
        // catches connection errors and serializer decode failures, and logs them.
        Napier.e(e.message ?: "", e, "PririNor: Network Error")
        Error(NetworkException.unknownError(0))
    }
}

/**
 * Decodes an error body with the serializer the shared format resolves for T. Unlike safeApiCall,
 * it lets decode failures propagate.
 */
@OptIn(ExperimentalSerializationApi::class)
inline fun <reified T> getError(responseContent: String): T {
    val error = format.decodeFromString(
        format.serializersModule.serializer<T>(),
        responseContent
    )
    return error
}
