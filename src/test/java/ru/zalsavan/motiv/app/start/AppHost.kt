package ru.zalsavan.motiv.app.start

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.net.HttpURLConnection
import java.net.URL
import net.openid.appauth.RedirectUriReceiverActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.zalsavan.motiv.app.api.OperatorStandIn.awaitOnMain

/**
 * The device's part, for the start command and the tests that begin at the launcher: it starts
 * what the manifest names, starts each activity the app asks for, and is the browser that opens
 * the sign-in page and hands its redirect back to the app.
 */
class AppHost {
    private val app = RuntimeEnvironment.getApplication()
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    /** The activity in front. */
    val current: Activity get() = controllers.last { !it.get().isFinishing }.get()

    init {
        started += this
        // The phone creates the content providers that the manifest declares as the app's process
        // starts (ML Kit's start provider, which keeps what it starts for the whole process: here,
        // the test run's sandbox, so once).
        if (!processStarted) app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<android.content.ContentProvider>, it.authority)
        }
        processStarted = true
        // The phone is online.
        ru.zalsavan.motiv.app.api.OperatorStandIn.network(app, online = true)
        // A browser is installed, as on a phone: AppAuth opens the sign-in page in one.
        val browser = ComponentName("com.android.browser", "com.android.browser.BrowserActivity")
        shadowOf(app.packageManager).apply {
            installPackage(PackageInfo().apply { packageName = browser.packageName; signatures = arrayOf(Signature("00")) })
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_BROWSABLE); addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("http"); addDataScheme("https")
            })
        }
    }

    /** Starts the manifest's launcher activity, with a link's address when one is tapped. */
    fun launch(link: Uri? = null): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        if (link != null) intent.setAction(Intent.ACTION_VIEW).setData(link)
        return start(intent)
    }

    /**
     * Starts the app as a user who signed in before and answered the PIN offer: with the link's
     * address when one is tapped; returns the main page's activity.
     */
    fun launchSignedIn(link: Uri? = null): androidx.fragment.app.FragmentActivity {
        ru.zalsavan.motiv.app.api.OperatorStandIn.signIn(app)
        ru.zalsavan.motiv.app.utils.PreferenceHelper.customPrefs(app, "ALTERNATIVE_AUTHORIZATION")
            .edit().putBoolean("WAS_PIN_CODE_REQUESTED", false).apply()
        launch(link)
        return follow("the main page") as androidx.fragment.app.FragmentActivity
    }

    /** Waits until the app starts another of its activities and starts that one. */
    fun follow(what: String = "the next activity"): Activity =
        start(awaitStarted(what) { it.component?.className?.startsWith(PACKAGE) == true && it.component?.className != MANAGEMENT })

    /** The newest activity start that [matches], waited for; older starts are dropped. */
    private fun awaitStarted(what: String, matches: (Intent) -> Boolean): Intent =
        awaitNext(what, { shadowOf(app).nextStartedActivity }, matches)

    private fun <T : Any> awaitNext(what: String, next: () -> T?, matches: (T) -> Boolean): T {
        var found: T? = null
        awaitOnMain(20_000, { "the app started no $what; it shows ${texts()}" }) {
            generateSequence(next).firstOrNull(matches)?.let { found = it }
            found != null
        }
        return found!!
    }

    /**
     * Signs in as a user does in the browser: the app's sign-in request is opened, the sign-in
     * page answers with a redirect to the app, and its result goes back to the screen that asked.
     */
    fun signInInBrowser() {
        val asking = current
        val request = awaitNext("sign-in request", { shadowOf(asking).nextStartedActivityForResult }) { it.intent.component?.className == MANAGEMENT }.intent
        val management = start(request)
        val page = awaitStarted("sign-in page") { it.action == Intent.ACTION_VIEW && it.data?.scheme == "https" }.data.toString()
        val connection = URL(page).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        val redirect = Uri.parse(connection.getHeaderField("Location"))
        start(Intent(Intent.ACTION_VIEW, redirect).setClass(app, RedirectUriReceiverActivity::class.java))
        val answer = awaitStarted("sign-in answer") { it.component?.className == MANAGEMENT }
        controllers.first { it.get() === management }.newIntent(answer).resume()
        shadowOf(asking).receiveResult(request, shadowOf(management).resultCode, shadowOf(management).resultIntent)
    }

    /** The shown view with [id] in the activity in front, waited for. */
    fun view(id: Int): View {
        fun find(view: View): View? = when {
            !view.isShown -> null
            view.id == id -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var found: View? = null
        awaitOnMain(20_000, { "${app.resources.getResourceEntryName(id)} is not shown; the screen shows ${texts()}" }) {
            found = find(current.window.decorView)
            found != null
        }
        return found!!
    }

    /** Taps the shown view with [id]. */
    fun tap(id: Int) {
        view(id).performClick()
    }

    /** The texts the activity in front shows, in screen order. */
    fun texts(activity: Activity = current): List<String> {
        fun collect(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            view is ViewGroup -> (0 until view.childCount).flatMap { collect(view.getChildAt(it)) }
            else -> emptyList()
        }
        return collect(activity.window.decorView)
    }

    /** Saves what the activity in front shows as a PNG; returns the file. */
    fun screenshot(file: java.io.File, activity: Activity = current): java.io.File {
        val view = activity.window.decorView
        val bitmap = android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(bitmap))
        file.absoluteFile.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        return file.absoluteFile
    }

    companion object {
        private val started = mutableListOf<AppHost>()

        /**
         * Closes every activity the test's hosts started, as leaving the app does, so no answer
         * still on its way is shown after the test has ended; for each test's @After.
         */
        fun closeAll() {
            started.flatMap { it.controllers }.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
            started.clear()
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }

        private var processStarted = false
        private const val PACKAGE = "ru.zalsavan.motiv.app."
        private const val MANAGEMENT = "net.openid.appauth.AuthorizationManagementActivity"
    }

    /** Recreates the current activity, as turning the phone or restoring the process does. */
    fun recreate(): Activity = controllers.last { !it.get().isFinishing }.recreate().get()

    private fun start(intent: Intent): Activity {
        val name = intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup()
        controllers += controller
        return controller.get()
    }
}
