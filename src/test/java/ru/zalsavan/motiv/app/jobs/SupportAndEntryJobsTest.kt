/*
 * Drives the started app under Robolectric through its bottom tabs and links, the home-screen
 * widget, connectivity broadcasts, the support tab with its chat, and pages opened with tokens.
 * Each test primes OperatorStandIn with fresh() and sometimes edits an account section. It then
 * launches a signed-in main activity through AppHost and polls with awaitOnMain until the expected
 * fragment, view, text or server record appears. Compose screens are reached through semantics
 * nodes gathered from the root of every window, which are read by reflection. View screens go
 * through AppHost helpers. One ChatServer serves the whole class: it starts before any app launch,
 * its addresses are handed over in system properties, and AppHost.closeAll runs after every test.
 */
package ru.zalsavan.motiv.app.jobs

import android.Manifest
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.TextView
import android.widget.SearchView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import android.webkit.WebView
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import io.ktor.http.HttpStatusCode
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.zalsavan.motiv.app.MotivAppWidget
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.api.OperatorStandIn
import ru.zalsavan.motiv.app.api.OperatorStandIn.awaitOnMain
import ru.zalsavan.motiv.app.chat.ChatFragment
import ru.zalsavan.motiv.app.dialogs.BannerBottomSheet
import ru.zalsavan.motiv.app.dialogs.OfficeDialog
import stubs.chat.ChatServer
import stubs.chat.TYPE_CLIENT
import ru.zalsavan.motiv.app.utils.ChatUtils
import stubs.operator.mapWhere
import stubs.operator.with
import ru.zalsavan.motiv.app.fragments.main.AnswerFAQFragment
import ru.zalsavan.motiv.app.fragments.main.CostsAndReplenishment
import ru.zalsavan.motiv.app.fragments.main.FaqFragment
import ru.zalsavan.motiv.app.fragments.main.MyTariffFragment
import ru.zalsavan.motiv.app.fragments.main.OfficesFragment
import ru.zalsavan.motiv.app.fragments.main.SettingPinCodeFragment
import ru.zalsavan.motiv.app.main.MainPageActivity
import ru.zalsavan.motiv.app.main.MainPageFragment
import ru.zalsavan.motiv.app.reboot_tariff.RebootTariffFragment
import ru.zalsavan.motiv.app.start.AppHost
import ru.zalsavan.motiv.app.support.SupportFragment
import ru.zalsavan.motiv.app.utils.PreferenceHelper
import ru.zalsavan.motiv.app.utils.PreferenceHelper.set

