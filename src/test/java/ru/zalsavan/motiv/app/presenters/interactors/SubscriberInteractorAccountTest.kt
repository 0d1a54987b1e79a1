/*
 * Drives SubscriberInteractor's Rx calls against OperatorStandIn and checks each result with
 * TestObserver, using awaitDone with a 10-second limit. Most tests start from signedIn(), which
 * resets the server and stores tokens before the interactor is made. Two tests check by a later
 * read that a change took effect: notification settings and the remaining additional numbers. The
 * logout test probes the access token with a raw HTTP call, which bypasses the app's token
 * refresh. The last test stays signed out, so the server's refusal must come back as the settings
 * error state.
 */
package ru.zalsavan.motiv.app.presenters.interactors

import android.app.Application
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.zalsavan.motiv.app.api.OperatorStandIn
import ru.zalsavan.motiv.app.fragments.myNotifications.DataPhoneEmail
import ru.zalsavan.motiv.app.fragments.myNotifications.MyNotificationsState
import ru.zalsavan.motiv.app.fragments.myNotifications.SendNotificationsState
import ru.zalsavan.motiv.app.models.logout.Logout
import ru.zalsavan.motiv.app.models.logout.toNetwork
import ru.zalsavan.motiv.app.models.main.SettingsDataModel
import ru.zalsavan.motiv.app.models.main.ToggleButtonState
import ru.zalsavan.motiv.app.states.main.AdditionalNumbersState
import ru.zalsavan.motiv.app.states.main.ServicesPartialState
import ru.zalsavan.motiv.app.states.main.SettingsState
import ru.zalsavan.motiv.app.utils.Constants

