/*
 * Builds the login-settings repository on the Blitz service and requests a client-credentials
 * token for the client that signIn stored in the preferences. The test expects the answer to carry
 * the CSS held in the account's login_settings_css section and a non-blank access token.
 */
package ru.zalsavan.motiv.app.repository

import android.app.Application
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import net.openid.appauth.ClientSecretBasic
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.zalsavan.motiv.app.api.OperatorStandIn
import ru.zalsavan.motiv.app.di.NetworkModule
import ru.zalsavan.motiv.app.di.RepositoryModule

/** The login settings screen: a client-credentials token with the sign-in page's CSS, for the stored client. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginSettingsRepositoryTest {

    private val context = RuntimeEnvironment.getApplication()
    private val server = OperatorStandIn.fresh()

    @Test
    fun theStoredClientGetsATokenWithTheAccountsCss() {
        val prefs = OperatorStandIn.signIn(context)
        // The service comes straight from NetworkModule with its JSON content-type interceptor,
        // bypassing dependency injection.
        val repository = RepositoryModule.provideLoginSettingsRepository(NetworkModule.provideBlitzService(NetworkModule.provideJsonContentTypeInterceptor()))
        // As LoginSettingsViewModel.getTokenWithCss builds the header from the stored client.
        val basic = ClientSecretBasic(prefs.getString("CLIENT_SECRET", null)!!).getRequestHeaders(prefs.getString("CLIENT_ID", null)!!).getValue("Authorization")

        val result = runBlocking { repository.getBlitzCssAttribute(basic, "client_credentials", "native").first() }

        // The section is a JSON string primitive, and its content must come back unchanged in css.
        assertEquals(server.account.section("login_settings_css").jsonPrimitive.content, result.css)
        assertTrue(result.accessToken.isNotBlank())
    }
}
