/*
 * Adds a second phone number through the add-number repository, then confirms it. The SMS code
 * used for confirmation is read from the account's sms_code section, where the server keeps it.
 * Afterwards a separately built account repository reloads the accounts, and the test expects the
 * new number among them, not marked as main. Each repository call returns a flow, and first()
 * inside runBlocking takes its single answer, so the steps run strictly one after another.
 */
package ru.zalsavan.motiv.app.repository

import android.app.Application
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.zalsavan.motiv.app.api.OperatorStandIn
import ru.zalsavan.motiv.app.di.NetworkModule
import ru.zalsavan.motiv.app.di.RepositoryModule
import ru.zalsavan.motiv.app.session.SessionManager

/** An additional number added with the SMS code sent for it, then listed among the accounts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddNumberRepositoryTest {

    private val context = RuntimeEnvironment.getApplication()
    private val server = OperatorStandIn.fresh()

    @Test
    fun aNumberConfirmedWithItsSmsCodeIsListedAmongTheAccounts() {
        val prefs = OperatorStandIn.signIn(context)
        val services = OperatorStandIn.subscriberServices(context)
        val repository = RepositoryModule.provideAddNumberRepository(services)

        runBlocking { repository.addPhoneNumber("79001112233", isInSmartDevice = false).first() }
        // The code is taken from server state along sms_code → additional_number → code. getValue
        // throws if any key along that path is missing.
        val code = server.account.section("sms_code").jsonObject.getValue("additional_number").jsonObject.getValue("code").jsonPrimitive.content
        runBlocking { repository.sendVerifyCode(code).first() }

        // The cached accounts are cleared first so that the load below has to ask the server,
        // rather than return a list cached earlier in the same process, which would not contain
        // the new number.
        SessionManager.clearCachedAccounts()
        val accounts = RepositoryModule.provideAccountRepository(services, NetworkModule.provideCheckBadWordApiService(), prefs, context)
        runBlocking { accounts.loadAccounts(permissionGranted = false) }
        // The test requires isMain to be false, which separates the added number from the
        // signed-in main one.
        assertTrue(accounts.accounts.value.any { it.phoneNumber == "79001112233" && !it.isMain })
    }
}
