/*
 * Sends the client key and field set, with the auth token from settings, through the API service.
 * The outcome is wrapped in a NetworkResult. Success carries the decoded response body. Every
 * failure becomes an Error holding a NetworkException with a message and a code. Both are taken
 * from the error body when it decodes, and otherwise from the HTTP status and the exception.
 */
package com.pririnor.pririnor_sdk.repositories

import com.pririnor.pririnor_sdk.Settings
import com.pririnor.pririnor_sdk.datasource.network.models.ApiError
import com.pririnor.pririnor_sdk.datasource.network.models.ApiInternalError
import com.pririnor.pririnor_sdk.datasource.network.models.SendClientParamsRequestDto
import com.pririnor.pririnor_sdk.datasource.network.models.SendClientParamsResponseDto
import com.pririnor.pririnor_sdk.datasource.services.ApiService
import com.pririnor.pririnor_sdk.datasource.utils.NetworkResult
import com.pririnor.pririnor_sdk.datasource.utils.format
import com.pririnor.pririnor_sdk.exceptions.NetworkException
import io.github.aakira.napier.Napier
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.readRawBytes

internal class ClientRepositoryImpl (
    private val settings: Settings,
    private val apiService: ApiService
) : ClientRepository {

    /**
     * Every exception is turned into NetworkResult.Error, so callers never need a try block; a
     * failure to decode the error body inside a catch still propagates.
     */
    override suspend fun sendClientParams(
        clientKey: String,
        fieldSet: Map<String, String>
    ): NetworkResult<SendClientParamsResponseDto> {
        try {
            // The token is read from settings on each call, so a token replaced between calls is
            // used by the next request.
            val sendClientParamsRequestDto =
                SendClientParamsRequestDto(settings.authToken, clientKey, fieldSet)

            val response = apiService.sendClientParams(sendClientParamsRequestDto)
            // Body deserialisation happens inside the try, so a type mismatch lands in the
            // NoTransformationFoundException branch.
            return NetworkResult.Success(response.body<SendClientParamsResponseDto>())
        } catch (exception: RedirectResponseException) { // 3xx
            // The raw bytes are decoded as UTF-8 text before being parsed as ApiError.
            val responseBody = exception.response.readRawBytes()
            val error = format.decodeFromString<ApiError>(responseBody.decodeToString())
            // The code reported in the API body wins over the HTTP status; for example a 302 whose
            // body says 401 yields errorCode 401.
            val errorCode = error.statusCode ?: exception.response.status.value
            // An empty string is the last fallback, so the message is never null.
            val errorMessage = error.statusMessage ?: exception.message ?: ""
            return NetworkResult.Error(NetworkException(errorMessage, errorCode))
        } catch (exception: ClientRequestException) { //4xx
            val responseBody = exception.response.bodyAsText()
            // Here a body that is not ApiError JSON is tolerated: runCatching turns the parse
            // failure into null. Then the HTTP status and the exception message are used. For
            // example, a 404 with an HTML body yields errorCode 404.
            val error = runCatching { format.decodeFromString<ApiError>(responseBody) }.getOrNull()
            val errorCode = error?.statusCode ?: exception.response.status.value
            val errorMessage = error?.statusMessage ?: exception.message ?: ""
            return NetworkResult.Error(NetworkException(errorMessage, errorCode))
        } catch (exception: ServerResponseException) { //5xx
            // A 502 comes from a gateway whose body is not API JSON, so it gets a fixed error
            // instead of being parsed.
            val error = if (exception.response.status.value == 502) {
                // Both fields of this error are set, so a 502 always reports code 502 with that
                // fixed message, whatever its body holds.
                ApiInternalError(502, NetworkException.SERVER_IS_UNAVAILABLE)
            } else {
                val responseBody = exception.response.readRawBytes()
                // If the body does not parse as ApiInternalError, a fallback error is built from
                // the HTTP status and the exception message. This means the decoding step in this
                // branch never throws.
                runCatching { format.decodeFromString<ApiInternalError>(responseBody.decodeToString()) }
                    .getOrElse { ApiInternalError(exception.response.status.value, exception.message) }
            }
            // The same order as in the other branches: the value from the body first, then the
            // HTTP status. For example, a 503 with an unparseable body ends as code 503.
            val errorCode = error.statusCode ?: exception.response.status.value
            val errorMessage = error.statusMessage ?: exception.message ?: ""
            return NetworkResult.Error(NetworkException(errorMessage, errorCode))
        } catch (exception: NoTransformationFoundException) {
            // Zero marks an error with no HTTP status behind it.
            return NetworkResult.Error(NetworkException.noTransformationFound(0))
        } catch (exception: Exception) {
            // Only this catch-all branch logs, keeping the raw cause visible while the result
            // carries just a generic message.
            Napier.e(
                message = exception.message ?: "",
                throwable = exception,
                tag = "PririNor: Network Error"
            )
            // Code 0 again, because these failures (such as connection or timeout errors) come
            // with no HTTP status.
            return NetworkResult.Error(NetworkException.unknownError(0))
        }
    }
}