/** From the started app: links and tabs, the widget and the network receiver, support and its chat, web resources. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SupportAndEntryJobsTest {

    /**
     * Runs after every test, so one test's activities are not left behind when the next test
     * launches its own.
     */
    @After
    fun closeTheApp() = AppHost.closeAll()

    /**
     * JUnit builds a new instance for each test, so this always holds the Application of the test
     * that is running.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** A signed-in start (PIN offer answered) with [link] tapped, if any: the main page in front. */
    private fun start(host: AppHost = AppHost(), link: String? = null): FragmentActivity {
        // A null link launches with no URI. The cast makes a launch that lands anywhere other than
        // MainPageActivity fail at once with a ClassCastException.
        return host.launchSignedIn(link?.let(Uri::parse)) as MainPageActivity
    }

    /**
     * Only the fragment in R.id.container counts, so dialogs and child fragments never match here;
     * awaitShown therefore waits for full screens only.
     */
    private fun FragmentActivity.shown(): Fragment? = supportFragmentManager.findFragmentById(R.id.container)

    /**
     * Being reified lets `is F` be checked at runtime.
     */
    private inline fun <reified F : Fragment> FragmentActivity.awaitShown(): F {
        // Polls on the main thread for up to 20 seconds. The failure message names the fragment
        // that is in the container instead.
        awaitOnMain(20_000, { "${F::class.simpleName} is not shown but ${shown()}" }) { shown() is F }
        return shown() as F
    }

    /**
     * Collects Compose roots depth first. A ViewRootForTest is returned without descending into
     * it, even when it is also a ViewGroup, so any root nested under another is not collected
     * separately.
     */
    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The root views of every window shown: the activity's and its dialogs'. */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        // The activity's decor view does not contain dialog and bottom-sheet windows, so the roots
        // come from WindowManagerGlobal's private mViews list instead.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        // toList copies the list, so windows that open or close while the caller iterates do not
        // disturb the iteration.
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
    }

    /** The Compose nodes of every window shown, merged as the user sees them. */
    private fun composeNodes(): List<SemanticsNode> = windows().flatMap(::roots).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }

    /** The Compose node with [text] on screen; when [clickable], an enabled one the user can tap. */
    private fun composeNode(text: String, clickable: Boolean = true): SemanticsNode {
        // A node "says" its text, its editable text and its content description. Matching below is
        // by substring, so "Чем" would also find "Чем помочь?".
        fun SemanticsNode.says(): List<String> =
            (config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)))
                .map(AnnotatedString::text) + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        // Set inside the polling lambda, because awaitOnMain only reports whether the condition
        // held.
        var found: SemanticsNode? = null
        // On timeout, the message lists everything every node says, which shows what was on screen
        // instead.
        awaitOnMain(20_000, { "no \"$text\" on screen: " + composeNodes().flatMap { it.says() } }) {
            // With clickable, the node must expose OnClick and lack Disabled. A disabled button
            // with the same label is passed over, and polling continues until it becomes enabled.
            found = composeNodes()
                .firstOrNull { node -> node.says().any { text in it } && (!clickable || SemanticsActions.OnClick in node.config && SemanticsProperties.Disabled !in node.config) }
            // Returning true ends the wait; after that, found is non-null, which the `!!` below
            // relies on.
            found != null
        }
        return found!!
    }

    private fun FragmentActivity.tapText(text: String) {
        // Runs the semantics click action directly rather than a touch event, so overlapping views
        // cannot intercept it.
        composeNode(text).config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * The network state must be set before the broadcast so that receivers reacting to it read the
     * new state.
     */
    private fun online(on: Boolean) {
        OperatorStandIn.network(app, on)
        // The deprecated connectivity action is sent by hand; it is what receivers registered for
        // it listen to.
        @Suppress("DEPRECATION")
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    // Navigation

    @Test
    fun bottomTabsOpenTheirScreens() {
        // Resets the operator data so this test does not see account changes made by other tests.
        OperatorStandIn.fresh()
        val host = AppHost()
        val main = start(host)
        main.awaitShown<MainPageFragment>()
        // Every tap is followed by awaitShown, so the next tap happens only after the previous
        // screen has replaced the container.
        host.tap(R.id.navigation_costs)
        main.awaitShown<CostsAndReplenishment>()
        host.tap(R.id.navigation_tariff)
        main.awaitShown<MyTariffFragment>()
        host.tap(R.id.navigation_support)
        main.awaitShown<SupportFragment>()
        host.tap(R.id.navigation_home)
        main.awaitShown<MainPageFragment>()
    }

    @Test
    fun linksOpenTheScreensTheyName() {
        OperatorStandIn.fresh()
        // Each start gets a new AppHost from the default argument; every launch is closed by
        // closeTheApp afterwards.
        start(link = "https://motiv.me/chapter-my-tariff").awaitShown<MyTariffFragment>()
        start(link = "https://motiv.me/section-faq").awaitShown<FaqFragment>()
        start(link = "https://motiv.me/page-pin").awaitShown<SettingPinCodeFragment>()
        // The offices link selects the support tab, which opens the offices at once.
        start(link = "https://motiv.me/section-offices").awaitShown<OfficesFragment>()
    }

    // Entry points

    @Test
    fun aPlacedWidgetShowsTheSubscribersTariffOnceTheAppHasStarted() {
        OperatorStandIn.fresh()
        // The Robolectric shadow of the widget manager places a widget without a home screen and
        // hands back its inflated view.
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // The widget is placed before the app starts.
        val view = widgets.getViewFor(widgets.createWidget(MotivAppWidget::class.java, R.layout.motiv_app_widget_new))
        start()
        // The widget's refresh button.
        view.findViewById<View>(R.id.tvRefreshImageWidget).performClick()
        // The tariff name comes from the account data loaded by fresh(); polling continues until
        // the refresh has written it into the widget's text view.
        awaitOnMain(20_000, { "widget not updated" }) {
            view.findViewById<TextView>(R.id.tvTariffNameWidget).text.toString() == "Тариф Мой онлайн"
        }
    }

    @Test
    fun rebootingTheTariffStartsTheButtonsCoolDownTimer() {
        // Each test has a new Application; WorkManager would keep the first test's and its preferences.
        val workManager = Class.forName("androidx.work.impl.WorkManagerImpl")
        // Clears both static WorkManagerImpl instances, so the next WorkManager use is initialised
        // with this test's Application.
        listOf("sDelegatedInstance", "sDefaultInstance").forEach { workManager.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
        // A 600-second cool-down should put end_time about 600_000 ms ahead. The check below
        // demands more than 500_000 ms, which still passes if up to 100 s go by before it runs.
        OperatorStandIn.fresh().account.update("reboot_tariff") { it.jsonObject.with("button_disabling_time", JsonPrimitive(600)) }
        val main = start(link = "https://motiv.me/reboot-tariff")
        main.awaitShown<RebootTariffFragment>()
        main.tapText(app.getString(R.string.reboot_tariff_button))
        // The timer work keeps the end of the cool-down, about ten minutes ahead, while it counts.
        val temp = PreferenceHelper.customPrefs(app, "TEMP_VALUE")
        // The default of -1 makes a missing end_time fail the comparison, so polling continues.
        awaitOnMain(20_000, { "the timer did not start" }) { temp.getLong("end_time", -1) > System.currentTimeMillis() + 500_000 }
    }

    @Test
    fun theFaqTellsWhenTheNetworkIsLostAndReloadsWhenItIsBack() {
        OperatorStandIn.fresh()
        val host = AppHost()
        // The FAQ opens through the section link rather than through the tabs.
        start(host, "https://motiv.me/section-faq").awaitShown<FaqFragment>()
        host.view(R.id.rv_category_questions)
        // Going offline should replace the question list with noInternetView; going online again
        // should bring the list back, which means it reloads.
        online(false)
        host.view(R.id.noInternetView)
        online(true)
        host.view(R.id.rv_category_questions)
    }

    // Support tab

    @Test
    fun aFaqQuestionFromTheSupportTabOpensItsAnswer() {
        OperatorStandIn.fresh()
        val host = AppHost()
        val main = start(host)
        host.tap(R.id.navigation_support)
        main.awaitShown<SupportFragment>()
        main.tapText(app.getString(R.string.questions_and_answers_title))
        // This is a View-based list, unlike the Compose support screen; host.view supplies it.
        val list = host.view(R.id.rv_category_questions) as ExpandableListView
        // Clicks are only made once the categories have loaded, because the positions below count
        // rows that are already there.
        awaitOnMain(20_000, { "no FAQ categories: ${host.texts()}" }) { "Баланс и платежи" in host.texts() }
        // Position 0 is the first category, "Баланс и платежи". Clicking it expands the category,
        // so position 1 becomes its first question.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0))
        awaitOnMain(20_000, { "the category did not open: ${host.texts()}" }) { "Как пополнить баланс?" in host.texts() }
        // getChildAt takes the visible row view, which matches the flat position only while the
        // list is scrolled to the top.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1))
        main.awaitShown<AnswerFAQFragment>()
        // The answer text is checked inside the AnswerFAQFragment that has just opened.
        awaitOnMain(20_000, { "no answer: ${host.texts()}" }) { "Картой или через СБП в разделе «Пополнить»." in host.texts() }
    }

    @Test
    fun anOfficeFoundOnTheMapShowsItsDetails() {
        OperatorStandIn.fresh()
        val host = AppHost()
        val main = start(host)
        host.tap(R.id.navigation_support)
        main.awaitShown<SupportFragment>()
        main.tapText(app.getString(R.string.support_offices))
        main.awaitShown<OfficesFragment>()
        (host.view(R.id.search_office_view) as SearchView).setQuery("Малышева", true)
        val suggestions = host.view(R.id.rv_suggestion_query_offices) as RecyclerView
        // The suggestion list fills in asynchronously, so the code waits until row 0 has a bound
        // view holder before clicking it.
        awaitOnMain(20_000, { "no suggestion: ${host.texts()}" }) { suggestions.findViewHolderForAdapterPosition(0) != null }
        suggestions.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.query_office).performClick()
        var dialog: OfficeDialog? = null
        awaitOnMain(20_000, { "no office dialog" }) {
            // OfficeDialog can sit in a child fragment manager, so the whole fragment tree is
            // searched. A non-null view means the dialog has been created and its fields can be
            // read.
            dialog = main.supportFragmentManager.all().filterIsInstance<OfficeDialog>().firstOrNull { it.view != null }
            dialog != null
        }
        // The address and the phone come from the operator data for the office found by
        // "Малышева".
        assertEquals("Екатеринбург, ул. Малышева, 5", dialog!!.requireView().findViewById<TextView>(R.id.tvServiceName).text.toString())
        assertEquals("+73432000001", dialog!!.requireView().findViewById<TextView>(R.id.tv_phone_number_office).text.toString())
    }

    /**
     * Walks the fragment tree depth first: each fragment comes before the fragments in its
     * childFragmentManager.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    @Test
    fun theTelegramContactOpensTheMessenger() {
        OperatorStandIn.fresh()
        val host = AppHost()
        val main = start(host)
        host.tap(R.id.navigation_support)
        main.awaitShown<SupportFragment>()
        // Drains the queue of started activities, so the next read returns only what the contact
        // tap started.
        while (shadowOf(app).nextStartedActivity != null) Unit
        main.tapText(app.getString(R.string.support_telegram))
        val started = shadowOf(app).nextStartedActivity
        // The contact must open a VIEW intent whose URI host names the messenger.
        assertEquals(Intent.ACTION_VIEW, started.action)
        // On failure, the message carries the whole URI.
        assertTrue(started.data.toString(), started.data!!.host!!.contains("t.me"))
    }

    // Web resources

    @Test
    fun aTokenBannerOpensItsPageInTheSheet() {
        // In the banner named main_stat, every media item's link is replaced with a known address,
        // so the address the sheet loads can be checked by its prefix.
        OperatorStandIn.fresh().account.update("media") { media ->
            media.jsonArray.mapWhere({ it["name"]!!.jsonPrimitive.content == "main_stat" }) { banner ->
                banner.with("media", JsonArray(banner["media"]!!.jsonArray.map { it.jsonObject.with("link", JsonPrimitive("https://motiv.example/stat")) }))
            }
        }
        val host = AppHost()
        val main = start(host)
        val page = main.awaitShown<MainPageFragment>()
        // ViewPager2's first child is its internal RecyclerView, where the page view holders live.
        val pager = host.view(R.id.banners_section) as androidx.viewpager2.widget.ViewPager2
        val banners = pager.getChildAt(0) as RecyclerView
        var sheet: BannerBottomSheet? = null
        // The user swipes through the banners (their order depends on what an earlier start saved)
        // and taps each until the statistics banner opens its sheet.
        var next = 0
        awaitOnMain(20_000, { "no banner sheet" }) {
            // Looks for the sheet by its tag in the page's child fragment manager.
            sheet = page.childFragmentManager.findFragmentByTag(BannerBottomSheet.TAG) as? BannerBottomSheet
            val count = pager.adapter?.itemCount ?: 0
            // Swipes only while no sheet exists and there are more than two pages.
            if (sheet == null && count > 2) {
                // Cycles through positions 1 to count-2 and never visits the first or last page:
                // with 5 pages, the polls visit 1, 2, 3, 1, 2, 3 and so on.
                val position = 1 + next++ % (count - 2)
                pager.setCurrentItem(position, false)
                banners.findViewHolderForAdapterPosition(position)?.itemView?.performClick()
            }
            // The wait ends only once the sheet's view exists, so its WebView can be read below.
            sheet?.view != null
        }
        // The shadow WebView records the last URL given to it, so nothing has to actually be
        // loaded.
        val loaded = shadowOf(sheet!!.requireView().findViewById<WebView>(R.id.web_view)).lastLoadedUrl
        // The token follows the replaced link as a query parameter.
        assertTrue(loaded, loaded.startsWith("https://motiv.example/stat/?token="))
    }

    // Web resources

    @Test
    fun anOperatorsWebPageOpensInTheBrowserWithAWebToken() {
        // The address is built from the app's own web-shop constant, so the app treats the link as
        // one of its web pages.
        val shop = "${ru.zalsavan.motiv.app.utils.Constants.WEB_RESOURCE_SHOP}/offers"
        // Every popup gets that link, so whichever announcement shows opens it.
        OperatorStandIn.fresh().account.update("popups") { popups ->
            JsonArray(popups.jsonArray.map { it.jsonObject.with("link", JsonPrimitive(shop)) })
        }
        start()
        OperatorStandIn.awaitOnMain(20_000, { "no announcement" }) {
            // The announcement may be in a dialog window, so the button is looked for in every
            // window, and only a shown one counts.
            windows().any { it.findViewById<View>(R.id.btnImportantAnnouncement)?.isShown == true }
        }
        // firstNotNullOf throws if no window has the button; the wait above has already made sure
        // one does.
        windows().firstNotNullOf { it.findViewById<View>(R.id.btnImportantAnnouncement) }.performClick()
        var opened: Uri? = null
        OperatorStandIn.awaitOnMain(20_000, { "the page was not opened with a token" }) {
            // Keeps the last URI seen, so an empty queue in a later poll (null) does not discard
            // it; polls go on until a started URI carries access_token.
            opened = shadowOf(app).nextStartedActivity?.data ?: opened
            opened?.getQueryParameter("access_token") != null
        }
        // The token must come directly after the shop address, as its first query parameter.
        assertTrue("$opened", opened.toString().startsWith("$shop?access_token="))
    }

    // Support chat

    @Test
    fun aMessageTypedInTheSupportChatReachesTheOperatorAndTheAnswerIsShown() {
        OperatorStandIn.fresh()
        val host = AppHost()
        val main = start(host)
        host.tap(R.id.navigation_support)
        main.awaitShown<SupportFragment>()
        main.tapText(app.getString(R.string.highlight_chat))
        // The first time, a note about the new chat; its button goes on to the chat.
        main.tapText(app.getString(R.string.chat_dialog_effectiveness_early_btn))
        // c2d is the chat handle held by ChatFragment; its clientPhone becomes the key for this
        // client on the ChatServer.
        val sdk = main.awaitShown<ChatFragment>().c2d
        // Connected, the chat sends the subscriber's parameters.
        awaitOnMain(20_000, { "the chat did not connect" }) { sdk.clientPhone?.let { chat.client(it)?.params?.isNotEmpty() } == true }
        // This phone is the key for every later look-up on the server.
        val key = sdk.clientPhone!!
        // The phone comes from the subscriber's account data.
        assertEquals("+79501234567", chat.client(key)!!.params["phone"])
        // The user types into the message field (its placeholder reads "Сообщение") and sends.
        composeNode("Сообщение", clickable = false).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Здравствуйте"))
        main.tapText(app.getString(R.string.send_message))
        awaitOnMain(20_000, { "the operator got ${chat.client(key)!!.messages}" }) {
            // Only the client's own messages (TYPE_CLIENT) with the exact text count.
            chat.client(key)!!.messages.any { it.type == TYPE_CLIENT && it.text == "Здравствуйте" }
        }
        // The server pushes an operator reply; composeNode then waits until it is on screen.
        chat.postOperatorMessage(key, "Чем помочь?")
        composeNode("Чем помочь?", clickable = false)
        // The top bar's menu, behind its icon button (no text), refreshes the messages and sends
        // the diagnostic data.
        fun openMenu() = composeNodes()
            .first { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text) == null && it.config.getOrNull(SemanticsProperties.ContentDescription) == null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The menu is the first clickable node with neither text nor a description, so a new
        // icon-only button placed earlier on screen would be opened instead.
        openMenu()
        main.tapText(app.getString(R.string.chat_refresh_messages))
        // The menu closes once the messages are fetched.
        awaitOnMain(20_000, { "the menu stayed open" }) {
            // The menu counts as closed once no node carries the refresh item's text.
            composeNodes().none { app.getString(R.string.chat_refresh_messages) in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) }
        }
        openMenu()
        main.tapText(app.getString(R.string.chat_send_diagnostic_data))
        // The first time the phone asks for the location and phone permissions; the user allows them.
        val asked = shadowOf(main).lastRequestedPermission
        // The order of the permissions matters, because the list is compared as it is.
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE), asked.requestedPermissions.toList())
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        @Suppress("DEPRECATION")
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        // A moment passes.
        OperatorStandIn.runDueOnMain()
        // The first tap only led to the permission request, so the data is sent with this second
        // tap.
        main.tapText(app.getString(R.string.chat_send_diagnostic_data))
        awaitOnMain(20_000, { "the diagnostic data were not sent: ${chat.client(key)!!.params}" }) {
            // The collection time is sent as a client parameter keyed by
            // ChatUtils.FIELD_COLLECTED_AT's string form.
            chat.client(key)!!.params[ChatUtils.FIELD_COLLECTED_AT.toString()] != null
        }
        // A message that the server refuses is marked, and its resend control sends it again.
        chat.failNext("/inbox", HttpStatusCode.InternalServerError)
        composeNode("Сообщение", clickable = false).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Ещё вопрос"))
        main.tapText(app.getString(R.string.send_message))
        // tapText waits until the resend control appears and is enabled.
        main.tapText(app.getString(R.string.chat_resend_message))
        awaitOnMain(20_000, { "the resent message did not arrive: ${chat.client(key)!!.messages}" }) {
            chat.client(key)!!.messages.any { it.type == TYPE_CLIENT && it.text == "Ещё вопрос" }
        }
        // The attachment sheet offers a photo or video and a file, each with its word.
        main.tapText(app.getString(R.string.open_attachment_dialog))
        // composeNode waits for each entry in the attachment sheet, and fails if it never shows.
        composeNode(app.getString(R.string.chat_attach_photo_or_video))
        composeNode(app.getString(R.string.chat_attach_file))
    }

    companion object {
        /**
         * One server serves every test in the class. It is set before any test runs and is shared
         * across all of them.
         */
        lateinit var chat: ChatServer

        /** The chat server stand-in, where the app's chat settings point (read once, before the app starts). */
        @BeforeClass
        @JvmStatic
        fun startChat() {
            // The chat SDK's message store (Realm, in the working directory) starts empty.
            listOf("PririNor", "PririNor.lock", "PririNor.note", "PririNor.management").forEach { java.io.File(it).deleteRecursively() }
            // The widget asks for the fields the app fills in (ChatUtils' ids 1-10).
            chat = ChatServer("widget-token", (1..10).map { ChatServer.CustomField(it, "Поле $it") }).start()
            // These properties must be set before the first app start, because the chat settings
            // are read once.
            System.setProperty("motiv.chat_base_url", chat.baseUrl)
            System.setProperty("motiv.chat_ws_url", chat.wsUrl)
            System.setProperty("motiv.chat_widget_token", "widget-token")
        }

        /**
         * Stops the shared server after the last test of the class.
         */
        @AfterClass
        @JvmStatic
        fun stopChat() = chat.stop()
    }
}
