/*
 * Application entry point that, once per process, sets up the analytics, maps and push SDKs,
 * schedules a widget refresh job, installs a global RxJava error handler and applies the saved
 * night mode. Hilt injects workerFactory, and WorkManager reads it through
 * workManagerConfiguration so the worker can receive injected dependencies. Coil asks
 * newImageLoader for its shared loader. The theme logic chains setUpTheme, getSavedTheme and
 * setAppTheme, reading a value stored in the APP_THEME preferences file.
 */
package ru.zalsavan.motiv.app

import android.app.Application
import android.app.UiModeManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.util.DebugLogger
import com.google.android.play.core.splitcompat.SplitCompat
import com.onesignal.OneSignal
import com.yandex.mapkit.MapKitFactory
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import dagger.hilt.android.HiltAndroidApp
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.net.ssl.SSLException
import kotlin.io.resolve
import ru.zalsavan.motiv.app.utils.Constants
import ru.zalsavan.motiv.app.utils.PreferenceHelper
import ru.zalsavan.motiv.app.utils.WidgetUpdateWorker
import ru.zalsavan.motiv.app.utils.installSecurityProvider

@HiltAndroidApp
class MyApplication: Hilt_MyApplication(), Configuration.Provider, ImageLoaderFactory {

    /**
     * Filled by Hilt during onCreate, so reading workManagerConfiguration before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    private val prefs: SharedPreferences by lazy {
        PreferenceHelper.customPrefs(this, "APP_THEME")
    }

    /**
     * Set only after the init block returns, so an init that throws will run again on the next
     * initSDK call.
     */
    var isSdkComponentsInitialized: Boolean = false

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setMinimumLoggingLevel(Log.DEBUG)
            .setWorkerFactory(workerFactory)
            .build()

    /**
     * Memory cache takes 20% of the memory Coil considers available, and the disk cache in
     * cacheDir/image_cache holds 5242880 bytes (5 MiB). Ignoring cache headers means images are
     * cached even when the server forbids it.
     */
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .memoryCache {
                MemoryCache.Builder(this)
                    .maxSizePercent(0.2)
                    .build()
            }
            .diskCache {
                DiskCache.Builder()
                    .directory(cacheDir.resolve("image_cache"))
                    .maxSizeBytes(5242880L)
                    .build()
            }
            .logger(DebugLogger())
            .respectCacheHeaders(false)
            .build()
    }

    fun initSDK(init: () -> Unit) {
        if (!isSdkComponentsInitialized) {
            init()
            isSdkComponentsInitialized = true
        }
    }

    override fun onCreate() {
        super.onCreate()
        val context: Context = this
        installSecurityProvider(context)
        activateAppMetrica()

        val workConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val widgetWorkRequest = PeriodicWorkRequest.Builder(
            /* workerClass = */ WidgetUpdateWorker::class.java,
            /* repeatInterval = */ 2L,
            /* repeatIntervalTimeUnit = */ TimeUnit.HOURS
        )
            .setConstraints(workConstraints)
            .build()

        // KEEP leaves an already-enqueued job of this name untouched, so each launch does not
        // restart the 2-hour period. The job runs only while a network is connected.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            /* uniqueWorkName = */ "widgetUpdateWork",
            /* existingPeriodicWorkPolicy = */ ExistingPeriodicWorkPolicy.KEEP,
            /* periodicWork = */ widgetWorkRequest
        )
        // Without a handler, RxJava passes undeliverable errors to the thread's uncaught handler,
        // which usually kills the process. Here the network and SSL failures listed are only
        // logged, and only when they have a message. Anything else still goes to the uncaught
        // handler.
        RxJavaPlugins.setErrorHandler{ e: Throwable ->
            when (e) {
                is UndeliverableException -> e.message?.let { Log.e("MyApplication", it) }
                is SocketTimeoutException -> e.message?.let { Log.e("MyApplication", it) }
                is ConnectException -> e.message?.let { Log.e("MyApplication", it) }
                is UnknownHostException -> e.message?.let { Log.e("MyApplication", it) }
                is SSLException -> e.message?.let { Log.e("MyApplication", it) }
                else -> {
                    Thread.currentThread().also { thread ->
                        thread.uncaughtExceptionHandler?.uncaughtException(thread, e)
                    }
                }
            }
        }
        setUpYandexMapApiKey()
        setUpOneSignal()
        // On Android 9 and lower the stored theme is never applied here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setUpTheme()
        }
    }

    private fun setUpOneSignal() {
        // One Signal Initialization
        OneSignal.initWithContext(this, "YOUR_ONESIGNAL_APP_ID")
    }

    private fun setUpYandexMapApiKey() {
        // Set your Yandex Map App API_KEY Here
        MapKitFactory.setApiKey("YOUR_YANDEX_MAPKIT_API_KEY")
    }

    /**
     * Both -1 and 2 follow the system. Any other stored value leaves the night mode as it is.
     */
    private fun setUpTheme() {
        val savedTheme = getSavedTheme()
        when (savedTheme) {
            -1 -> { // System Default Theme
                setAppTheme(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, UiModeManager.MODE_NIGHT_AUTO)
            }
            0 -> { // Light theme
                setAppTheme(AppCompatDelegate.MODE_NIGHT_NO, UiModeManager.MODE_NIGHT_NO)
            }
            1 -> { // Dark theme
                setAppTheme(AppCompatDelegate.MODE_NIGHT_YES, UiModeManager.MODE_NIGHT_YES)
            }
            2 -> { // System Default Theme
                setAppTheme(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, UiModeManager.MODE_NIGHT_AUTO)
            }
        }
    }

    /**
     * On Android 12+ only the UiModeManager per-app mode is set and appCompatThemeMode is ignored.
     * Below 12, both the system night mode and the AppCompat default are set.
     */
    private fun setAppTheme(appCompatThemeMode: Int, uiModeManagerThemeMode: Int) {
        val uiModeManager = getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            uiModeManager.setApplicationNightMode(uiModeManagerThemeMode)
        } else {
            @Suppress("DEPRECATION")
            uiModeManager.nightMode = uiModeManagerThemeMode
            AppCompatDelegate.setDefaultNightMode(appCompatThemeMode)
        }
    }

    /**
     * Reads KEY_THEME with -1 as default, and a null result also becomes -1. For example, a
     * missing key yields -1 and the system theme.
     */
    private fun getSavedTheme(): Int {
        return PreferenceHelper.run {
            prefs.getPreference(
                "KEY_THEME",
                -1
            )
        } ?: -1
    }

    /**
     * Statistics are sent only when CURRENT_ENV is PROD, while location tracking and SDK logs are
     * on in every environment.
     */
    private fun activateAppMetrica() {
        val metricaConfig = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY")
            .handleFirstActivationAsUpdate(false)
            .withLocationTracking(true)
            .withLogs()
            .withStatisticsSending(Constants.CURRENT_ENV == Constants.Environment.PROD)
            .build()
        // Initializing the AppMetrica SDK.
        YandexMetrica.activate(applicationContext, metricaConfig)
    }

    /**
     * SplitCompat must be installed on the attached context so that code and resources from
     * installed dynamic feature splits can be loaded.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        SplitCompat.install(this)
    }
}
