package ru.zalsavan.motiv.app.jobs

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.api.OperatorStandIn
import ru.zalsavan.motiv.app.api.OperatorStandIn.awaitOnMain
import ru.zalsavan.motiv.app.fragments.main.ChangeTariff
import ru.zalsavan.motiv.app.fragments.main.ConnectNewMyTariffFragment
import ru.zalsavan.motiv.app.fragments.main.FeaturesOfTheServiceFragment
import ru.zalsavan.motiv.app.fragments.main.MinToGbFragment
import ru.zalsavan.motiv.app.fragments.main.MyTariffFragment
import ru.zalsavan.motiv.app.fragments.main.NewMyTariffFragment
import ru.zalsavan.motiv.app.fragments.main.ServiceCardFragment
import ru.zalsavan.motiv.app.fragments.main.ServicesFragment
import ru.zalsavan.motiv.app.main.MainPageFragment
import ru.zalsavan.motiv.app.start.AppHost
import ru.zalsavan.motiv.app.utils.PreferenceHelper
import ru.zalsavan.motiv.app.utils.PreferenceHelper.set
import stubs.operator.OperatorServer

/** Tariffs and services, from the started app against the operator stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TariffsAndServicesJobsTest {

    /**
     * Runs after every test and closes through AppHost what that test started, before the next
     * test's start.
     */
    @After
    fun closeTheApp() = AppHost.closeAll()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * host, server and main are set only by start, so every test must call start before any helper
     * reads them.
     */
    private lateinit var host: AppHost
    private lateinit var server: OperatorServer
    private lateinit var main: FragmentActivity

    /** A signed-in start (by [link] when given) up to the main page. */
    private fun start(link: String? = null) {
        server = OperatorStandIn.fresh()
        host = AppHost()
        // With no link, the app starts plainly; with one, the parsed Uri is the deep link the app
        // opens.
        main = host.launchSignedIn(link?.let(Uri::parse))
    }

    /** The fragment in the main container, once it is a [T]. */
    private inline fun <reified T : Fragment> awaitScreen(): T {
        // Waits for a resumed T, not just an added one: before that, its views may not exist yet.
        awaitOnMain(20_000, { "${T::class.simpleName} is not shown: ${main.supportFragmentManager.fragments}" }) {
            main.supportFragmentManager.fragments.any { it is T && it.isResumed }
        }
        // Among several fragments of type T in the manager's list, this returns the last one.
        return main.supportFragmentManager.fragments.last { it is T } as T
    }

    /** The dialog shown under [tag] in [manager], with its view. */
    private fun awaitDialog(manager: () -> FragmentManager, tag: String): DialogFragment {
        // The manager is a lambda, so it is read again on every poll, for example from the
        // recreated activity. The wait lasts until the dialog's view is shown, because finding the
        // fragment by its tag can happen before its view exists.
        awaitOnMain(20_000, { "no dialog $tag: ${host.texts()}" }) { (manager().findFragmentByTag(tag) as? DialogFragment)?.view?.isShown == true }
        return manager().findFragmentByTag(tag) as DialogFragment
    }

    /**
     * Walks the view tree depth first, skips hidden subtrees and drops blank texts; a shown
     * TextView "450 ₽" next to a GONE one gives ["450 ₽"].
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Matches by substring, so "400" is found in "400 мин"; by default it searches the whole
     * window, and passing a dialog's view limits the search to that dialog.
     */
    private fun awaitText(text: String, where: () -> View = { main.window.decorView }) =
        awaitOnMain(20_000, { "\"$text\" is not shown: ${texts(where())}" }) { texts(where()).any { text in it } }

    /** The row of a list that shows [text]. */
    private fun row(text: String): View {
        // Unlike awaitText, this needs an exact match, so row("Интернет") does not stop at a
        // longer text that contains it.
        fun find(view: View): View? = when {
            !view.isShown -> null
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // Waits for the text first, so the !! below only runs once the list shows it.
        awaitText(text)
        var item = find(main.window.decorView)!!
        // Climbs to the direct child of the RecyclerView, the whole item, so that clicks and
        // findViewById act on the row; the text must be inside a RecyclerView item.
        while (item.parent !is RecyclerView) item = item.parent as View
        return item
    }

    /**
     * Replaces the whole balance section with a main balance of the given value; the tests use
     * 1000 before retrying a refused change.
     */
    private fun setBalance(value: Int) = server.account.set("balance", Json.parseToJsonElement("""{"balance_type": {"id": 1, "name": "Основной баланс"}, "value": $value}"""))

    /**
     * The current tariff is nested: the "tariff" object inside the "tariff" section.
     */
    private fun tariff(): JsonObject = server.account.section("tariff").jsonObject.getValue("tariff").jsonObject

    /**
     * Finds the service by comparing its id as text; first throws if the account has no such
     * service. The tests read "1" after a connection and "2" after a disconnection.
     */
    private fun serviceStatus(id: Int): String = server.account.section("services").jsonArray.map { it.jsonObject }
        .first { it.getValue("id").jsonPrimitive.content == "$id" }.getValue("status").jsonObject.getValue("id").jsonPrimitive.content

    /**
     * Polls until the account changes; on timeout the message shows the screen's texts, so a
     * refusal shown by the app can be seen.
     */
    private fun awaitStandIn(what: String, done: () -> Boolean) = awaitOnMain(20_000, { "the stand-in did not record $what; the screen shows ${host.texts()}" }, done)

    // My tariff tab: tariff, fee, charge date, package leftovers, connected services.

    @Test
    fun myTariffTabShowsTheTariffItsPackagesAndTheConnectedServices() {
        start()
        host.tap(R.id.navigation_tariff)
        awaitScreen<MyTariffFragment>()
        awaitText("Мой онлайн")
        val shown = host.texts()
        assertTrue(shown.toString(), shown.containsAll(listOf("2025-07-01", "12.5 ГБ", "20 ГБ", "Кешбэк гигабайтами", "Кто звонил", "45₽ в месяц")))
        assertTrue(shown.toString(), shown.any { it.startsWith("450 ") })
    }

    // About my tariff.

    @Test
    fun aboutMyTariffShowsTheTariffsParameters() {
        start()
        host.tap(R.id.navigation_tariff)
        val tab = awaitScreen<MyTariffFragment>()
        awaitText("Мой онлайн")
        host.tap(R.id.tvAboutTariff)
        // The about dialog lives in the tab's child manager, not in the activity's manager.
        val about = awaitDialog({ tab.childFragmentManager }, "my_tariff_about_dialog")
        awaitText("400 мин") { about.requireView() }
        assertTrue(texts(about.requireView()).toString(), texts(about.requireView()).any { "Мой онлайн" in it })
    }

    // Change tariff: the list, one tariff's confirmation, the balance check, the change.

    @Test
    fun anotherTariffFromTheListIsRefusedOnALowBalanceAndTakenWithEnoughMoney() {
        start()
        host.tap(R.id.navigation_tariff)
        host.tap(R.id.image_change_tariff)
        val list = awaitScreen<ChangeTariff>()
        // Tapping the row opens the confirmation over the list, in the list's child manager.
        row("Мой безлимит").performClick()
        val dialog = awaitDialog({ list.childFragmentManager }, "TariffConfirmationDialogMVI")
        awaitText("650") { dialog.requireView() }
        dialog.requireView().findViewById<View>(R.id.btnProcess).performClick()
        awaitText("Пополните баланс для перехода") { dialog.requireView() }
        assertEquals("12", tariff().getValue("id").jsonPrimitive.content)

        // After the balance is raised, the same dialog's button is pressed again without reopening
        // it.
        setBalance(1000)
        dialog.requireView().findViewById<View>(R.id.btnProcess).performClick()
        awaitStandIn("the change of tariff") { tariff().getValue("id").jsonPrimitive.content == "14" }
    }

    /** The toolbar's arrow on "Другие тарифы" goes back to the main page and its tabs, as the back key does. */
    @Test
    fun theToolbarArrowFromTheTariffsListReturnsToTheMainPage() {
        start()
        host.tap(R.id.navigation_tariff)
        host.tap(R.id.image_change_tariff)
        awaitScreen<ChangeTariff>()
        val toolbar = main.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map(toolbar::getChildAt).single { it is ImageButton }.performClick()
        awaitScreen<MainPageFragment>()
        // Looking up the bottom navigation shows that the main page's tabs are back.
        host.view(R.id.nav_view)
    }

    /** The link section-other-tariff, with a tariff's id. */
    @Test
    fun aLinkWithATariffIdOpensThatTariffsConfirmation() {
        // The tariff id follows "trpl-id-" in the link's query, and the confirmation opens over
        // the list without a tap.
        start("https://motiv.me/section-other-tariff?trpl-id-16")
        val list = awaitScreen<ChangeTariff>()
        val dialog = awaitDialog({ list.childFragmentManager }, "TariffConfirmationDialogMVI")
        awaitText("Мой разговор") { dialog.requireView() }
    }

    // Tariff constructor and connecting the constructed tariff.

    @Test
    fun theConstructedTariffIsConnectedAfterTheBalanceCheck() {
        start("https://motiv.me/page-constructor")
        awaitScreen<NewMyTariffFragment>()
        awaitText("400")
        host.tap(R.id.buttonTotalDynamic)
        awaitScreen<ConnectNewMyTariffFragment>()
        host.tap(R.id.btnChangeTariff)
        // Here the refusal on a low balance is a toast, not a text in a dialog.
        awaitOnMain(20_000, { "no refusal: ${ShadowToast.getTextOfLatestToast()}" }) { ShadowToast.getTextOfLatestToast() == "Пополните баланс для перехода" }
        assertEquals("12", tariff().getValue("id").jsonPrimitive.content)

        setBalance(1000)
        host.tap(R.id.btnChangeTariff)
        awaitStandIn("the constructed tariff") { tariff().getValue("id").jsonPrimitive.content == "20" }
        // The connected tariff keeps the constructor's data value "10".
        assertEquals("10", tariff().getValue("constructor").jsonObject.getValue("data").jsonPrimitive.content)
    }

    // The constructor's help sheet is shown again when the activity is recreated, as on a turn of the phone.
    @Test
    fun theConstructorsHelpSheetIsShownAgainWhenTheActivityIsRecreated() {
        start("https://motiv.me/page-constructor")
        awaitScreen<NewMyTariffFragment>()
        host.tap(R.id.ivHelp)
        awaitDialog({ main.supportFragmentManager }, "NewMyTariffBottomSheet")
        // recreate returns the new activity; the sheet must come back in that activity's manager
        // under the same tag.
        val recreated = host.recreate() as FragmentActivity
        awaitDialog({ recreated.supportFragmentManager }, "NewMyTariffBottomSheet")
    }

    /** The old constructor (OwnTariffFragment) is opened by nothing: its link opens the new one. */
    @Test
    fun theConstructorLinkWithValuesOpensTheNewConstructor() {
        start("https://motiv.me/section-constructor?min-300SSdata-20")
        awaitScreen<NewMyTariffFragment>()
        assertTrue(main.supportFragmentManager.fragments.none { it.javaClass.simpleName == "OwnTariffFragment" })
    }

    @Test
    fun aConstructorLinkWithAValueThatIsNoNumberStillOpensTheConstructor() {
        // "min-" carries no number, and the constructor must still open.
        start("https://motiv.me/section-constructor?min-SSdata-20")
        awaitScreen<NewMyTariffFragment>()
    }

    // Minutes → gigabytes.

    @Test
    fun exchangedMinutesBecomeGigabytes() {
        start("https://motiv.me/page-exchange")
        awaitScreen<MinToGbFragment>()
        // Waits until the minutes field is enabled before typing into it.
        awaitOnMain(20_000, { "the exchange is not enabled: ${host.texts()}" }) { host.view(R.id.etMin).isEnabled }
        (host.view(R.id.etMin) as EditText).setText("40")
        // Typing 40 minutes makes the gigabyte field show 20.
        awaitOnMain(20_000, { "no gigabytes for the minutes: ${host.texts()}" }) { (host.view(R.id.etGb) as EditText).text.toString() == "20" }
        host.tap(R.id.btnExchange)
        awaitStandIn("the exchange") { server.account.section("exchange").jsonObject.getValue("max_minutes").jsonPrimitive.content.toDouble() == 60.0 }
    }

    // Services: list by category, connect from the list with the confirmation.

    @Test
    fun theServicesLinkShowsTheConnectedServices() {
        start("https://motiv.me/section-services")
        awaitScreen<ServicesFragment>()
        awaitText("Кто звонил")
        // The "all" tab shows the services by category in place of the connected ones.
        host.tap(R.id.allButton)
        awaitText("Интернет")
        // Once the "all" tab is chosen, the list of connected services is hidden.
        assertFalse(main.findViewById<View>(R.id.servicesList).isShown)
    }

    @Test
    fun aServiceOfACategoryIsConnectedAfterTheConfirmation() {
        start("https://motiv.me/page-available-services")
        awaitScreen<ServicesFragment>()
        row("Интернет").performClick()
        // Tapping "Интернет" opens its category, whose row for the service shows a daily price.
        assertTrue(texts(row("Безлимит на соцсети")).contains("5₽ в сутки"))
        row("Безлимит на соцсети").findViewById<View>(R.id.tgService).performClick()
        // The accept dialog is found in the activity's manager under the tag "Accept Dialog".
        val dialog = awaitDialog({ main.supportFragmentManager }, "Accept Dialog")
        dialog.requireView().findViewById<View>(R.id.btnProcess).performClick()
        awaitStandIn("the connected service") { serviceStatus(102) == "1" }
        // The reloaded list's categories open.
        awaitOnMain(20_000, { "the list was not reloaded: ${host.texts()}" }) { "Безлимит на соцсети" !in host.texts() }
        // The category rows still open after the list has been reloaded.
        row("Звонки").performClick()
        awaitText("Кто звонил")
    }

    // Service card: disconnect.

    @Test
    fun aServiceCardFromTheLinkDisconnectsItsServiceAfterTheConfirmation() {
        // The link opens the card of service 101, whose button offers to disconnect it.
        start("https://motiv.me/section-services?serv-id-101")
        awaitScreen<ServiceCardFragment>()
        awaitText("Отключить")
        host.tap(R.id.btn_service_card_service_on_off)
        val dialog = awaitDialog({ main.supportFragmentManager }, "Accept Dialog")
        dialog.requireView().findViewById<View>(R.id.btnProcess).performClick()
        awaitStandIn("the disconnected service") { serviceStatus(101) == "2" }
    }

    // Features of a service: the service card's sections come from no answer of the stand-in;
    // the other opener (the promised payment) shows them.

    @Test
    fun theFeaturesOfAServiceOpenFromThePromisedPayment() {
        start("https://motiv.me/promised-payment")
        // Waits until the link has a click listener, since an earlier tap would do nothing.
        awaitOnMain(20_000, { "the promised payment did not load: ${host.texts()}" }) { host.view(R.id.tvAdditionalService).hasOnClickListeners() }
        host.tap(R.id.tvAdditionalService)
        // The features screen must be resumed and have a view.
        assertNotNull(awaitScreen<FeaturesOfTheServiceFragment>().view)
    }
}
