/*
 * Keeps registration and pre-auth values in memory for the life of the process: the primary
 * marker, software statement, client credentials, redirect URI, registration access token and
 * scope. Each value starts as null, is written by its setter and read back by its getter. Nothing
 * is persisted, so every value is gone after a process restart and readers must handle null.
 */
package ru.zalsavan.motiv.app.auth.utils

object AuthStorage {

    /**
     * All fields are private, so they can be reached only through the functions below, and a
     * setter given null clears its value.
     */
    private var primaryMarker: String? = null
    private var softwareStatementParam: String? = null
    private var redirectUri: String? = null
    private var clientId: String? = null
    private var clientSecret: String? = null
    private var registrationAccessToken: String? = null
    private var scope: String? = null

    @JvmName("setSoftwareStatementParam")
    fun setSoftwareStatementParam(value: String?) {
        softwareStatementParam = value
    }

    @JvmName("getSoftwareStatementParam")
    fun getSoftwareStatementParam() = softwareStatementParam

    @JvmName("setPrimaryMarker")
    fun setPrimaryMarker(value: String?) {
        primaryMarker = value
    }

    @JvmName("getPrimaryMarker")
    fun getPrimaryMarker() = primaryMarker

    @JvmName("getClientId")
    fun getClientId() = clientId

    @JvmName("setClientId")
    fun setClientId(value: String?) {
        clientId = value
    }

    @JvmName("getClientSecret")
    fun getClientSecret() = clientSecret

    @JvmName("setClientSecret")
    fun setClientSecret(value: String?) {
        clientSecret = value
    }

    @JvmName("getRegistrationAccessToken")
    fun getRegistrationAccessToken() = registrationAccessToken

    @JvmName("setRegistrationAccessToken")
    fun setRegistrationAccessToken(value: String?) {
        registrationAccessToken = value
    }

    @JvmName("getRedirectUri")
    fun getRedirectUri() = redirectUri

    @JvmName("setRedirectUri")
    fun setRedirectUri(value: String?) {
        redirectUri = value
    }

    @JvmName("getScope")
    fun getScope() = scope

    @JvmName("setScope")
    fun setScope(value: String?) {
        scope = value
    }
}
