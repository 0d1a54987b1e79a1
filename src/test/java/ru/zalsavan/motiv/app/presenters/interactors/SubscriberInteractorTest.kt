package ru.zalsavan.motiv.app.presenters.interactors

import android.app.Application
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.zalsavan.motiv.app.api.OperatorStandIn
import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.ConstructorEntity
import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.CostType
import ru.zalsavan.motiv.app.states.main.CostAndReplenishmentPartialState
import ru.zalsavan.motiv.app.states.main.NewMyTariffState

/** The legacy own-tariff screen: the priced constructor, once created, is the tariff the next read shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriberInteractorTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aCreatedOwnTariffIsTheTariffOfTheNextRead() {
        OperatorStandIn.fresh()
        OperatorStandIn.signIn(context)
        val interactor = SubscriberInteractor(context)
        // The first constructor argument, 400, is what the priced result reports back as
        // constructor.min.
        val constructor = ConstructorEntity(400, 20, "own", null, null, null, null, null, emptySet(), CostType.FIXED, 0, "")

        val priced = interactor.getOwnTariffDataV4(CostType.FIXED, 0, constructor).test().awaitDone(10, TimeUnit.SECONDS)
            .values().single() as NewMyTariffState.MainData
        // Creation is sent the priced info from getOwnTariffDataV4, not the raw constructor, with
        // an empty first argument.
        interactor.createMyTariffV3("", priced.ownTariffInfo).test().awaitDone(10, TimeUnit.SECONDS)
            .assertValue(NewMyTariffState.SuccessfulCreateTariff)

        val costs = interactor.costsMainData().test().awaitDone(10, TimeUnit.SECONDS)
            .values().single() as CostAndReplenishmentPartialState.ShowMainDataState
        val tariff = costs.data.tariff!!.tariff
        assertEquals(400, priced.ownTariffInfo.constructor.min)
        assertEquals(priced.ownTariffInfo.subsFee, tariff.abon_sum)
        assertEquals("Мой тариф", tariff.name)
    }
}
