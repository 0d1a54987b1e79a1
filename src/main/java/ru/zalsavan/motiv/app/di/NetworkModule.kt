/*
 * Assembles the app's HTTP stack for injection. Each interceptor or authenticator provider builds
 * one OkHttp piece, and each service provider passes the pieces it needs to
 * RemoteDataSource.buildApi together with a base URL. Dagger fills each service provider's
 * arguments from the providers above it, so changing which headers a service sends means changing
 * which arguments its provider takes. CheckBadWordService is the exception: it builds itself
 * through its own create method. Because of the missing scopes, even the ContentTypeInterceptor
 * shared in name is a separate object in each service.
 */
package ru.zalsavan.motiv.app.di

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import ru.zalsavan.motiv.app.api.AuthServices
import ru.zalsavan.motiv.app.api.BlitzService
import ru.zalsavan.motiv.app.api.CheckBadWordService
import ru.zalsavan.motiv.app.api.RemoteDataSource
import ru.zalsavan.motiv.app.api.SubscriberServices
import ru.zalsavan.motiv.app.oauth.TokenAuthenticator
import ru.zalsavan.motiv.app.utils.AdditionalNumberInterceptor
import ru.zalsavan.motiv.app.utils.AuthenticationInterceptor
import ru.zalsavan.motiv.app.utils.BearerTokenInterceptor
import ru.zalsavan.motiv.app.utils.Constants
import ru.zalsavan.motiv.app.utils.ContentTypeInterceptor
import ru.zalsavan.motiv.app.utils.IdentificatorsInterceptor

/**
 * Hilt module for the Retrofit services (Gson bodies, RxJava2 adapter, see [RemoteDataSource]) and
 * the OkHttp interceptors they use. Nothing here is scoped, so every injection builds a new client.
 *
 * - [SubscriberServices] (the signed-in subscriber's API, [Constants.BASE_URL]): bearer token,
 *   JSON content type, device identifiers and the selected additional number; a 401 goes to
 *   [TokenAuthenticator], which refreshes the token and repeats the request.
 * - [AuthServices] (same server, calls made before or without sign-in): JSON content type, device
 *   identifiers, the app's own Basic credentials and the additional number.
 * - [BlitzService] (the OAuth server, [Constants.BLITZ_BASE_URL]): JSON content type; its calls
 *   pass the Authorization header themselves.
 *
 * The app's Basic credentials are the same as in [TokenAuthenticator].
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * Passed only to the SubscriberServices client; the other clients get no authenticator.
     */
    @Provides
    fun provideTokenAuthenticator(@ApplicationContext context: Context): TokenAuthenticator =
        TokenAuthenticator(context)

    @Provides
    fun provideBearerTokenInterceptor(
        @AuthSharedPreferences sharedPrefs: SharedPreferences
    ): BearerTokenInterceptor = BearerTokenInterceptor(sharedPrefs)

    /**
     * One content type for every service; a service that needed another would need a second
     * provider with its own qualifier.
     */
    @Provides
    fun provideJsonContentTypeInterceptor(): ContentTypeInterceptor =
        ContentTypeInterceptor("application/json;charset=utf-8")

    /**
     * Used by SubscriberServices and AuthServices but not by BlitzService.
     */
    @Provides
    fun provideIdentificatorsInterceptor(@ApplicationContext context: Context): IdentificatorsInterceptor =
        IdentificatorsInterceptor(context)

    /**
     * These credentials must stay the same pair as in TokenAuthenticator; changing one without the
     * other splits the two paths.
     */
    @Provides
    fun provideMotivAuthenticationInterceptor(): AuthenticationInterceptor =
        AuthenticationInterceptor("<client_id>", "<client_password>")

    /**
     * Takes no arguments and, like the identifiers interceptor, goes only to SubscriberServices
     * and AuthServices.
     */
    @Provides
    fun provideAdditionalNumberInterceptor(): AdditionalNumberInterceptor = AdditionalNumberInterceptor()

    /**
     * Named arguments let buildApi leave out what a service does not use. This one passes
     * everything except authenticationInterceptor, so it sends the bearer token instead of the
     * app's Basic credentials.
     */
    @Provides
    fun provideSubscriberServicesApiService(
        tokenAuthenticator: TokenAuthenticator,
        bearerTokenInterceptor: BearerTokenInterceptor,
        contentTypeInterceptor: ContentTypeInterceptor,
        identificatorsInterceptor: IdentificatorsInterceptor,
        additionalNumberInterceptor: AdditionalNumberInterceptor
    ): SubscriberServices = RemoteDataSource.buildApi(
        SubscriberServices::class.java,
        Constants.BASE_URL,
        authenticator = tokenAuthenticator,
        bearerTokenInterceptor = bearerTokenInterceptor,
        contentTypeInterceptor = contentTypeInterceptor,
        identificatorsInterceptor = identificatorsInterceptor,
        additionalNumberInterceptor = additionalNumberInterceptor
    )

    /**
     * Passes authenticationInterceptor and neither the bearer interceptor nor the authenticator,
     * so these calls need no stored token.
     */
    @Provides
    fun provideAuthServicesApiService(
        contentTypeInterceptor: ContentTypeInterceptor,
        identificatorsInterceptor: IdentificatorsInterceptor,
        authenticationInterceptor: AuthenticationInterceptor,
        additionalNumberInterceptor: AdditionalNumberInterceptor
    ): AuthServices = RemoteDataSource.buildApi(
        AuthServices::class.java,
        Constants.BASE_URL,
        contentTypeInterceptor = contentTypeInterceptor,
        identificatorsInterceptor = identificatorsInterceptor,
        authenticationInterceptor = authenticationInterceptor,
        additionalNumberInterceptor = additionalNumberInterceptor
    )

    /**
     * Gets only the content-type interceptor and its own base URL, so no device identifiers or
     * additional number reach this server.
     */
    @Provides
    fun provideBlitzService(contentTypeInterceptor: ContentTypeInterceptor): BlitzService =
        RemoteDataSource.buildApi(
            BlitzService::class.java,
            Constants.BLITZ_BASE_URL,
            contentTypeInterceptor = contentTypeInterceptor
        )

    /**
     * Created by CheckBadWordService.create with no arguments, so none of the interceptors
     * provided above are passed to it.
     */
    @Provides
    fun provideCheckBadWordApiService(): CheckBadWordService = CheckBadWordService.create()
}
