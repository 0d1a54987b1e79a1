/*
 * Covers app sign-in from start to finish: registering a client with the account's primary_marker
 * and software_statement, getting an authorization code for that client and redirect URI,
 * exchanging the code for a Blitz token, and completing auth for the app's tokens. It also checks
 * the refusals: an authorization code can be used only once, an unknown token gets 401, and
 * registering with a different marker gets 401. The repository and the auth_param section are
 * fields, so both tests share one construction order per instance.
 */
package ru.zalsavan.motiv.app.repository

import android.app.Application
import android.net.Uri
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import net.openid.appauth.AuthorizationException
import net.openid.appauth.GrantTypeValues
import net.openid.appauth.TokenRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import ru.zalsavan.motiv.app.api.OperatorStandIn
import ru.zalsavan.motiv.app.auth.models.Register
import ru.zalsavan.motiv.app.auth.utils.AppAuthConfiguration

/** Sign-in: client registration, the sign-in page's code, and the exchange for the app's tokens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainAuthRepositoryTest {

    private val context = RuntimeEnvironment.getApplication()
    private val server = OperatorStandIn.fresh()
    private val repository = OperatorStandIn.authRepository(context)
    /**
     * auth_param holds the marker and software statement that registration requires.
     */
    private val auth = server.account.section("auth_param").jsonObject

    @Test
    fun signInExchangesTheSignInPagesCodeForTheAppsTokens() {
        val param = runBlocking {
            // Registration has to come first, because its answer supplies the clientId,
            // redirectUri and clientSecret that every later step uses.
            repository.doRegister(auth.getValue("primary_marker").jsonPrimitive.content, Register(auth.getValue("software_statement").jsonPrimitive.content)).first()
        }
        val code = OperatorStandIn.authorizationCode(param.clientId, param.redirectUri)
        // This request object is built once and used twice, so the second exchange sends exactly
        // the same code.
        val exchange = TokenRequest.Builder(AppAuthConfiguration.authServiceConfig, param.clientId)
            .setGrantType(GrantTypeValues.AUTHORIZATION_CODE).setAuthorizationCode(code).setRedirectUri(Uri.parse(param.redirectUri)).build()
        // The Blitz token from this exchange is what completeAuth passes on with the "blitz" type.
        val blitz = OperatorStandIn.blitzToken(context, exchange, param.clientSecret)

        val tokens = runBlocking { repository.completeAuth(blitz, "blitz").first() }
        // Both tokens must be non-blank. Blank strings fail the check just as missing values
        // would.
        assertTrue(tokens.accessToken.isNotBlank() && tokens.refreshToken.isNotBlank())

        // Repeating the exchange with the same code must throw AuthorizationException.
        assertThrows("a code is used once", AuthorizationException::class.java) {
            OperatorStandIn.blitzToken(context, exchange, param.clientSecret)
        }
        // Retrofit raises HttpException for a non-2xx response, and code() returns its status.
        val refused = assertThrows(HttpException::class.java) { runBlocking { repository.completeAuth("unknown", "blitz").first() } }
        assertEquals(401, refused.code())
    }

    @Test
    fun registrationWithAnotherInstallsMarkerIsRefused() {
        val refused = assertThrows(HttpException::class.java) {
            runBlocking { repository.doRegister("someone-else", Register(auth.getValue("software_statement").jsonPrimitive.content)).first() }
        }
        assertEquals(401, refused.code())
    }
}
