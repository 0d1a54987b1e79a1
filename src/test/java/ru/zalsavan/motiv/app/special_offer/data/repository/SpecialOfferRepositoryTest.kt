package ru.zalsavan.motiv.app.special_offer.data.repository

import android.app.Application
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.zalsavan.motiv.app.api.OperatorStandIn
import ru.zalsavan.motiv.app.di.RepositoryModule

/** The special offers screen: the account's offers are listed, and an activated one is gone from the list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpecialOfferRepositoryTest {

    private val context = RuntimeEnvironment.getApplication()
    private val server = OperatorStandIn.fresh()

    @Test
    fun anActivatedOfferIsNoLongerListed() {
        OperatorStandIn.signIn(context)
        val repository = RepositoryModule.provideSpecialOfferRepository(OperatorStandIn.authServices(context), OperatorStandIn.subscriberServices(context))
        // The msisdn is read from the account's subscriber_info section, so the listing asks about
        // the signed-in account.
        val msisdn = server.account.section("subscriber_info").jsonObject.getValue("msisdn").jsonPrimitive.content
        val offers = server.account.section("offers").jsonObject.getValue("offers").jsonArray.map { it.jsonObject }
        val listed = runBlocking { repository.getOfferServices(msisdn).first() }
        assertEquals(offers.map { it.getValue("serv_id").jsonPrimitive.content.toInt() }, listed.map { it.serviceId })
        assertEquals(offers.map { it.getValue("name").jsonPrimitive.content }, listed.map { it.name })
        val first = listed.first()

        // Relies on the first listed offer having both an id and a price; the price is sent as an
        // Int.
        val activated = runBlocking { repository.activateOfferService(first.serviceId!!, first.price!!.toInt()).first() }

        assertEquals(first.serviceId, activated.serviceId)
        // drop(1) is the expected list because the activated offer was the first; the rest must
        // keep their order and fields.
        assertEquals(listed.drop(1), runBlocking { repository.getOfferServices(msisdn).first() })
    }
}
