package ru.zalsavan.motiv.app.presenters.main

import ru.zalsavan.motiv.app.api.OperatorStandIn.awaitOnMain
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.zalsavan.motiv.app.api.OperatorStandIn
import ru.zalsavan.motiv.app.models.check_balance.CheckBalanceRequest
import ru.zalsavan.motiv.app.models.main.TariffChangeRequest
import ru.zalsavan.motiv.app.states.main.TariffDialogState
import ru.zalsavan.motiv.app.views.main.TariffConfirmationDialogView

/** The tariff change confirmation: the picked tariff's costs, the balance check against its fee, then the change the operator applies. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TariffConfirmationDialogPresenterTest {

    private val context = RuntimeEnvironment.getApplication()

    private class View : TariffConfirmationDialogView {
        val operation = PublishSubject.create<TariffChangeRequest>()
        val checkBalance = PublishSubject.create<CheckBalanceRequest>()
        val availableTariff = PublishSubject.create<Int>()
        val states = mutableListOf<TariffDialogState>()
        override fun render(state: TariffDialogState) { states += state }
        override fun operationIntent() = operation
        override fun checkBalanceIntent() = checkBalance
        override fun availableTariffIntent() = availableTariff
    }

    private inline fun <reified S> View.awaitState(): S {
        awaitOnMain(10_000, { "No ${S::class.simpleName} in $states" }) { states.any { it is S } }
        return states.first { it is S } as S
    }

    @Test
    fun aConfirmedTariffBecomesTheSubscribersTariff() {
        OperatorStandIn.fresh()
        OperatorStandIn.signIn(context)
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        val api = OperatorStandIn.subscriberServices(context)
        val target = api.getAvailableTariffs().blockingFirst().last()
        val view = View()
        TariffConfirmationDialogPresenter(context).attachView(view)

        view.availableTariff.onNext(target.id)
        val costs = view.awaitState<TariffDialogState.AvailableTariffState>().availableTariff
        view.checkBalance.onNext(CheckBalanceRequest("", (costs.subscriptionFee ?: 0).toDouble()))
        // The stand-in's balance (245.5) is below the fee (300), so the check refuses the move.
        assertFalse(view.awaitState<TariffDialogState.CheckBalance>().checkBalance.allowed)
        view.operation.onNext(TariffChangeRequest(costs.id.toString()))
        view.awaitState<TariffDialogState.TariffProcessed>()

        assertEquals(target, costs)
        assertEquals(target.name, api.getSubTariff().blockingFirst().tariff.name)
    }
}
