/*
 * Walks through a browser login by QR code for the code "qr-code-1": it shows the login's data,
 * confirms it, checks that an unknown code is refused, and then refuses the login after a new
 * sign-in. The expected data comes from the request stored under that code in the account's
 * qr_logins section, and each answer is read from the same entry. Every call is authorised with a
 * Blitz token that qrToken gets for the stored client.
 */
package ru.zalsavan.motiv.app.repository

import android.app.Application
import android.content.SharedPreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import ru.zalsavan.motiv.app.api.OperatorStandIn
import ru.zalsavan.motiv.app.auth.models.QrAuthData
import ru.zalsavan.motiv.app.di.NetworkModule
import ru.zalsavan.motiv.app.di.RepositoryModule
import ru.zalsavan.motiv.app.utils.PreferenceHelper

/** A browser login by QR code: its data shown, then confirmed or refused, as the QR screens do. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QrAuthRepositoryTest {

    private val context = RuntimeEnvironment.getApplication()
    private val server = OperatorStandIn.fresh()
    /**
     * Built once per instance on the Blitz service. It needs no sign-in of its own because each
     * call receives its token explicitly.
     */
    private val repository = RepositoryModule.provideQrAuthRepository(NetworkModule.provideBlitzService(NetworkModule.provideJsonContentTypeInterceptor()))

    @Test
    fun aPendingLoginIsShownThenConfirmedOrRefused() {
        val code = "qr-code-1"
        val request = server.account.section("qr_logins").jsonObject.getValue(code).jsonObject.getValue("request").jsonObject
        // field throws if the request lacks the named key.
        fun field(name: String) = request.getValue(name).jsonPrimitive.content
        // answer reads the account again on every call, so it returns whatever the server recorded
        // most recently.
        fun answer() = server.account.section("qr_logins").jsonObject.getValue(code).jsonObject.getValue("answer").jsonPrimitive.content
        // token is a var because a new one is needed after the second sign-in.
        var token = qrToken(OperatorStandIn.signIn(context))

        val shown = runBlocking { repository.getQrAuthParams(code, "ru", token).first() }
        // The five fields are positional, in the order browser, device, ip, os, rp_name.
        assertEquals(QrAuthData(field("browser"), field("device"), field("ip"), field("os"), field("rp_name")), shown)
        runBlocking { repository.qrAuthConfirm(code, token).first() }
        assertEquals("confirmed", answer())
        // An unknown code has to be rejected with 404, even though the token is valid.
        val unknown = assertThrows(HttpException::class.java) { runBlocking { repository.getQrAuthParams("no-such-code", "ru", token).first() } }
        assertEquals(404, unknown.code())

        // fresh() is called again and its result discarded, and a new sign-in follows. answer()
        // still reads through the server field created with the instance.
        OperatorStandIn.fresh()
        token = qrToken(OperatorStandIn.signIn(context))
        // The test expects the stored answer to become the exact text "refused: mistake".
        runBlocking { repository.qrAuthRefuse(code, token).first() }
        assertEquals("refused: mistake", answer())
    }

    /** The Blitz token QrScannerViewModel asks for with the stored client credentials. */
    private fun qrToken(prefs: SharedPreferences): String = OperatorStandIn.clientCredentialsToken(
        context, PreferenceHelper.get<String>(prefs, "CLIENT_ID")!!, PreferenceHelper.get<String>(prefs, "CLIENT_SECRET")!!, "blitz_qr_auth"
    )
}
