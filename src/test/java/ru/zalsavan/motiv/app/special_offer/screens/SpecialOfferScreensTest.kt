package ru.zalsavan.motiv.app.special_offer.screens

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.rememberNavController
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.api.OperatorStandIn
import ru.zalsavan.motiv.app.di.RepositoryModule
import ru.zalsavan.motiv.app.navigation.destinations.SpecialOfferDestination
import ru.zalsavan.motiv.app.navigation.host.NavHost
import ru.zalsavan.motiv.app.navigation.host.composable
import ru.zalsavan.motiv.app.navigation.navigator.AppNavigatorImpl
import ru.zalsavan.motiv.app.navigation.utils.NavigationEffects
import ru.zalsavan.motiv.app.special_offer.screens.service.SpecialOfferServicesDetailScreen
import ru.zalsavan.motiv.app.special_offer.screens.service.SpecialOfferServicesDetailViewModel
import ru.zalsavan.motiv.app.special_offer.screens.services.SpecialOfferServicesScreen
import ru.zalsavan.motiv.app.special_offer.screens.services.SpecialOfferServicesViewModel
import ru.zalsavan.motiv.app.special_offer.usecases.ActivateOfferServiceUseCase
import ru.zalsavan.motiv.app.special_offer.usecases.GetOfferBannerPathUseCase
import ru.zalsavan.motiv.app.special_offer.usecases.GetOfferServicesUseCase
import ru.zalsavan.motiv.app.utils.PreferenceHelper.set

/**
 * The special offer flow as SpecialOfferMainContent routes it: the offers list shows the account's
 * offers, a tapped offer opens its page through the navigator, and connecting it shows the
 * operator's answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpecialOfferScreensTest {

    @get:Rule
    val composeRule = createComposeRule()

    private val context = RuntimeEnvironment.getApplication()
    private val server = OperatorStandIn.fresh()

    @Test
    fun anOfferOpenedFromTheListIsConnected() {
        // signIn returns the prefs that the list view model receives; the account's msisdn is
        // stored in them under the phone number key.
        val prefs = OperatorStandIn.signIn(context)
        prefs["phone number"] = server.account.section("subscriber_info").jsonObject.getValue("msisdn").jsonPrimitive.content
        // The last offer is the one the test opens and connects; its name and short_description
        // are the texts searched for on screen.
        val offer = server.account.section("offers").jsonObject.getValue("offers").jsonArray.last().jsonObject
        val repository = RepositoryModule.provideSpecialOfferRepository(OperatorStandIn.authServices(context), OperatorStandIn.subscriberServices(context))
        val navigator = AppNavigatorImpl()
        // Every screen writes through onSetTitle into this variable, so after navigating it holds
        // what the detail screen reported.
        var title = ""

        composeRule.setContent {
            val navController = rememberNavController()
            // Collects the navigator's channel against this navController; without it, the list's
            // tap would change no destination.
            NavigationEffects(navigator.navigationChannel, navController)
            // The list screen is the start destination, as in the app's own routing.
            NavHost(navController, SpecialOfferDestination.SpecialOfferServicesScreen) {
                composable(SpecialOfferDestination.SpecialOfferServicesScreen) {
                    // The viewModel factory runs once per back stack entry. createSavedStateHandle
                    // draws on that entry, so each view model sees its own destination's
                    // arguments.
                    SpecialOfferServicesScreen(onSetTitle = { title = it }, specialOfferServicesViewModel = viewModel {
                        SpecialOfferServicesViewModel(navigator, createSavedStateHandle(), prefs, GetOfferBannerPathUseCase(repository), GetOfferServicesUseCase(repository))
                    })
                }
                composable(SpecialOfferDestination.SpecialOfferServicesDetailScreen) {
                    SpecialOfferServicesDetailScreen(onSetTitle = { title = it }, specialOfferServicesDetailViewModel = viewModel {
                        SpecialOfferServicesDetailViewModel(navigator, createSavedStateHandle(), ActivateOfferServiceUseCase(repository))
                    })
                }
            }
        }

        val name = offer.getValue("name").jsonPrimitive.content
        composeRule.waitUntil(20_000) { composeRule.onAllNodesWithText(name).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithText(context.getString(R.string.special_offer_services_title)).assertExists()
        // The tap travels list view model, then navigator channel, then NavigationEffects, and
        // only then is the detail screen composed.
        composeRule.onNodeWithText(name).performClick()

        val connect = context.getString(R.string.activate_text)
        composeRule.waitUntil(20_000) { composeRule.onAllNodesWithText(connect).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithText(offer.getValue("short_description").jsonPrimitive.content).assertExists()
        // The detail screen has replaced the list's title with the offer's name.
        assertEquals(name, title)
        composeRule.onNodeWithText(connect).performClick()

        // The test ends when the success text appears; if it has not appeared within 20 seconds,
        // waitUntil fails the test.
        composeRule.waitUntil(20_000) { composeRule.onAllNodesWithText("Услуга успешно подключена").fetchSemanticsNodes().isNotEmpty() }
    }
}
