/*
 * Gets a client-credentials token for the stored client, which becomes the subject token, and
 * exchanges it through the opening-web-resources repository on the Blitz service. The client is
 * authenticated with an HTTP Basic header. The exchanged token must differ from the subject token,
 * and a token the server never issued must be refused with status 400.
 */
package ru.zalsavan.motiv.app.repository

import android.app.Application
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.openid.appauth.ClientSecretBasic
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import ru.zalsavan.motiv.app.api.OperatorStandIn
import ru.zalsavan.motiv.app.di.NetworkModule
import ru.zalsavan.motiv.app.di.RepositoryModule

/** Opening a web resource: the client's Blitz token exchanged for a web token; an unknown one is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OpeningWebResourcesRepositoryTest {

    private val context = RuntimeEnvironment.getApplication()
    private val server = OperatorStandIn.fresh()

    @Test
    fun onlyAnIssuedBlitzTokenIsExchanged() {
        val prefs = OperatorStandIn.signIn(context)
        val repository = RepositoryModule.provideOpeningWebResourcesRepository(NetworkModule.provideBlitzService(NetworkModule.provideJsonContentTypeInterceptor()))
        // Destructuring the pair reads both stored values at once. If either is missing, !!
        // throws.
        val (id, secret) = prefs.getString("CLIENT_ID", null)!! to prefs.getString("CLIENT_SECRET", null)!!
        // SCOPE is passed without !!, so a missing scope goes through as null.
        val subject = OperatorStandIn.clientCredentialsToken(context, id, secret, prefs.getString("SCOPE", null))
        val basic = ClientSecretBasic(secret).getRequestHeaders(id).getValue("Authorization")
        // The arguments OpeningWebResourcesViewModel.exchangeTokenForWebResources sends.
        fun exchange(token: String) = runBlocking {
            // The grant type is the OAuth token-exchange grant. The subject token is described as
            // an access token, and an opaque token is asked for with the two listed scopes.
            repository.exchangeTokenForWebResources(basic, "urn:ietf:params:oauth:grant-type:token-exchange", "sso_www sso_shop", "opaque", "urn:ietf:params:oauth:token-type:access_token", token).first()
        }

        // A server that simply returned the subject token unchanged would fail this check.
        assertNotEquals(subject, exchange(subject).accessToken)
        // The status is taken from the HttpException Retrofit raises for the refused exchange.
        assertEquals(400, assertThrows(HttpException::class.java) { exchange("not-issued") }.code())
    }
}
