/*
 * Collects the fixed values for the OAuth flow: authorization and token endpoint URLs formed by
 * appending fixed paths to the shared base URL, the scope, prompt and access_type request values,
 * the AUTH_STATE key, and two error strings.
 */
package ru.zalsavan.motiv.app.auth.utils

import ru.zalsavan.motiv.app.utils.Constants

object AuthConstants {
    val URL_TOKEN_EXCHANGE = Constants.BLITZ_BASE_URL + "/blitz/oauth/te"
    val URL_AUTHORIZATION = Constants.BLITZ_BASE_URL + "/blitz/oauth/ae"

    const val SCOPE_NATIVE = "native"
    const val SCOPE_BLITZ_QR_AUTH = "blitz_qr_auth"
    const val PROMPT = "login"
    const val ADDITIONAL_PARAMETER_ACCESS_TYPE_KEY = "access_type"
    const val ADDITIONAL_PARAMETER_ACCESS_TYPE_VALUE = "online"
    const val AUTH_STATE = "AUTH_STATE"

    const val INVALID_ID_TOKEN_ERROR = "Invalid ID Token"
    const val INVALID_CLIENT_ERROR = "invalid_client"
}
