/*
 * Saves a new autopayment sum and minimum level for the signed-in number, then reads the
 * autopayment list again. The number's entry must carry the new values, and every other entry must
 * be unchanged. The main number is the msisdn in the account's subscriber_info section, and a read
 * taken before the edit serves as the baseline for the other numbers.
 */
package ru.zalsavan.motiv.app.repository

import android.app.Application
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.zalsavan.motiv.app.api.OperatorStandIn
import ru.zalsavan.motiv.app.autopayment.models.Autopayment
import ru.zalsavan.motiv.app.autopayment.models.AutopaymentInfo
import ru.zalsavan.motiv.app.di.RepositoryModule

/** The autopayment settings screen: a saved sum and level show in the next read of the main number. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AutopaymentRepositoryTest {

    private val context = RuntimeEnvironment.getApplication()
    private val server = OperatorStandIn.fresh()

    @Test
    fun anEditedAutopaymentShowsInTheNextRead() {
        OperatorStandIn.signIn(context)
        val repository = RepositoryModule.provideAutopaymentRepository(OperatorStandIn.subscriberServices(context))
        // The signed-in number is identified as the msisdn in subscriber_info, and it is the only
        // entry the edit should touch.
        val msisdn = server.account.section("subscriber_info").jsonObject.getValue("msisdn").jsonPrimitive.content
        // This snapshot is taken before the edit so the entries of other numbers can be compared
        // afterwards.
        val before = runBlocking { repository.getAutopaymentInfo().first() }

        runBlocking { repository.editAutoPayment(Autopayment(sum = 500, minLevel = 100)).first() }

        val after = runBlocking { repository.getAutopaymentInfo().first() }
        // single fails if the list holds no entry for the msisdn or more than one. The expected
        // value is sum 500 and minimum level 100, exactly as sent.
        assertEquals(AutopaymentInfo(msisdn, 500, 100), after.single { it.phoneNumber == msisdn })
        // filter keeps the original order, so the other numbers' entries must match in both
        // content and order.
        assertEquals(before.filter { it.phoneNumber != msisdn }, after.filter { it.phoneNumber != msisdn })
    }
}
