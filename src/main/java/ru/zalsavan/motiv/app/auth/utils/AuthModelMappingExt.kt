/*
 * Converts between network-layer types and the app's domain models by copying fields by name.
 * Response types turn into domain models through toExternal, and Register turns into its request
 * body through toNetwork.
 */
package ru.zalsavan.motiv.app.auth.utils

import ru.zalsavan.motiv.app.auth.models.OAuthModel
import ru.zalsavan.motiv.app.auth.models.QrAuthData
import ru.zalsavan.motiv.app.auth.models.QrAuthDataResponse
import ru.zalsavan.motiv.app.auth.models.Register
import ru.zalsavan.motiv.app.auth.models.RegisterParam
import ru.zalsavan.motiv.app.auth.models.RegisterParamResponse
import ru.zalsavan.motiv.app.auth.models.RegisterRequest
import ru.zalsavan.motiv.app.models.OAuthModelResponse
import ru.zalsavan.motiv.app.preAuth.models.AuthParam
import ru.zalsavan.motiv.app.preAuth.models.AuthParamResponse

fun AuthParamResponse.toExternal() = AuthParam(primaryMarker = primaryMarker, softwareStatement = softwareStatement)

/**
 * Copies the three registration fields into the network request model.
 */
fun Register.toNetwork() =
        RegisterRequest(
                deviceType = deviceType,
                softwareId = softwareId,
                softwareStatement = softwareStatement
        )

/**
 * Uses the second entry of redirectUris as the only redirect URI, so a list with fewer than two
 * entries makes the indexing throw IndexOutOfBoundsException.
 */
fun RegisterParamResponse.toExternal() =
        RegisterParam(
                clientId = clientId,
                clientSecret = clientSecret,
                redirectUri = redirectUris[1],
                registrationAccessToken = registrationAccessToken,
                scope = scope
        )

/**
 * Keeps only the access token, jti and refresh token from the response.
 */
fun OAuthModelResponse.toExternal() =
        OAuthModel(
                accessToken = accessToken,
                jti = jti,
                refreshToken = refreshToken
        )

fun QrAuthDataResponse.toExternal() =
        QrAuthData(
                rpName = rpName,
                os = os,
                ip = ip,
                device = device,
                browser = browser
        )
