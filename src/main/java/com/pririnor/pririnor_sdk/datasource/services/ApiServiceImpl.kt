/*
 * Implements ApiService on a Ktor HttpClient with typed resources. Each method builds a resource
 * object and, where needed, a body, and it fills in settings.authToken as the widget token itself.
 * Message history goes out as GET; every other call is a POST. Inbox, read, delivery and client
 * parameters send JSON bodies, and attachments go as multipart form data. The resource-based get
 * and post calls need the Ktor Resources plugin installed on the client, and the DTO bodies need a
 * content converter that can serialize them.
 */
package com.pririnor.pririnor_sdk.datasource.services

import com.pririnor.pririnor_sdk.IAttachment
import com.pririnor.pririnor_sdk.Settings
import com.pririnor.pririnor_sdk.datasource.network.models.DeliveryRequestDto
import com.pririnor.pririnor_sdk.datasource.network.models.InboxRequestDto
import com.pririnor.pririnor_sdk.datasource.network.models.ReadRequestDto
import com.pririnor.pririnor_sdk.datasource.network.models.SendClientParamsRequestDto
import com.pririnor.pririnor_sdk.datasource.network.resources.Delivery
import com.pririnor.pririnor_sdk.datasource.network.resources.Inbox
import com.pririnor.pririnor_sdk.datasource.network.resources.Messages
import com.pririnor.pririnor_sdk.datasource.network.resources.Read
import com.pririnor.pririnor_sdk.datasource.network.resources.SendClientParams
import com.pririnor.pririnor_sdk.datasource.network.resources.StarResource
import com.pririnor.pririnor_sdk.datasource.network.resources.UploadAttach
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import kotlinx.datetime.Instant

internal class ApiServiceImpl(private val httpClient: HttpClient, private val settings: Settings) :
    ApiService {

    /**
     * The auth token goes into the resource as id and the optional clientId as clientKey; the
     * resource decides how both appear in the request.
     */
    override suspend fun start(clientId: String?): HttpResponse {
        return httpClient.post(
            StarResource(
                id = settings.authToken,
                clientKey = clientId
            )
        )
    }

    override suspend fun messages(
        clientId: String?,
        lastMessageDate: Instant?,
        firstMessageDate: Instant?
    ): HttpResponse {
        // A null clientId becomes an empty string. Each Instant becomes whole epoch seconds, so
        // sub-second precision is lost; for example, 1.5 s after the epoch is sent as 1.
        return httpClient.get(
            Messages(
                clientId = clientId.orEmpty(),
                widgetToken = settings.authToken,
                lastMessageDate = lastMessageDate?.epochSeconds,
                firstMessageDate = firstMessageDate?.epochSeconds
            )
        ).body()
    }

    override suspend fun inbox(request: InboxRequestDto?): HttpResponse {
        // The caller's DTO is sent unchanged as JSON, so the caller must already have put the
        // widget token and client id into it.
        val response = httpClient.post(Inbox()) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        return response
    }

    override suspend fun read(clientId: String): HttpResponse {
        val response = httpClient.post(Read()) {
            contentType(ContentType.Application.Json)
            // Only clientId comes from the caller, and the token is added here, so callers never
            // handle the token for read marks.
            setBody(
                ReadRequestDto(
                    widgetToken = settings.authToken,
                    clientId = clientId,
                )
            )
        }
        return response
    }

    override suspend fun delivery(clientId: String, id: String): HttpResponse {
        val response = httpClient.post(Delivery()) {
            contentType(ContentType.Application.Json)
            // The arguments are positional, so their order of token, clientId and message id must
            // match the DeliveryRequestDto constructor.
            setBody(
                DeliveryRequestDto(
                    settings.authToken,
                    clientId,
                    id
                )
            )
        }
        return response
    }

    override suspend fun uploadAttach(
        attachment: IAttachment,
    ): HttpResponse {
        val response = httpClient.post(UploadAttach()) {
            setBody(
                MultiPartFormDataContent(
                    formData {
                        // The token goes as a plain form field, next to the file part under the
                        // array-style name "attachments[]".
                        append("widget_token", settings.authToken)
                        append("attachments[]", attachment.byteArray, Headers.build {
                            append(HttpHeaders.ContentType, attachment.mimeType)
                            // Content-Length comes from the attachment's declared fileSize rather
                            // than from the byte array's length, so both must agree.
                            append(HttpHeaders.ContentLength, attachment.fileSize.toString())
                            // Spaces in the original name become underscores inside the quoted
                            // filename, for example "my photo.jpg" is sent as
                            // filename="my_photo.jpg".
                            append(
                                HttpHeaders.ContentDisposition,
                                "filename=\"${attachment.originalName.replace(" ", "_")}\""
                            )

                        })
                    }
                ))
        }
        return response
    }

    override suspend fun sendClientParams(request: SendClientParamsRequestDto?): HttpResponse {
        // Follows the same JSON pattern as inbox: the caller-built DTO is posted as it is.
        return httpClient.post(SendClientParams()) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
    }
}
