/*
 * Builds the socket URL from settings.wssUrl and appends widget_token and client_id as URL-encoded
 * query parameters, e.g. ...?widget_token=<token>&client_id=<id>.
 */
package com.pririnor.pririnor_sdk.datasource.utils

import com.pririnor.pririnor_sdk.Settings
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.url

internal fun wssUrl(settings: Settings, clientId: String): String {
    return HttpRequestBuilder().apply {
        url(settings.wssUrl)
        parameter("widget_token", settings.authToken)
        parameter("client_id", clientId)
    }.build().url.toString()
}
