/*
 * Robolectric tests that drive the started app through AppHost and check what it shows and what it
 * sends. Each test may first edit the account data held by `server`, then launches the signed-in
 * app (sometimes with a deep link), waits for a fragment in R.id.container, taps views, and checks
 * either the visible texts or the server's account sections. Every wait goes through awaitOnMain
 * with a 20_000 limit and a failure message built from what is on screen. The RecyclerView helpers
 * scroll position by position, because only items that are laid out have a view holder to find.
 */
package ru.zalsavan.motiv.app.jobs

import android.Manifest
import android.content.DialogInterface
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.account.AccountSwitcherBottomSheet
import ru.zalsavan.motiv.app.add_number.AddAdditionalNumberFragment
import ru.zalsavan.motiv.app.api.OperatorStandIn
import ru.zalsavan.motiv.app.api.OperatorStandIn.awaitOnMain
import ru.zalsavan.motiv.app.dialogs.ImportantAnnouncementDialog
import ru.zalsavan.motiv.app.fragments.main.AdditionalNumbersFragment
import ru.zalsavan.motiv.app.fragments.main.DeferredPaymentFragment
import ru.zalsavan.motiv.app.fragments.main.MinToGbFragment
import ru.zalsavan.motiv.app.fragments.main.NewMyTariffFragment
import ru.zalsavan.motiv.app.fragments.main.ServiceListFragment
import ru.zalsavan.motiv.app.fragments.main.ServicesFragment
import ru.zalsavan.motiv.app.fragments.myNotifications.GetNotificationsFragment
import ru.zalsavan.motiv.app.fragments.myNotifications.MyNotificationsAboutFragment
import ru.zalsavan.motiv.app.fragments.myNotifications.MyNotificationsFragment
import ru.zalsavan.motiv.app.fragments.myNotifications.SendNotificationsFragment
import ru.zalsavan.motiv.app.main.MainPageFragment
import ru.zalsavan.motiv.app.payments.PaymentFragment
import ru.zalsavan.motiv.app.session.SessionManager
import ru.zalsavan.motiv.app.start.AppHost
import ru.zalsavan.motiv.app.utils.PreferenceHelper
import ru.zalsavan.motiv.app.utils.PreferenceHelper.set
import stubs.operator.with

