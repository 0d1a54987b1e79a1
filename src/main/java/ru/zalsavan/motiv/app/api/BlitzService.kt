/*
 * Declares the Retrofit endpoints for registration, token exchange and QR-code sign-in under the
 * /blitz path. Every call takes its Authorization header value from the caller, and each method
 * suspends until the reply arrives. Because every path starts with a slash, Retrofit resolves it
 * from the host root of the base URL used to build this interface.
 */
package ru.zalsavan.motiv.app.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

import ru.zalsavan.motiv.app.auth.models.QrAuthDataResponse
import ru.zalsavan.motiv.app.auth.models.RefuseRequest
import ru.zalsavan.motiv.app.auth.models.RegisterParamResponse
import ru.zalsavan.motiv.app.auth.models.RegisterRequest
import ru.zalsavan.motiv.app.login_settings.models.TokenWithCssResponse
import ru.zalsavan.motiv.app.web_resources.models.TokenExchangeResponse

interface BlitzService {

    @POST("/blitz/oauth/register")
    suspend fun blitzRegister(
        @Header("Authorization") authorization: String,
        @Body registerRequest: RegisterRequest
    ): RegisterParamResponse

    @FormUrlEncoded
    @POST("/blitz/oauth/te")
    suspend fun blitzExchangeToken(
        @Header("Authorization") authorization: String,
        @Field("grant_type") grantType: String,
        @Field("audience") audience: String,
        @Field("token_format") tokenFormat: String,
        @Field("subject_token_type") subjectTokenType: String,
        @Field("subject_token") subjectToken: String
    ): TokenExchangeResponse

    /**
     * This overload posts to the same endpoint with only the grant_type and scope fields. Kotlin
     * chooses it by argument count, and the reply is parsed as TokenWithCssResponse instead.
     */
    @FormUrlEncoded
    @POST("/blitz/oauth/te")
    suspend fun blitzExchangeToken(
        @Header("Authorization") authorization: String,
        @Field("grant_type") grant_type: String,
        @Field("scope") scope: String
    ): TokenWithCssResponse

    @GET("/blitz/api/v3/auth/qr/{code}")
    suspend fun blitzAuthQr(
        @Path("code") code: String,
        @Header("Accept-Language") language: String,
        @Header("Authorization") authorization: String,
    ): QrAuthDataResponse

    /**
     * Returning Response<Unit> lets the caller read the status code without a body. A non-2xx
     * status comes back as a value rather than a thrown exception.
     */
    @POST("/blitz/api/v3/auth/qr/{code}/confirm")
    suspend fun blitzAuthQrConfirm(
        @Path("code") code: String,
        @Header("Authorization") authorization: String
    ): Response<Unit>

    @POST("/blitz/api/v3/auth/qr/{code}/refuse")
    suspend fun blitzAuthQrRefuse(
        @Path("code") code: String,
        @Header("Authorization") authorization: String,
        @Body request: RefuseRequest
    ): Response<Unit>
}
