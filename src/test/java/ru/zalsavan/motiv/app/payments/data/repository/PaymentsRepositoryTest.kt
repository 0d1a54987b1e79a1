/*
 * Follows a card top-up from the repository to the balance. makePayment must return
 * PaymentResult.OpenUrl, and the test requests that URL with redirects off. The page must redirect
 * to the app's deeplink, and after that the subscriber balance from getSubBalance must have grown
 * by exactly the paid sum.
 */
package ru.zalsavan.motiv.app.payments.data.repository

import android.app.Application
import java.net.HttpURLConnection
import java.net.URL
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
import ru.zalsavan.motiv.app.payments.data.models.PaymentMethodDomain
import ru.zalsavan.motiv.app.payments.data.models.PaymentRequest
import ru.zalsavan.motiv.app.payments.data.models.PaymentResult

/** A card top-up: the payment page the app opens pays the sum onto the balance. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentsRepositoryTest {

    private val context = RuntimeEnvironment.getApplication()
    private val server = OperatorStandIn.fresh()

    @Test
    fun openingThePaymentPageRaisesTheBalanceByTheSum() {
        OperatorStandIn.signIn(context)
        val services = OperatorStandIn.subscriberServices(context)
        val repository = PaymentsRepositoryImpl(services)
        val msisdn = server.account.section("subscriber_info").jsonObject.getValue("msisdn").jsonPrimitive.content
        val before = services.getSubBalance().blockingFirst().value

        // The cast throws ClassCastException if makePayment returns any other PaymentResult, which
        // fails the test.
        val form = runBlocking { repository.makePayment(PaymentRequest(msisdn, 150, PaymentMethodDomain.CARD)) } as PaymentResult.OpenUrl
        val page = URL(form.url).openConnection() as HttpURLConnection
        // With redirects off, the 3xx response stays visible and its Location header can be read;
        // getHeaderField sends the request.
        page.instanceFollowRedirects = false
        assertEquals("the page returns to the app", "https://app.example/deeplink/trueyes", page.getHeaderField("Location"))

        // The page alone credits the sum: a balance of 200.0 before must read 350.0 after the 150
        // payment.
        assertEquals(before + 150, services.getSubBalance().blockingFirst().value, 0.001)
    }
}