/** The home tab, the additional numbers and "my notifications", reached from the started app. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainPageJobsTest {

    /**
     * JUnit runs this after every test, including failed ones, so activities the host opened are
     * closed before the next test starts.
     */
    @After
    fun closeTheApp() = AppHost.closeAll()

    /**
     * JUnit makes a new instance of the class for each test, so `server` and its account data are
     * fresh for every test. Edits made through server.account before start() are what the app
     * reads on its first load.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val server = OperatorStandIn.fresh()
    private val host by lazy { AppHost() }

    /** Finds the Compose screens the app shows (adding a number). */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * SessionManager is called directly on its name, so its selection is not reset when a new test
     * instance is made. theSwitcherSwitchesToALinkedNumber changes
     * SessionManager.selectedPhoneNumber, and clearing it here keeps that choice out of later
     * tests.
     */
    @Before
    fun forgetTheSelectedAccount() = SessionManager.clear()

    /** Signed in before with the PIN offer answered: the app opens the main page (or the page a link names). */
    private fun start(link: String? = null): FragmentActivity {
        // A null link is passed on as null. A given link is parsed into a Uri that names the page
        // to open instead of the main page.
        return host.launchSignedIn(link?.let(Uri::parse))
    }

    /**
     * The function is reified so that the `is T` check and the class name in the message work at
     * run time. It polls until the container holds a T, then reads the container again. The cast
     * throws if another fragment has replaced it in between.
     */
    private inline fun <reified T : Fragment> FragmentActivity.awaitScreen(): T {
        awaitOnMain(20_000, { "${T::class.simpleName} is not shown: ${host.texts()}" }) {
            supportFragmentManager.findFragmentById(R.id.container) is T
        }
        return supportFragmentManager.findFragmentById(R.id.container) as T
    }

    /**
     * Each read waits again for the main page. `start().mainPage` is therefore used both as a wait
     * and to get the fragment.
     */
    private val FragmentActivity.mainPage get() = awaitScreen<MainPageFragment>()

    /** The dialog shown under [tag] by [owner], waited for until its view is shown. */
    private fun awaitDialog(owner: Fragment, tag: String): DialogFragment {
        // `found` is read again on every poll, because the dialog may be added before its view
        // exists. The wait ends only when the dialog's view is shown, not merely when a fragment
        // with the tag is present.
        var found: DialogFragment? = null
        awaitOnMain(20_000, { "$tag is not shown: ${host.texts()}" }) {
            found = owner.childFragmentManager.findFragmentByTag(tag) as? DialogFragment
            found?.view?.isShown == true
        }
        // This cannot be null here: the wait only succeeds once `found` is non-null and its view
        // is shown.
        return found!!
    }

    /**
     * Collects the non-blank texts of a view tree, depth first, in child order. A hidden view
     * contributes nothing, and neither does anything under it. Buttons and edit fields count as
     * TextViews, so their labels and contents are included.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The view is passed as a function so that it is looked up again on every poll. The match is
     * by substring: "765" is found in "+7 (950) 765-43-21".
     */
    private fun awaitText(view: () -> View, text: String) =
        awaitOnMain(20_000, { "no \"$text\" in ${texts(view())}" }) { texts(view()).any { text in it } }

    /** The item of [list] at [position], scrolled to, laid out and waited for. */
    private fun item(list: RecyclerView, position: Int): View {
        // If the holder for `position` is not laid out yet, the block asks the list to scroll
        // there and reports false for this poll. A later poll finds the holder once layout has
        // run.
        awaitOnMain(20_000, { "no item $position in ${list.resources.getResourceEntryName(list.id)}" }) {
            list.findViewHolderForAdapterPosition(position) != null || false.also { list.scrollToPosition(position) }
        }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The item of [list] that shows [text], scrolled through item by item and waited for. */
    private fun itemWith(list: RecyclerView, text: String) = itemWhere(list, "\"$text\"") { item -> texts(item).any { text in it } }

    /** A number linked to the account in the switcher: the items that can be unlinked. */
    private fun linkedNumber(list: RecyclerView) = itemWhere(list, "a linked number") { it.findViewById<View>(R.id.removeButton)?.visibility == View.VISIBLE }

    /** The texts of all items of [list], scrolled through, once it holds a number of items that [count] accepts. */
    private fun allTexts(list: RecyclerView, count: (Int) -> Boolean): List<String> {
        // `seen` maps adapter positions to item texts. Because it is sorted, flattening returns
        // the texts in list order.
        var adapter: RecyclerView.Adapter<*>? = null
        val seen = sortedMapOf<Int, List<String>>()
        awaitOnMain(20_000, { "${list.adapter?.itemCount} items in ${list.resources.getResourceEntryName(list.id)}; seen $seen" }) {
            // A new adapter means the list was reloaded. Texts recorded from the old adapter are
            // dropped and the scan starts again.
            if (list.adapter !== adapter) { adapter = list.adapter; seen.clear() }
            // Each poll records every item that is laid out, then scrolls to the first position
            // not recorded yet. With `count = { it == 4 }` and four items all seen, the wait ends.
            // With five items it never ends.
            val size = adapter?.itemCount ?: 0
            (0 until size).forEach { p -> list.findViewHolderForAdapterPosition(p)?.let { seen[p] = texts(it.itemView) } }
            (0 until size).firstOrNull { it !in seen }?.let(list::scrollToPosition)
            count(size) && seen.size == size
        }
        // A position recorded before its item changed within the same adapter keeps its older
        // texts.
        return seen.values.flatten()
    }

    /**
     * Walks the list one position per poll until `matches` accepts an item. Items that do not
     * match are collected in `seen` for the failure message.
     */
    private fun itemWhere(list: RecyclerView, what: String, matches: (View) -> Boolean): View {
        var position = 0
        val seen = mutableSetOf<String>()
        var found: View? = null
        awaitOnMain(20_000, { "no item with $what in ${list.resources.getResourceEntryName(list.id)}; seen $seen" }) {
            // When the walk runs past the end, or the list shrank, it wraps to position 0. A list
            // that loads late is then scanned again rather than failing at once.
            if (position >= (list.adapter?.itemCount ?: 0)) position = 0
            val shown = list.findViewHolderForAdapterPosition(position)?.itemView
            // If the item is not laid out yet, `position` stays the same. The scroll below brings
            // it in for the next poll.
            if (shown != null && matches(shown)) found = shown
            else if (shown != null) { seen += texts(shown); position++ }
            list.scrollToPosition(position)
            found != null
        }
        return found!!
    }

    /**
     * Reads the additional_numbers section on the server as a list of number strings. getValue
     * throws if the "subs" key or a "number" key is missing.
     */
    private fun numbers() = server.account.section("additional_numbers").jsonObject.getValue("subs").jsonArray
        .map { it.jsonObject.getValue("number").jsonPrimitive.content }

    // Main page

    /** The phone's network goes through a VPN: the main page warns once a day. */
    @Test
    fun withAVpnTheMainPageShowsTheWarningOnceADay() {
        // `host.let` makes the lazy AppHost before the network is set to online with a VPN. The
        // block does not use the host itself.
        host.let { OperatorStandIn.network(app, online = true, vpn = true) }
        start().mainPage
        val warning = host.view(R.id.vpn_warning_section_container)
        awaitText({ warning }, app.getString(R.string.vpn_warning_text))
        warning.findViewById<View>(R.id.btnClose).performClick()
        // Checked right after the click, without waiting, so the warning has to hide at once.
        assertFalse(warning.isShown)
        // A second launch in the same test. The warning stays hidden because it was closed during
        // the first launch.
        val again = start()
        again.mainPage
        assertFalse(again.findViewById<View>(R.id.vpn_warning_section_container).isShown)
    }

    @Test
    fun theTopUpButtonOpensThePayment() {
        val main = start()
        host.tap(R.id.btnTopUpBalance)
        main.awaitScreen<PaymentFragment>()
    }

    @Test
    fun theTariffCardShowsTheTariffAndItsPackagesAndOpensTheTariff() {
        val main = start()
        // containsAll compares whole texts, so each string must match a full text, not just part
        // of one.
        awaitOnMain(20_000, { "no tariff card: ${host.texts()}" }) { host.texts().containsAll(listOf("Мой онлайн", "12.5 ГБ")) }
        // The region is compared to the value the account data carries.
        assertEquals(66, PreferenceHelper.customPrefs(app, "AUTH_PREFS").getInt("region", 0))
        host.tap(R.id.btnMoreDetails)
        main.awaitScreen<NewMyTariffFragment>()
    }

    @Test
    fun aServiceShortcutOpensItsScreen() {
        val main = start()
        itemWith(host.view(R.id.rvServices) as RecyclerView, "Отложенный платёж").findViewById<View>(R.id.serviceRoot).performClick()
        main.awaitScreen<DeferredPaymentFragment>()
        // Back on the main page, which loads again: the exchange is available, so its shortcut is shown.
        main.onBackPressedDispatcher.onBackPressed()
        val list = main.mainPage.requireView().findViewById<RecyclerView>(R.id.rvServices)
        itemWith(list, app.getString(R.string.exchange_min_to_gb)).findViewById<View>(R.id.serviceRoot).performClick()
        main.awaitScreen<MinToGbFragment>()
    }

    @Test
    fun theExchangeShortcutIsNotShownWhenTheExchangeIsUnavailable() {
        // The exchange section is changed before launch, so the first load of the page already
        // sees it as unavailable.
        server.account.update("exchange") { it.jsonObject.with("available", JsonPrimitive(false)) }
        val main = start()
        // The full list (the offer's shortcut is on it alone) without the exchange's.
        val shown = allTexts(main.mainPage.requireView().findViewById(R.id.rvServices)) { it == 4 }
        // The list of shown texts is the failure message, so a failed run shows what the list
        // held.
        assertTrue(shown.toString(), app.getString(R.string.special_for_you) in shown && app.getString(R.string.exchange_min_to_gb) !in shown)
    }

    @Test
    fun allServicesSavesTheHiddenShortcutAndTheMainPageDropsIt() {
        val main = start()
        host.tap(R.id.btnAllServices)
        val services = main.awaitScreen<ServiceListFragment>()
        // The tabs switch once the list is in.
        awaitOnMain { (services.requireView().findViewById<RecyclerView>(R.id.rv_available).adapter?.itemCount ?: 0) > 0 }
        host.tap(R.id.tvOnMain)
        // Tapping the eye of that shortcut marks it hidden. Saving below writes the choice to
        // AUTH_PREFS.
        itemWith(host.view(R.id.rvOnMain) as RecyclerView, "Отложенный платёж").findViewById<View>(R.id.ivVisibility).performClick()
        host.tap(R.id.btnSave)
        val prefs = PreferenceHelper.customPrefs(app, "AUTH_PREFS")
        // The saved visibilities must include at least one "false", and the ranks must have been
        // saved as well.
        assertTrue(prefs.getString("VISIBILITIES", null)!!.contains("false") && prefs.contains("RANKS"))
        main.onBackPressedDispatcher.onBackPressed()
        val list = main.mainPage.requireView().findViewById<RecyclerView>(R.id.rvServices)
        // The reloaded shortcuts (fewer than the stand-in's five) without the hidden one; the two
        // shortcut lists load at once, so the one shown last is waited for.
        awaitOnMain(20_000, { "the hidden shortcut is still shown" }) {
            // The nested allTexts restarts on every outer poll. Its `it < 5` check holds back
            // until the reloaded list is shorter than five items.
            val shown = allTexts(list) { it < 5 }
            "Пополнить" in shown && "Отложенный платёж" !in shown
        }
    }

    @Test
    fun tappingAStoryMarksItViewed() {
        start()
        val stories = host.view(R.id.stories_section) as RecyclerView
        // The first story is only tapped once the adapter has items.
        awaitOnMain { (stories.adapter?.itemCount ?: 0) > 0 }
        item(stories, 0).performClick()
        awaitOnMain(20_000, { "the story was not marked viewed" }) {
            // `content` of a JSON boolean is its text, so true reads as "true".
            server.account.section("stories").jsonArray.first().jsonObject.getValue("looked").jsonPrimitive.content == "true"
        }
    }

    @Test
    fun aBannerOpensItsLink() {
        start()
        val banners = host.view(R.id.banners_section) as androidx.viewpager2.widget.ViewPager2
        // The first child of a ViewPager2 is its internal RecyclerView, which holds the banner
        // pages.
        val pages = banners.getChildAt(0) as RecyclerView
        // Of the stand-in's four banners only one has a link (the pager adds a copy at each end).
        awaitOnMain { (pages.adapter?.itemCount ?: 0) == 6 }
        // Clicks positions 1 to 4 and skips the copies at 0 and 5. It stops at the first click
        // that started an activity. nextStartedActivity takes that intent from the queue, so a
        // later read does not see it again.
        val opened = (1..4).firstNotNullOfOrNull { item(pages, it).performClick(); shadowOf(app).nextStartedActivity }
        assertEquals(Uri.parse("https://motiv.example/promo/1"), opened?.data)
    }

    @Test
    fun thePopUpAnnouncementIsShownAndItsButtonOpensTheLink() {
        val main = start()
        // The announcement is a child of the main page's fragment manager, so it is looked up
        // there by its tag.
        val dialog = awaitDialog(main.mainPage, ImportantAnnouncementDialog.TAG)
        awaitText({ dialog.requireView() }, "Кешбэк гигабайтами")
        dialog.requireView().findViewById<View>(R.id.btnImportantAnnouncement).performClick()
        awaitOnMain(20_000, { "the announcement's link was not opened" }) {
            // The match is by prefix, so the opened link may carry a path or query after it.
            shadowOf(app).nextStartedActivity?.data?.toString()?.startsWith("https://motiv.example/cashback") == true
        }
    }

    @Test
    fun theSalesButtonsShowTheServicesAndOpenTheirCategory() {
        val main = start()
        // The button is tapped only once it shows its text, which means the sales data has loaded.
        awaitText({ main.mainPage.requireView().findViewById(R.id.btnStaticSalesService) }, "Кешбэк ГБ")
        host.tap(R.id.btnStaticSalesService)
        main.awaitScreen<ServicesFragment>()
    }

    @Test
    fun theUserSectionShowsTheNumberAndTheBlockedStatus() {
        // Status 4 is the blocked one.
        server.account.update("subscriber_status") { it.jsonObject.with("status", it.jsonObject.getValue("status").jsonObject.with("id", JsonPrimitive(4))) }
        val main = start()
        // The indicator is found on the main page's current view on every poll, because the view
        // is not shown before the status loads.
        awaitOnMain(20_000, { "no blocked mark: ${host.texts()}" }) { main.mainPage.requireView().findViewById<View>(R.id.ivIndicator).isShown }
        awaitText({ host.view(R.id.tvAbonNumber) }, "+7 (950) 123-45-67")
    }

    @Test
    fun theSwitcherSwitchesToALinkedNumber() {
        val main = start()
        host.tap(R.id.btnSwitchAccount)
        val sheet = awaitDialog(main.mainPage, AccountSwitcherBottomSheet.TAG)
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.accountsRecyclerView)
        // Each linkedNumber call scans the list again. Here the linked item must show a number
        // starting with "+7 9".
        assertTrue(texts(linkedNumber(list)).toString(), texts(linkedNumber(list)).any { it.startsWith("+7 9") })
        val offers = main.mainPage.requireView().findViewById<View>(R.id.specialOfferContainer)
        // The offers must be visible before the switch, so their later disappearance comes from
        // the switch.
        awaitOnMain(20_000, { "the own number's offers are not shown" }) { offers.isShown }
        linkedNumber(list).performClick()
        // The session must now have one of the server's additional numbers selected.
        awaitOnMain(20_000, { "the account was not switched" }) { SessionManager.selectedPhoneNumber in numbers() }
        // The page reloads for the linked number, which has no offers of its own.
        awaitOnMain(20_000, { "the main number's offers are still shown" }) { !offers.isShown }
    }

    @Test
    fun theSwitcherUnlinksANumberAfterTheWarning() {
        val main = start()
        host.tap(R.id.btnSwitchAccount)
        val sheet = awaitDialog(main.mainPage, AccountSwitcherBottomSheet.TAG)
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.accountsRecyclerView)
        // The remove button only exists as visible on linked items, which is the test linkedNumber
        // applies.
        linkedNumber(list).findViewById<View>(R.id.removeButton).performClick()
        // The warning is a child of the bottom sheet, not of the main page.
        val warning = awaitDialog(sheet, "WarningDialog")
        awaitText({ warning.requireView() }, "номер +7 9")
        warning.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        // Done once the server holds a single additional number, so it held more than one before.
        awaitOnMain(20_000, { "the number is still linked: ${numbers()}" }) { numbers().size == 1 }
    }

    @Test
    fun theSwitcherOpensAddingANumber() {
        val main = start()
        host.tap(R.id.btnSwitchAccount)
        val sheet = awaitDialog(main.mainPage, AccountSwitcherBottomSheet.TAG)
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.accountsRecyclerView)
        // Waits for more than one item, so that the last one is not the only account.
        awaitOnMain { (list.adapter?.itemCount ?: 0) > 1 }
        // The last position of the switcher list is tapped to open adding a number.
        item(list, list.adapter!!.itemCount - 1).performClick()
        main.awaitScreen<AddAdditionalNumberFragment>()
    }

    // Additional numbers

    @Test
    fun myNumbersListsTheNumbersWithTheirBalance() {
        // The permission is granted before the screen opens, so the screen can read contacts as it
        // loads.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        val main = start("https://motiv.me/page-my-numbers")
        val screen = main.awaitScreen<AdditionalNumbersFragment>()
        // A number's card opens on a tap.
        itemWith(screen.requireView().findViewById(R.id.additionalNumberList), "765").performClick()
        awaitText({ screen.requireView() }, "88")
    }

    @Test
    fun aNumberIsDeletedFromMyNumbersAfterTheWarning() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        val main = start("https://motiv.me/page-my-numbers")
        val screen = main.awaitScreen<AdditionalNumbersFragment>()
        val list = screen.requireView().findViewById<RecyclerView>(R.id.additionalNumberList)
        // The item is tapped first, and its delete icon must then be shown before it is clicked.
        itemWith(list, "765").apply { performClick() }.findViewById<View>(R.id.iv_delete).also { assertTrue(it.isShown) }.performClick()
        val sheet = awaitDialog(screen, "DeleteAdditionalNumberBottomSheet")
        sheet.requireView().findViewById<View>(R.id.btnUnlink).performClick()
        // Only this one number is left after the unlink.
        awaitOnMain(20_000, { "nothing was unlinked: ${numbers()}" }) { numbers() == listOf("79221112233") }
    }

    @Test
    fun aNumberIsAddedWithTheSmsCodeTheStandInSent() {
        val main = start("https://motiv.me/page-my-numbers")
        main.awaitScreen<AdditionalNumbersFragment>()
        host.tap(R.id.btnAddNumber)
        main.awaitScreen<AddAdditionalNumberFragment>()
        // The first text field takes the ten digits without the country prefix.
        compose.onNode(hasSetTextAction()).performTextInput("9001112233")
        compose.onNode(hasContentDescription("Add number")).performClick()
        compose.onNode(hasText("В телефоне")).performClick()
        // The sheet is taller than the test's screen: its button is pressed through its click action.
        compose.onNode(hasText("Далее")).performSemanticsAction(SemanticsActions.OnClick)
        // A non-null value means the server has issued a code for an additional number.
        fun pending() = server.account.section("sms_code").jsonObject["additional_number"]?.jsonObject
        compose.waitUntil(20_000) { pending() != null }
        // The code field is a new text node that appears only once the code has been requested.
        compose.waitUntil(20_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        // The code is read back from the server, so the test does not depend on how it is
        // generated.
        compose.onNode(hasSetTextAction()).performTextInput(pending()!!.getValue("code").jsonPrimitive.content)
        // The server stores the added number as eleven digits starting with 7.
        compose.waitUntil(20_000) { "79001112233" in numbers() }
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("Номер успешно добавлен")).fetchSemanticsNodes().isNotEmpty() }
        // My numbers show the new number's tariff and balance.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        // A fresh launch with the link, so the list is loaded again and includes the new number.
        val screen = start("https://motiv.me/page-my-numbers").awaitScreen<AdditionalNumbersFragment>()
        val added = itemWith(screen.requireView().findViewById(R.id.additionalNumberList), "111-22-33").apply { performClick() }
        awaitText({ added }, "Мой разговор")
        // No text of the item may contain "null", so every field of the new number is shown with a
        // value.
        assertTrue(texts(added).toString(), texts(added).none { "null" in it })
    }

    // My notifications

    @Test
    fun theIncomingNotificationsListTheSenderAndTopUpItsNumber() {
        // A number that notifies me and is out of money (status 3).
        server.account.update("notifications") {
            // The acceptor list is replaced with one sender before launch.
            it.jsonObject.with("acceptor", Json.parseToJsonElement(
                """[{"status_id": 3, "status_name": "Нужно пополнить", "donor_number": "79221112233", "contact_name": ""}]"""
            ))
        }
        val main = start("https://motiv.me/page-my-notifications")
        main.awaitScreen<MyNotificationsFragment>()
        host.view(R.id.btnAbout) // shown once the data is in
        host.tap(R.id.cvGet)
        val screen = main.awaitScreen<GetNotificationsFragment>()
        val sender = itemWith(screen.requireView().findViewById(R.id.rvNumbers), "79221112233")
        // contains compares whole texts, so the status label must be a text of its own.
        assertTrue(texts(sender).contains("Нужно пополнить"))
        sender.findViewById<View>(R.id.llReplenish).performClick()
        main.awaitScreen<PaymentFragment>()
    }

    /** With no senders, the incoming notifications tell the USSD command that names my number. */
    @Test
    fun withNoSendersTheIncomingNotificationsTellTheCommand() {
        server.account.update("notifications") { it.jsonObject.with("acceptor", Json.parseToJsonElement("[]")) }
        val main = start("https://motiv.me/page-my-notifications")
        main.awaitScreen<MyNotificationsFragment>()
        host.view(R.id.btnAbout)
        // The main page keeps the subscriber's number once it has it.
        awaitOnMain { PreferenceHelper.customPrefs(app, "AUTH_PREFS").contains("phone number") }
        host.tap(R.id.cvGet)
        main.awaitScreen<GetNotificationsFragment>()
        awaitText({ host.view(R.id.tvNoAbon) }, "*108*208*+79501234567#")
    }

    /** The send-notifications screen, opened from my notifications once their data is in. */
    private fun openSendNotifications() {
        val main = start("https://motiv.me/page-my-notifications")
        main.awaitScreen<MyNotificationsFragment>()
        host.view(R.id.btnAbout) // shown once the data is in
        host.tap(R.id.cvSend)
        main.awaitScreen<SendNotificationsFragment>()
    }

    @Test
    fun sendingNotificationsIsSwitchedOffAfterTheQuestion() {
        server.account.update("notifications") {
            it.jsonObject.with("notifications", JsonPrimitive(true)).with("donor", Json.parseToJsonElement(
                """{"status_id": 1, "status_name": "Подключено", "donor_number": "79501234567", "contact_name": "", "accepter_number": "79507654321"}"""
            ))
        }
        openSendNotifications()
        // The number field is filled from the donor's accepter_number in the data set above.
        awaitText({ host.view(R.id.etPhone) }, "765") // the number I notify
        host.tap(R.id.btnOff)
        // Confirms the question through the newest AlertDialog Robolectric recorded.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitOnMain(20_000, { "notifications are on: ${server.account.section("notifications")}" }) {
            // The server's flag is read as text, and "false" means the switch-off request reached
            // it.
            server.account.section("notifications").jsonObject.getValue("notifications").jsonPrimitive.content == "false"
        }
    }

    @Test
    fun myNotificationsAboutShowsTheServiceText() {
        val main = start("https://motiv.me/page-my-notifications")
        main.awaitScreen<MyNotificationsFragment>()
        host.tap(R.id.btnAbout)
        main.awaitScreen<MyNotificationsAboutFragment>()
    }

    @Test
    fun aNumberTypedFromItsTrunkPrefixKeepsAllItsDigits() {
        openSendNotifications()
        val phone = host.view(R.id.etPhone) as TextView
        // The field is emptied, then filled by appending one character at a time. This feeds the
        // field's text-change handling the way typing does. The leading 8 is shown as +7, and the
        // ten digits after it are kept.
        phone.text = ""
        "89507654321".forEach { phone.append(it.toString()) }
        assertEquals("+7 (950) 765-43-21", phone.text.toString())
    }

    @Test
    fun sendingNotificationsToANumberSwitchesThemOn() {
        openSendNotifications()
        (host.view(R.id.etPhone) as TextView).text = "+7 (950) 765-43-21"
        host.tap(R.id.btnOn)
        awaitOnMain(20_000, { "notifications are off: ${server.account.section("notifications")}" }) {
            server.account.section("notifications").jsonObject.getValue("notifications").jsonPrimitive.content == "true"
        }
        // The server stores the number as eleven digits starting with 7, without the formatting
        // shown in the field.
        assertEquals("79507654321", server.account.section("notifications").jsonObject.getValue("donor").jsonObject.getValue("accepter_number").jsonPrimitive.content)
    }
}
