/*
 * Supplies AppAuth objects: an AuthorizationService built on the application context with default
 * settings, and a configuration naming the authorization and token endpoints taken from
 * AuthConstants.
 */
package ru.zalsavan.motiv.app.auth.utils

import android.content.Context
import android.net.Uri

import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration

object AppAuthConfiguration {

    fun getAuthService(context: Context): AuthorizationService {
        val appAuthConfiguration = net.openid.appauth.AppAuthConfiguration.Builder().build()

        return AuthorizationService(context.applicationContext, appAuthConfiguration)
    }

    /**
     * A new configuration is created on each read, and the two nulls leave the optional endpoints
     * unset.
     */
    val authServiceConfig: AuthorizationServiceConfiguration
        get() = AuthorizationServiceConfiguration(
                Uri.parse(AuthConstants.URL_AUTHORIZATION),
                Uri.parse(AuthConstants.URL_TOKEN_EXCHANGE),
        null, null)

}