/**
 * The legacy account screens through the interactor against the operator stand-in: missed-call
 * notifications, additional numbers, settings and signing out, the services card, and a refused
 * read shown as the screen's error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriberInteractorAccountTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Resets and signs in before building the interactor, so it starts from default account data
     * and already-stored tokens.
     */
    private fun signedIn(): SubscriberInteractor {
        OperatorStandIn.fresh()
        OperatorStandIn.signIn(context)
        return SubscriberInteractor(context)
    }

    /**
     * single() fails unless exactly one state is emitted, and the cast fails unless that state is
     * MainData.
     */
    private fun SubscriberInteractor.notifications() =
        (getMyNotifications().test().awaitDone(10, TimeUnit.SECONDS).values().single() as MyNotificationsState.MainData).info

    @Test
    fun notificationsSwitchedOnSavedAndOffShowInTheNextRead() {
        val interactor = signedIn()
        interactor.onNotification(DataPhoneEmail("79991234567", "ivanov@example.ru")).test().awaitDone(10, TimeUnit.SECONDS)
            .assertValue(SendNotificationsState.OnNotificationState)
        // The read after switching on must show the number that was just sent as the accepter
        // number.
        assertEquals("79991234567", interactor.notifications().donor!!.accepter_number)

        interactor.saveNotification(DataPhoneEmail("79991234567", "new@example.ru")).test().awaitDone(10, TimeUnit.SECONDS)
            .assertValue(SendNotificationsState.SaveNotificationState)
        // Saving with a changed email must replace the stored one while notifications stay on.
        assertEquals("new@example.ru", interactor.notifications().donor!!.email)

        interactor.offNotification().test().awaitDone(10, TimeUnit.SECONDS).assertValue(SendNotificationsState.OffNotificationState)
        val off = interactor.notifications()
        assertFalse(off.notifications)
        // Switching off both clears the flag and removes the donor data.
        assertNull(off.donor)
    }

    @Test
    fun aDeletedAdditionalNumberIsNoLongerListed() {
        val interactor = signedIn()
        interactor.deleteAdditionalNumber("79507654321").test().awaitDone(10, TimeUnit.SECONDS)
            .assertValue(AdditionalNumbersState.DeleteAdditionalNumberState)

        // After deleting one of the numbers, only the other one remains in the list.
        val list = interactor.getAdditionalNumbers().test().awaitDone(10, TimeUnit.SECONDS)
            .values().single() as AdditionalNumbersState.PreloadNumbersList
        assertEquals(listOf("79221112233"), list.additionalNumberList.map { it.number })
    }

    @Test
    fun settingsShowTheSubscribersContractNameAndRegion() {
        // assertValue compares the whole SettingsDataModel, so every field has to match, including
        // the three false flags.
        signedIn().getSettingsMainData().test().awaitDone(10, TimeUnit.SECONDS).assertValue(
            SettingsState.MainDataLoaded(
                SettingsDataModel(
                    full_name = "Иванов Иван Иванович", statusId = 1, msisdn = "79501234567", pers_account = "1012345",
                    contractInfo = "66-0012345", region = "Свердловская область", fingerprintEnabled = false, codeword = false, change_it = false
                )
            )
        )
    }

    @Test
    fun loggingOutRevokesTheAccessToken() {
        OperatorStandIn.fresh()
        val prefs = OperatorStandIn.signIn(context)
        val interactor = SubscriberInteractor(context)
        val token = prefs.getString("ACCESS_TOKEN", null)!!
        // 200 first shows that the token works, so the later 401 can only come from the logout.
        assertEquals(200, statusOfSubscriberInfo(token))

        // The third Logout argument is an empty string; assertComplete and assertNoErrors need the
        // call to finish without error.
        interactor.getSubService().logout(Logout(token, prefs.getString("CLIENT_ID", null)!!, "").toNetwork())
            .test().awaitDone(10, TimeUnit.SECONDS).assertComplete().assertNoErrors()
        assertEquals(401, statusOfSubscriberInfo(token))
    }

    @Test
    fun theServicesCardListsTheConnectedServicesAmongAll() {
        val interactor = signedIn()
        // true asks for FetchEnabledService and false for FetchAllService; each cast fails if the
        // flag returns the other state.
        val enabled = interactor.getEnabledServices(true).test().awaitDone(10, TimeUnit.SECONDS)
            .values().single() as ServicesPartialState.FetchEnabledService
        val all = interactor.getEnabledServices(false).test().awaitDone(10, TimeUnit.SECONDS)
            .values().single() as ServicesPartialState.FetchAllService

        assertEquals(listOf("Кто звонил", "Запрет SMS с коротких номеров"), enabled.servicesList.map { it.serviceName })
        // The two enabled services are in the same order as their names, each with its own toggle
        // state.
        assertEquals(listOf(ToggleButtonState.ActiveAndEnabled, ToggleButtonState.ActiveAndDisabled), enabled.servicesList.map { it.toggleState })
        assertEquals(6, all.servicesList.size)
        // Comparing with true also leaves out services where isExistOnSub is null.
        assertEquals(listOf("101", "103"), all.servicesList.filter { it.isExistOnSub == true }.map { it.id })
    }

    @Test
    fun aRefusedReadIsTheScreensErrorState() {
        // No signIn here, so the request carries no valid token and the server's description is
        // passed through as the message.
        OperatorStandIn.fresh()
        // Not signed in: the stand-in refuses and the settings screen gets the server's description.
        SubscriberInteractor(context).getSettingsMainData().test().awaitDone(10, TimeUnit.SECONDS)
            .assertValue(SettingsState.ShowErrorMessage("Access token is missing, unknown or expired"))
    }

    /** The status of a plain read with [token], past the app's token refresh. */
    private fun statusOfSubscriberInfo(token: String): Int =
        (URL(Constants.BASE_URL + "subscriber/info").openConnection() as HttpURLConnection).run {
            // A raw HttpURLConnection bypasses the app's HTTP client, so a 401 is returned as is
            // instead of starting a token refresh.
            setRequestProperty("Authorization", "Bearer $token")
            // Reading responseCode sends the request, and the connection is closed after the code
            // is read.
            responseCode.also { disconnect() }
        }
}
