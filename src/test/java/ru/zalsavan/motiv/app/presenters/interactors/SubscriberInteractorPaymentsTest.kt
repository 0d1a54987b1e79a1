package ru.zalsavan.motiv.app.presenters.interactors

import android.app.Application
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.zalsavan.motiv.app.api.OperatorStandIn
import ru.zalsavan.motiv.app.models.PaymentSum
import ru.zalsavan.motiv.app.models.main.MainPageAccumData
import ru.zalsavan.motiv.app.models.main.TariffChangeRequest
import ru.zalsavan.motiv.app.models.main.replenish.AcquiringLimitsResponse
import ru.zalsavan.motiv.app.models.main.replenish.PaymentMethod
import ru.zalsavan.motiv.app.models.main.replenish.ReplenishFilledData
import ru.zalsavan.motiv.app.states.main.ChangeTariffState
import ru.zalsavan.motiv.app.states.main.CostAndReplenishmentPartialState
import ru.zalsavan.motiv.app.states.main.DeferredPaymentState
import ru.zalsavan.motiv.app.states.main.ReplenishPageState
import ru.zalsavan.motiv.app.utils.HttpErrorHandler

/**
 * The legacy money and tariff screens through the interactor against the operator stand-in: the
 * deferred payment, the replenish page (card form and Google Pay), the replenishment history and
 * the change of tariff, each seen in a later read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriberInteractorPaymentsTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new test instance per test method, so this fresh() gives every test its own
     * untouched account; the field also gives access to the account's stored sections.
     */
    private val server = OperatorStandIn.fresh()
    /**
     * Property initializers run top to bottom, so the interactor is built only after fresh() above
     * and after signIn; let discards signIn's result.
     */
    private val interactor = OperatorStandIn.signIn(context).let { SubscriberInteractor(context) }

    /** The costs screen's main data: tariff, remains, subscriber and balance. */
    private fun mainData(): MainPageAccumData =
        (interactor.costsMainData().test().awaitDone(10, TimeUnit.SECONDS).values().single() as CostAndReplenishmentPartialState.ShowMainDataState).data

    private fun limits(): AcquiringLimitsResponse =
        (interactor.replenishMainData.test().awaitDone(10, TimeUnit.SECONDS).values().single() as ReplenishPageState.MainData).data.limitsResponse

    @Test
    fun theDeferredPaymentRaisesTheBalanceOnceAndASecondTryIsTheScreensError() {
        // Activating a deferred payment of 100 lifts the balance from 245.5 to 345.5.
        interactor.activateService(PaymentSum(100)).test().awaitDone(10, TimeUnit.SECONDS).assertValue(DeferredPaymentState.ServiceActivated)
        assertEquals(345.5, mainData().balance!!.value, 0.001)
        val screen = interactor.getDeferredPaymentData().test().awaitDone(10, TimeUnit.SECONDS)
            .values().single() as DeferredPaymentState.MainDataState
        // Once the service is on, the deferred payment screen reports that no further payment is
        // available.
        assertFalse(screen.paymentInfoResponse.payment_available)

        // A second try is refused; DeferredPaymentPresenter shows it as its error message.
        interactor.activateService(PaymentSum(100))
            .onErrorReturn { DeferredPaymentState.ShowErrorMessage(HttpErrorHandler(context).getErrorMessage(it).errorMessage) }
            .test().awaitDone(10, TimeUnit.SECONDS)
            .assertValue(DeferredPaymentState.ShowErrorMessage("Отложенный платёж уже подключен"))
        // The refused second try leaves the balance at 345.5, not 445.5.
        assertEquals(345.5, mainData().balance!!.value, 0.001)
    }

    @Test
    fun theReplenishPageOpensACardPaymentFormOnlyWithinTheLimits() {
        val limits = limits()
        // A sum of 20000 is outside the limits, so the interactor answers with a CheckNumberAndSum
        // state, not a payment form.
        interactor.paymentReplenish(ReplenishFilledData("+7 950 123-45-67", "20000", PaymentMethod.CARD, limits, null))
            .test().awaitDone(10, TimeUnit.SECONDS)
            .assertValue(ReplenishPageState.CheckNumberAndSum(false, true, 10, 20000, 15000))
        assertEquals(JsonObject(emptyMap()), server.account.section("orders"))

        val form = interactor.paymentReplenish(ReplenishFilledData("+7 950 123-45-67", "500", PaymentMethod.CARD, limits, null))
            .test().awaitDone(10, TimeUnit.SECONDS).values().single() as ReplenishPageState.ShowUrlState
        // Paying on the form sends the browser back to the app's success link and tops the balance up.
        val paid = (URL(form.url).openConnection() as HttpURLConnection).apply { instanceFollowRedirects = false }
        assertEquals(302, paid.responseCode)
        assertTrue(paid.getHeaderField("Location").endsWith("trueyes"))
        // The paid 500 lands on the balance: 245.5 + 500 = 745.5.
        assertEquals(745.5, mainData().balance!!.value, 0.001)
    }

    @Test
    fun aGooglePayTopUpHeadsTheReplenishmentHistory() {
        interactor.paymentCardGPayReplenish(ReplenishFilledData("79501234567", "250", PaymentMethod.GPAY, limits(), "gpay-token"))
            .test().awaitDone(10, TimeUnit.SECONDS).assertValue(ReplenishPageState.ShowGPaySuccess)

        val history = interactor.getReplenishmentData("7").test().awaitDone(10, TimeUnit.SECONDS)
            .values().single() as CostAndReplenishmentPartialState.ShowReplenishmentData
        assertEquals(
            listOf(250.0 to "Google Pay", 500.0 to "Банковская карта", 300.0 to "СБП"),
            history.payments.map { it.amount to it.gateway }
        )
        // 245.5 + 250 = 495.5.
        assertEquals(495.5, mainData().balance!!.value, 0.001)
    }

    @Test
    fun aTariffChosenFromTheListIsTheTariffOfTheNextRead() {
        val tariffs = (interactor.getTariffs().test().awaitDone(10, TimeUnit.SECONDS).values().single() as ChangeTariffState.MainDataLoaded).data
        assertEquals(listOf("Мой онлайн", "Мой безлимит", "Мой разговор"), tariffs.map { it.name })
        val chosen = tariffs.single { it.name == "Мой безлимит" }
        assertEquals("650", chosen.price)

        // The change request ConnectNewMyTariffPresenter sends, with the id the list carries.
        val id = chosen.aboutData!!.catalogTariff!!.tariffs.single().id
        // The request itself is only checked for one answer without error; its effect is checked
        // by the read below.
        interactor.getSubService().changeTariff(TariffChangeRequest(id.toString())).test().awaitDone(10, TimeUnit.SECONDS)
            .assertNoErrors().assertValueCount(1)

        val tariff = mainData().tariff!!.tariff
        assertEquals("Мой безлимит", tariff.name)
        // The subscription fee in the next read equals the price the list showed.
        assertEquals("650", tariff.abon_sum)
    }
}
