package ru.zalsavan.motiv.app.jobs

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.wallet.PaymentsClient
import java.net.URL
import java.time.Duration
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.api.OperatorStandIn
import ru.zalsavan.motiv.app.fragments.main.AutoPayFragment
import ru.zalsavan.motiv.app.fragments.main.CostsAndReplenishment
import ru.zalsavan.motiv.app.fragments.main.CostsEmailFragment
import ru.zalsavan.motiv.app.fragments.main.DeferredPaymentFragment
import ru.zalsavan.motiv.app.fragments.main.ReplenishFragment
import ru.zalsavan.motiv.app.fragments.main.WebViewFragment
import ru.zalsavan.motiv.app.main.MainPageFragment
import ru.zalsavan.motiv.app.offline.OfflineFragment
import ru.zalsavan.motiv.app.payments.PaymentFragment
import ru.zalsavan.motiv.app.start.AppHost
import ru.zalsavan.motiv.app.utils.PreferenceHelper
import ru.zalsavan.motiv.app.utils.PreferenceHelper.set
import stubs.operator.OperatorServer

/** Payments (top-up, Google Pay, auto-payment, promised payment), the costs tab and the offline screen, from the started app. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1600dp")
class PaymentsAndCostsJobsTest {

    @After
    fun closeTheApp() = AppHost.closeAll()

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: OperatorServer
    private lateinit var host: AppHost
    private lateinit var main: FragmentActivity

    @After
    fun noGooglePay() {
        PaymentsClient.completedPaymentForTest = null
    }

    /** Signed in with the PIN offer answered; the app started (from [link]) up to the main page. */
    private fun start(link: String? = null) {
        server = OperatorStandIn.fresh()
        host = AppHost()
        main = host.launchSignedIn(link?.let { Uri.parse(it) })
    }

    /**
     * As awaitOnMain, with the main looper's clock going on frame by frame: Compose draws its
     * changes on the next frame.
     */
    private fun waitFor(what: () -> String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end, what)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(5)
        }
    }

    private inline fun <reified T : Fragment> shown(): T {
        waitFor({ "${T::class.simpleName} is not shown: ${host.texts()}" }) {
            main.supportFragmentManager.findFragmentById(R.id.container) is T
        }
        return main.supportFragmentManager.findFragmentById(R.id.container) as T
    }

    /** The subscriber's number as the payment's field shows it. */
    private val ownNumber = "+7 (950) 123-45-67"
    private fun balance() = server.account.section("balance").jsonObject.getValue("value").jsonPrimitive.content.toDouble()
    private fun lastPayment() = server.account.section("payments").jsonArray.first().jsonObject
    private fun lastGateway() = lastPayment().getValue("gateway").jsonPrimitive.content

    /** Every window's root view: the activity's and those of dialogs, sheets and pop-ups. */
    private fun windows(): List<View> =
        ReflectionHelpers.getField<List<View>>(Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null), "mViews")
            .filter { it.isShown }

    /** The shown view with [id] in any window, waited for. */
    private fun anyView(id: Int): View {
        var found: View? = null
        waitFor({ "${app.resources.getResourceEntryName(id)} is not shown" }) {
            found = windows().reversed().firstNotNullOfOrNull { it.findViewById<View>(id)?.takeIf(View::isShown) }
            found != null
        }
        return found!!
    }

    /** The texts of every window, dialogs too. */
    private fun allTexts(): List<String> = windows().flatMap { root ->
        fun collect(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is android.widget.TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            view is ViewGroup -> (0 until view.childCount).flatMap { collect(view.getChildAt(it)) }
            else -> emptyList()
        }
        collect(root)
    }

    /** The Compose nodes (merged, as a user sees them) of every window. */
    @OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun composeNodes(): List<SemanticsNode> {
        fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        // Compose lays out changes when it draws, and nothing draws here: the test lays them out.
        return windows().flatMap { roots(it) }.onEach { it.measureAndLayoutForTest() }.flatMap { all(it.semanticsOwner.rootSemanticsNode) }
    }

    private fun SemanticsNode.text(): String =
        (config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)))
            .joinToString(" ")

    private fun composeTexts() = composeNodes().map { it.text() }.filter { it.isNotBlank() }

    /** Waits for a Compose node showing [text] that does [action], and does it. */
    private fun onNode(text: String, action: (SemanticsNode) -> Boolean) {
        waitFor({ "no node \"$text\" to act on; Compose shows ${composeTexts()}" }) {
            composeNodes().firstOrNull { text in it.text() && action(it) } != null
        }
    }

    private fun click(text: String) = onNode(text) { it.config.getOrNull(SemanticsActions.OnClick)?.action?.invoke() == true }

    /** Types [value] into the Compose text field that shows [text]. */
    private fun type(text: String, value: String) =
        onNode(text) { it.config.getOrNull(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(value)) == true }

    private fun tapAny(id: Int) {
        anyView(id).performClick()
    }

    /** The costs tab's top-up button: the legacy top-up page. */
    private fun openLegacyTopUp() {
        host.tap(R.id.navigation_costs)
        shown<CostsAndReplenishment>()
        host.tap(R.id.btn_replenish)
        shown<ReplenishFragment>()
        waitFor({ "no limits: ${host.texts()}" }) { host.texts().any { it.startsWith("Сумма от") } }
    }

    /** The payment page the app's web view is showing, visited as the web view would. */
    private fun payOnTheWebViewPage(): String {
        val webView = shown<WebViewFragment>().requireView().let { root ->
            fun find(v: View): android.webkit.WebView? = v as? android.webkit.WebView
                ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            find(root)!!
        }
        val page = shadowOf(webView).lastLoadedUrl
        visit(page)
        return page
    }

    /**
     * The browser: takes the web page the app opens and visits it; the stand-in's form page pays
     * when visited. Returns the link the paid page sends the browser on to.
     */
    private fun payOnTheOpenedPage(): String? {
        var page: String? = null
        waitFor({ "the app opened no page: ${host.texts()} ${composeTexts()}" }) {
            page = generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { it.action == Intent.ACTION_VIEW && it.data?.scheme?.startsWith("http") == true }?.dataString
            page != null
        }
        return visit(page!!)
    }

    /** Visits [page] as a browser does; returns where the page sends the browser on, if anywhere. */
    private fun visit(page: String): String? {
        val connection = URL(page).openConnection() as java.net.HttpURLConnection
        connection.instanceFollowRedirects = false
        connection.inputStream.use { it.readBytes() }
        return connection.getHeaderField("Location")
    }

    // Top-up by card from the main page's button: the card form opens in the browser, visiting it pays, and its
    // return link brings the app back with the result.
    @Test
    fun topUpByCardFromTheMainPage() {
        start()
        host.tap(R.id.btnTopUpBalance)
        shown<PaymentFragment>()
        val before = balance()
        // The field holds the subscriber's own number; its balance comes with its recommended sum,
        // and the user picks 500 instead.
        onNode(ownNumber) { true }
        onNode("Баланс: ") { true }
        click("500")
        click(app.getString(R.string.replenish_balance))
        val back = Uri.parse(payOnTheOpenedPage()!!)
        assertEquals("Банковская карта", lastGateway())
        assertEquals(before + 500, balance(), 0.001)
        // The paid page sends the browser back to the app, which shows the result.
        val toApp = Intent(Intent.ACTION_VIEW, back).addCategory(Intent.CATEGORY_BROWSABLE)
        assertTrue(app.packageManager.queryIntentActivities(toApp, 0).any { it.activityInfo.packageName == app.packageName })
        host.launch(back)
        host.follow("the main page")
        waitFor({ "no payment result: ${allTexts()}" }) { allTexts().any { "Оплата прошла успешно" in it || app.getString(R.string.success_payment_text) in it } }
    }

    // Top-up by SBP, chosen in the payment-method sheet: the form opens in the app's web view.
    @Test
    fun topUpBySbpOpensTheFormInTheAppsWebView() {
        start()
        host.tap(R.id.btnTopUpBalance)
        shown<PaymentFragment>()
        // A linked number: the screen shows its own balance.
        fun linked() = server.account.section("additional_numbers_info").jsonArray.first().jsonObject
        val before = linked().getValue("balance").jsonObject.getValue("value").jsonPrimitive.content.toDouble()
        type(ownNumber, linked().getValue("number").jsonPrimitive.content.takeLast(10))
        onNode("Баланс: 88") { true }
        click("500")
        click(app.getString(R.string.payment_method_card))
        click(app.getString(R.string.vendor_name))
        waitFor({ "SBP not chosen: ${composeTexts()}" }) { composeTexts().none { app.getString(R.string.payment_method_card) in it } }
        click(app.getString(R.string.replenish_balance))
        payOnTheWebViewPage()
        assertEquals("СБП", lastGateway())
        assertEquals(before + 500, linked().getValue("balance").jsonObject.getValue("value").jsonPrimitive.content.toDouble(), 0.001)
    }

    // The legacy top-up page from the costs tab: card, the initial sum, the form in the web view.
    @Test
    fun legacyTopUpFromTheCostsTabByCard() {
        start()
        openLegacyTopUp()
        val before = balance()
        host.tap(R.id.cvReplenishType)
        tapAny(R.id.cvBc)
        host.tap(R.id.btnReplenish)
        payOnTheWebViewPage()
        assertEquals("Банковская карта", lastGateway())
        assertEquals(before + 300, balance(), 0.001)
    }

    // Google Pay on the legacy page: not completed, nothing is paid; completed, its token pays.
    @Test
    fun googlePayPaysOnlyWhenThePaymentIsCompleted() {
        start()
        val limits = server.account.section("payment_limits").jsonObject
        server.account.set("payment_limits", JsonObject(limits + ("payment_method" to JsonArray(listOf("CARD", "SBP", "GPAY").map { JsonPrimitive(it) }))))
        openLegacyTopUp()
        val payments = server.account.section("payments").jsonArray.size
        host.tap(R.id.cvReplenishType)
        tapAny(R.id.cvGpay)
        host.tap(R.id.btnReplenish)
        tapAny(R.id.ivGpay)
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        assertEquals(payments, server.account.section("payments").jsonArray.size)

        PaymentsClient.completedPaymentForTest = """{"paymentMethodData":{"tokenizationData":{"token":"gpay-token"}}}"""
        // Below the acquiring limits (10 ₽) the operator refuses the payment.
        (host.view(R.id.etTariffSum) as EditText).setText("3")
        host.tap(R.id.btnReplenish)
        tapAny(R.id.ivGpay)
        waitFor({ "no refusal: ${ShadowToast.getTextOfLatestToast()}" }) { ShadowToast.getTextOfLatestToast()?.startsWith("Сумма платежа должна быть от 10") == true }
        assertEquals(payments, server.account.section("payments").jsonArray.size)
        (host.view(R.id.etTariffSum) as EditText).setText("300")
        host.tap(R.id.btnReplenish)
        tapAny(R.id.ivGpay)
        waitFor({ "no Google Pay payment: ${server.account.section("payments")}" }) { lastGateway() == "Google Pay" }
        assertEquals(300.0, lastPayment().getValue("amount").jsonPrimitive.content.toDouble(), 0.001)
    }

    // The Google Pay sheet, recreated with the activity (as on a turn of the phone), has no payment
    // client: it closes itself.
    @Test
    fun theGooglePaySheetClosesWhenTheActivityIsRecreated() {
        start()
        openLegacyTopUp()
        host.tap(R.id.cvReplenishType)
        tapAny(R.id.cvGpay)
        host.tap(R.id.btnReplenish)
        anyView(R.id.ivGpay)
        main = host.recreate() as FragmentActivity
        waitFor({ "the Google Pay sheet is still shown" }) { windows().none { it.findViewById<View>(R.id.ivGpay)?.isShown == true } }
    }

    // Auto-payment: the legacy top-up page's settings show the number's active auto-payment.
    @Test
    fun autoPaymentSettingsShowTheActiveAutoPayment() {
        start()
        openLegacyTopUp()
        host.tap(R.id.btn_settings)
        shown<AutoPayFragment>()
        waitFor({ "no auto-payment status: ${host.texts()}" }) { app.getString(R.string.service_active) in host.texts() }
        assertTrue(host.texts().toString(), host.texts().any { "300" in it })
    }

    // The promised payment from its link: connecting it credits the sum and closes the offer.
    @Test
    fun promisedPaymentFromItsLinkIsConnected() {
        start("https://motiv.me/promised-payment")
        shown<DeferredPaymentFragment>()
        val before = balance()
        waitFor({ "no offer: ${host.texts()}" }) { host.texts().contains("100 ₽") }
        host.tap(R.id.btnConnect)
        waitFor({ "not connected: ${host.texts()}" }) {
            server.account.section("deferred_payment").jsonObject.getValue("payment_available").jsonPrimitive.content == "false"
        }
        assertEquals("Отложенный платёж", lastGateway())
        assertEquals(before + 100, balance(), 0.001)
    }

    // The costs tab: spending by category for the period.
    @Test
    fun costsTabShowsSpendingByCategory() {
        start()
        host.tap(R.id.navigation_costs)
        shown<CostsAndReplenishment>()
        waitFor({ "no categories: ${allTexts()}" }) { host.texts().containsAll(listOf("Абонентская плата", "Услуги", "Звонки")) }
        assertEquals("507₽", (host.view(R.id.tvSumCosts) as android.widget.TextView).text.toString())
    }

    // The costs tab's replenishment side: the history of top-ups.
    @Test
    fun costsTabShowsTheReplenishmentHistory() {
        start()
        host.tap(R.id.navigation_costs)
        shown<CostsAndReplenishment>()
        // As a user would, once the tab is in: the number and the costs.
        waitFor({ "the costs are not in: ${allTexts()}" }) { host.texts().containsAll(listOf(ownNumber, "Абонентская плата")) }
        host.tap(R.id.replenishmentButton)
        waitFor({ "no replenishment sum: ${allTexts()}" }) { host.view(R.id.tvRepSum).let { (it as android.widget.TextView).text.toString() } == "800₽" }
    }

    // The detailed bill by e-mail from its link: the stand-in records the order.
    @Test
    fun detailedBillByEmailFromItsLink() {
        start("https://motiv.me/page-details")
        shown<CostsEmailFragment>()
        waitFor({ "no period: ${host.texts()}" }) { (host.view(R.id.tvPeriod) as android.widget.TextView).text.isNotEmpty() }
        (host.view(R.id.etEnterEmail) as EditText).setText("ivanov@example.com")
        host.tap(R.id.btnSend)
        waitFor({ "no bill ordered: ${host.texts()}" }) { server.account.section("costs_emails").jsonArray.isNotEmpty() }
        assertEquals("[\"ivanov@example.com\"]", server.account.section("costs_emails").jsonArray.single().jsonObject.getValue("emails").toString())
    }

    /** The phone loses its network, as the system tells the app's network callbacks. */
    private fun goOffline() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork
        shadowOf(connectivity).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance())
        shadowOf(connectivity).networkCallbacks.toList().forEach { it.onLost(network!!) }
    }

    // Offline: the main page gives way to the offline screen with its USSD commands; back
    // online, "Обновить" returns to the main page and its tabs.
    @Test
    fun offlineShowsTheOfflineScreenWithUssdCommands() {
        start()
        goOffline()
        shown<OfflineFragment>()
        onNode(app.getString(R.string.check_balance_text)) { true }
        assertTrue(composeTexts().toString(), composeTexts().any { app.getString(R.string.check_balance_code) in it })
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        OperatorStandIn.network(app, online = true)
        shadowOf(connectivity).networkCallbacks.toList().forEach { it.onAvailable(connectivity.activeNetwork!!) }
        click(app.getString(R.string.update_text))
        shown<MainPageFragment>()
        anyView(R.id.nav_view)
    }

    // A USSD command of the offline screen goes to the phone's dialer.
    @Test
    fun offlineUssdCommandOpensTheDialer() {
        start()
        goOffline()
        shown<OfflineFragment>()
        shadowOf(app).clearNextStartedActivities()
        click(app.getString(R.string.check_balance_text))
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(app.getString(R.string.check_balance_code), dial.data!!.schemeSpecificPart)
    }
}
