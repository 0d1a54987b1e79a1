/*
 * Runs a home-screen widget that shows a subscriber's tariff, phone number, balance, charge date
 * and progress bars for data, voice and SMS allowances. Enabling the widget, the update broadcast
 * and a tap on the refresh icon all lead to getData. getData checks for a stored access token,
 * paints the last cached JSON snapshot, and loads from the network when there is no usable cache
 * or the cache is at least WIDGET_UPDATE_INTERVAL minutes old. The network path loads the tariff
 * first, then remains and catalog in parallel, then subscriber info and balance in parallel; each
 * subscriber request goes through withWidgetTokenRefresh, which retries once after a 401. Results
 * pass through calculateIndicators and loadBars into one RemoteViews that is pushed to every
 * widget instance, and the raw responses are saved as JSON with a timestamp in the "AUTH_PREFS"
 * preferences, which also hold the token the widget checks.
 */
package ru.zalsavan.motiv.app

import android.app.ActivityManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import android.widget.Toast
import androidx.core.content.edit
import coil.imageLoader
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.yandex.metrica.YandexMetrica
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AuthorizationException
import retrofit2.HttpException
import ru.zalsavan.motiv.app.api.AuthServices
import ru.zalsavan.motiv.app.api.RemoteDataSource
import ru.zalsavan.motiv.app.api.SubscriberServices
import ru.zalsavan.motiv.app.main.MainPageActivity
import ru.zalsavan.motiv.app.models.RemainsResponse
import ru.zalsavan.motiv.app.models.SubBalanceResponse
import ru.zalsavan.motiv.app.models.SubInfoResponse
import ru.zalsavan.motiv.app.models.TariffResponse
import ru.zalsavan.motiv.app.models.catalogTariff.CatalogTariffResponse
import ru.zalsavan.motiv.app.models.main.IndicatorHolder
import ru.zalsavan.motiv.app.preAuth.ui.SplashScreen
import ru.zalsavan.motiv.app.utils.BearerTokenInterceptor
import ru.zalsavan.motiv.app.utils.Constants
import ru.zalsavan.motiv.app.utils.ContentTypeInterceptor
import ru.zalsavan.motiv.app.utils.IdentificatorsInterceptor
import ru.zalsavan.motiv.app.utils.MathUtils
import ru.zalsavan.motiv.app.utils.PreferenceHelper
import ru.zalsavan.motiv.app.utils.PreferenceHelper.set
import ru.zalsavan.motiv.app.utils.StringUtils
import ru.zalsavan.motiv.app.utils.TextConverter
import ru.zalsavan.motiv.app.utils.TimeUtils
import ru.zalsavan.motiv.app.widget.WidgetTokenAuthenticator

/**
 * As a broadcast receiver, this provider may be instantiated anew for each broadcast, so instance
 * fields such as widgetState and gson are not a reliable place to keep data between updates; the
 * persistent state lives in the "AUTH_PREFS" preferences.
 */
class MotivAppWidget : AppWidgetProvider() {

    /**
     * Action string for the refresh tap; getPendingSelfIntent puts it on the broadcast and
     * onReceive compares against it, so both sides must use this same value.
     */
    private val refreshAction = "myOnClickTag1"

    /**
     * Runs when the first instance of the widget is placed: it shows the loading text on every
     * instance at once, then starts the normal data load.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        Log.d("Widget", "onEnabled called")
        
        // Initialize widget with loading state
        val views = RemoteViews(context.packageName, R.layout.motiv_app_widget_new)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context, MotivAppWidget::class.java)
        // Asking for the ids of this provider's own component returns every placed instance, so
        // the update reaches all copies and not only the one that triggered the callback.
        val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
        
        views.setViewVisibility(R.id.tvLoginTextWidget, View.VISIBLE)
        // The text reads "Loading data..." and stays until getData pushes a newer RemoteViews.
        views.setTextViewText(R.id.tvLoginTextWidget, "Загрузка данных...")
        
        // This RemoteViews has no pending intents attached yet; taps start working once getData
        // pushes views built through setupClickListeners.
        updateWidget(appWidgetManager, appWidgetIds, views)
        
        // Load data
        getData(context)
    }

    /**
     * Attaches the tap handlers per instance, then calls getData, which rebuilds the views and
     * pushes them to all instances of the provider, not just the ids passed in here.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        Log.d("Widget", "onUpdate called")
        for (appWidgetId in appWidgetIds) {
            val views = RemoteViews(context.packageName, R.layout.motiv_app_widget_new)
            setupClickListeners(views, context)
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
        getData(context)
    }

    /**
     * Decides the tap target when the views are built, not when the user taps: the main page if
     * the app process is in the foreground and a token is stored, otherwise the splash screen.
     */
    private fun setupClickListeners(views: RemoteViews, context: Context) {
        val mainActivityIntent = Intent(context, MainPageActivity::class.java).apply {
            action = Intent.ACTION_MAIN
            addCategory(Intent.CATEGORY_LAUNCHER)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
        }

        // runningAppProcesses can be null, which the elvis operator treats as the app not running.
        val isAppRunning = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .runningAppProcesses?.any {
                it.processName == context.packageName &&
                        it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            } ?: false

        // "Logged in" here means only that an ACCESS_TOKEN entry exists; the token's validity is
        // not checked.
        val isUserLoggedIn = PreferenceHelper.customPrefs(context, "AUTH_PREFS")
            .getString("ACCESS_TOKEN", null) != null

        // Both choices use FLAG_IMMUTABLE, since Android 12 and later require every PendingIntent
        // to declare mutability; the two intents name different activities, so they do not collide
        // despite sharing request code 0.
        val mainActivityPendingIntent = if (isAppRunning && isUserLoggedIn) {
            PendingIntent.getActivity(
                context,
                0,
                mainActivityIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                context,
                0,
                Intent(context, SplashScreen::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        // Set click listeners for main info blocks
        views.setOnClickPendingIntent(R.id.tvAbonNumberWidget, mainActivityPendingIntent)
        views.setOnClickPendingIntent(R.id.tvAbonBalanceWidget, mainActivityPendingIntent)
        views.setOnClickPendingIntent(R.id.tvTariffNameWidget, mainActivityPendingIntent)
        views.setOnClickPendingIntent(R.id.tvChargeDateWidget, mainActivityPendingIntent)
        views.setOnClickPendingIntent(R.id.tvGraphBlockWidget, mainActivityPendingIntent)
        views.setOnClickPendingIntent(R.id.tvLoginTextWidget, mainActivityPendingIntent)
        // The refresh icon sends a broadcast back to this provider instead of opening an activity;
        // onReceive recognises it by refreshAction.
        views.setOnClickPendingIntent(R.id.tvRefreshImageWidget, getPendingSelfIntent(context, refreshAction))
    }

    /**
     * The superclass call dispatches the standard widget actions to the callbacks above; the
     * checks below add the refresh tap and an extra reload on update.
     */
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (refreshAction == intent.action) {
            Log.w("Widget", "Clicked button1")
            // The toast reads "Updating data"; onReceive runs on the main thread, which Toast
            // requires.
            Toast.makeText(context, "Обновление данных", Toast.LENGTH_SHORT).show()
            getData(context)
        }
        // The superclass call has already routed this action to onUpdate, which itself calls
        // getData.
        if (intent.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
            getData(context)
            Log.w("Widget", "Received ACTION_APPWIDGET_UPDATE")
        }
    }

    /**
     * Builds an explicit broadcast aimed at this provider class carrying the given action, so only
     * onReceive here receives it.
     */
    private fun getPendingSelfIntent(context: Context, action: String): PendingIntent {
        val intent = Intent(context, javaClass).apply {
            this.action = action
        }
        return PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_MUTABLE
        )
    }

    /**
     * Paints from cache when possible and refreshes from the network only when needed; every path
     * ends with the views pushed to all instances, either here or in the asynchronous callbacks.
     */
    fun getData(context: Context) {
        Log.d("Widget", "getData called")
        val views = RemoteViews(context.packageName, R.layout.motiv_app_widget_new)
        setupClickListeners(views, context)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context, MotivAppWidget::class.java)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
        val prefs = PreferenceHelper.customPrefs(context, "AUTH_PREFS")
        
        // Check if user is authenticated
        val authToken = prefs.getString("ACCESS_TOKEN", null)
            
        Log.d("Widget", "Auth token: ${authToken != null}")
        
        // Without a token, the widget shows the login prompt and uses neither the cache nor the
        // network; the cached JSON stays stored.
        if (authToken == null) {
            showLoginRequired(views, appWidgetManager, appWidgetIds)
            return
        }

        // Get cached data
        val lastUpdate = prefs.getLong(PREF_WIDGET_LAST_UPDATE, 0L)
        val cachedData = prefs.getString(PREF_WIDGET_CACHED_DATA, null)

        // If we have cached data, show it first
        if (cachedData != null) {
            try {
                // Gson turns nested objects in this map into generic maps and numbers into
                // doubles; updateWidgetFromCache converts each entry back into its model class.
                val type = object : TypeToken<Map<String, Any>>() {}.type
                val data = gson.fromJson<Map<String, Any>>(cachedData, type)
                // updateWidgetFromCache catches its own errors, so the catch below handles only a
                // cache string that cannot be parsed at all.
                updateWidgetFromCache(data, views)
                updateWidget(appWidgetManager, appWidgetIds, views)
                
                // If cache is older than 15 minutes, update in background
                val currentTime = System.currentTimeMillis()
                // Example: cache saved at 10:00 and a request at 10:14 gives 840000 ms, under the
                // 900000 ms limit, so only the cache is shown; at 10:15 the difference equals the
                // limit and a network refresh starts.
                if (currentTime - lastUpdate >= TimeUnit.MINUTES.toMillis(WIDGET_UPDATE_INTERVAL)) {
                    updateFromNetwork(context, views, appWidgetManager, appWidgetIds)
                }
                // Returning here keeps the network from being called a second time by the fallback
                // below.
                return
            } catch (e: Exception) {
                Log.e("Widget", "Error parsing cache", e)
                // After a failed parse, control falls through to the network load, whose success
                // writes a fresh cache.
                prefs[PREF_WIDGET_CACHED_DATA] = null
            }
        }

        // If no cache or cache failed, load from network
        updateFromNetwork(context, views, appWidgetManager, appWidgetIds)
    }

    /**
     * Results arrive on io scheduler threads because there is no observeOn, so every RemoteViews
     * change and push in the callbacks happens off the main thread.
     */
    private fun updateFromNetwork(context: Context, views: RemoteViews, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // NET_CAPABILITY_INTERNET only says the network claims internet access; a connected
        // network without real access still counts as online.
        val isOnline = networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        if (isOnline) {
            // A new service is built for each refresh and sends the bearer token read from
            // "AUTH_PREFS".
            val apiServices = createWidgetApiService(context)
            // Built lazily, so it is created only when the tariff has a non-zero id and the
            // catalog is actually requested; the catalog request does not go through token
            // refresh.
            val authServices by lazy { 
                AuthServices.get(context)
            }
            // Load the tariff first, then remains and catalog in parallel
            val single = apiServices.getSubTariff()
                .subscribeOn(Schedulers.io())
                .let { 
                    // If the token refresh is rejected, the login prompt is pushed onto the same
                    // views instance.
                    withWidgetTokenRefresh(it, context) { showLoginRequired(views, appWidgetManager, appWidgetIds) } 
                }
                .flatMap { tariff ->
                    views.setViewVisibility(R.id.tvLoginTextWidget, View.GONE)
                    visibilityTopInfo(views, View.VISIBLE)
                    views.setViewVisibility(R.id.tvGraphBlockWidget, View.GONE)
                    visibilitySMSGroup(views, View.GONE)
                    visibilityVoiceGroup(views, View.GONE)
                    visibilityDataGroup(views, View.GONE)
                    
                    // A tariff id of 0 skips both follow-up requests and passes empty remains and
                    // catalog, so indicators can come only from the tariff options.
                    if (tariff.tariff.id != 0) {
                        val remains = apiServices.getSubTotalRemains()
                            .subscribeOn(Schedulers.io())
                            .let { 
                                withWidgetTokenRefresh(it, context) { showLoginRequired(views, appWidgetManager, appWidgetIds) } 
                            }
                            .onErrorReturn { emptyList() }

                        val catalog = authServices.getCatalogTariff(tariff.tariff.id.toString())
                            .subscribeOn(Schedulers.io())
                            .onErrorReturn { CatalogTariffResponse(tariffs = ArrayList()) }

                        // zip waits for one item from each source and pairs them with the tariff
                        // and the views.
                        Observable.zip(
                            remains,
                            catalog
                        ) { remainsResponse: List<RemainsResponse>, catalogResponse: CatalogTariffResponse ->
                            Quadruple(tariff, remainsResponse, catalogResponse, views)
                        }
                    } else {
                        Observable.just(Quadruple(tariff, emptyList<RemainsResponse>(), CatalogTariffResponse(ArrayList()), views))
                    }
                }

            // The views travel inside the Quadruple and are the same instance that getData
            // prepared, possibly already filled from cache.
            single.subscribe(
                { (tariff, remains, catalog, views) ->
                    processNetworkResponse(tariff, remains, catalog, apiServices, context, views, appWidgetManager, appWidgetIds)
                },
                { error ->
                    Log.e("Widget", "Error updating widget from network", error)
                    // On error, the views are pushed as they stand, so cached content painted by
                    // getData stays visible.
                    updateWidget(appWidgetManager, appWidgetIds, views)
                }
            )
        } else {
            // Offline, the push shows cached content if getData painted it; otherwise it shows the
            // layout's defaults with tap handlers attached.
            Log.w("Widget", "No network connection")
            // Just update widget with current state
            updateWidget(appWidgetManager, appWidgetIds, views)
        }
    }

    /**
     * Carries the four results out of zip so the subscriber can destructure them in one lambda.
     */
    private data class Quadruple<A, B, C, D>(
        val first: A,
        val second: B,
        val third: C,
        val fourth: D
    )

    /**
     * Second network stage: subscriber info and balance load in parallel, then the UI is drawn and
     * pushed, and the raw data is cached with a timestamp and the instance ids.
     */
    private fun processNetworkResponse(
        tariff: TariffResponse,
        remains: List<RemainsResponse>,
        catalog: CatalogTariffResponse,
        apiServices: SubscriberServices,
        context: Context,
        views: RemoteViews,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        try {
            val subInfoSingle = apiServices.getSubInfo()
                .subscribeOn(Schedulers.io())
                .let { withWidgetTokenRefresh(it, context) { showLoginRequired(views, appWidgetManager, appWidgetIds) } }
                .map { listOf(it) }
                .onErrorReturn { emptyList() }
                
            val balanceSingle = apiServices.getSubBalance()
                .subscribeOn(Schedulers.io())
                .let { withWidgetTokenRefresh(it, context) { showLoginRequired(views, appWidgetManager, appWidgetIds) } }
                .map { listOf(it) }
                .onErrorReturn { emptyList() }

            // Because both sources recover from errors, this zip emits once even when both
            // requests fail, with subInfo and balance both null.
            Observable.zip(
                subInfoSingle,
                balanceSingle,
                { subInfo, balance ->
                    Triple(tariff, subInfo.firstOrNull(), balance.firstOrNull())
                }
            ).subscribe(
                { (tariff, subInfo, balance) ->
                    updateWidgetUI(tariff, remains, catalog, subInfo, balance, views)
                    // The push happens before caching, so the widget still updates if
                    // serialization below throws.
                    updateWidget(appWidgetManager, appWidgetIds, views)
                    
                    // Cache the data
                    val data = mapOf(
                        "tariff" to tariff,
                        "remains" to remains,
                        "catalog" to catalog,
                        "subInfo" to subInfo,
                        "balance" to balance
                    )
                    val json = gson.toJson(data)
                    // The cache shares the preferences file with the token, so clearAuthData also
                    // removes the cache on logout.
                    val prefs = PreferenceHelper.customPrefs(context, "AUTH_PREFS")
                    prefs[PREF_WIDGET_CACHED_DATA] = json
                    prefs[PREF_WIDGET_LAST_UPDATE] = System.currentTimeMillis()
                    // Instance ids are stored comma-joined; for example, ids 12 and 15 become
                    // "12,15".
                    prefs[PREF_WIDGET_IDS] = appWidgetIds.joinToString(",")
                },
                { error ->
                    Log.e("Widget", "Error processing network response", error)
                }
            )
        } catch (e: Exception) {
            // Catches only errors thrown while the chain is being assembled; errors raised after
            // subscribing go to the error lambda above.
            Log.e("Widget", "Error processing network response", e)
        }
    }

    /**
     * Turns each generic map entry back into its model by serializing it to JSON and parsing it
     * into the target class, then draws it exactly like fresh network data.
     */
    private fun updateWidgetFromCache(data: Map<String, Any>, views: RemoteViews) {
        try {
            val tariff = gson.fromJson(gson.toJson(data["tariff"]), TariffResponse::class.java)
            val remains = gson.fromJson<List<RemainsResponse>>(
                gson.toJson(data["remains"]),
                object : TypeToken<List<RemainsResponse>>() {}.type
            )
            val catalog = gson.fromJson(gson.toJson(data["catalog"]), CatalogTariffResponse::class.java)
            val subInfo = gson.fromJson(gson.toJson(data["subInfo"]), SubInfoResponse::class.java)
            val balance = gson.fromJson(gson.toJson(data["balance"]), SubBalanceResponse::class.java)
            
            updateWidgetUI(tariff, remains, catalog, subInfo, balance, views)
        } catch (e: Exception) {
            Log.e("Widget", "Error updating widget from cache", e)
        }
    }

    /**
     * Holds the texts and indicator flags last written by updateWidgetUI and loadBars.
     */
    data class WidgetState(
        var tariffName: String? = null,
        var balance: String? = null,
        var chargeDate: String? = null,
        var number: String? = null,
        var showSmsIndicator: Boolean = false,
        var showVoiceIndicator: Boolean = false,
        var showDataIndicator: Boolean = false
    )

    private var widgetState = WidgetState()

    /**
     * Shared by the cache and network paths; it draws everything into views but does not push
     * them, so the caller must call updateWidget afterwards.
     */
    private fun updateWidgetUI(
        tariff: TariffResponse,
        remains: List<RemainsResponse>,
        catalog: CatalogTariffResponse,
        subInfo: SubInfoResponse?,
        balance: SubBalanceResponse?,
        views: RemoteViews
    ) {
        try {
            // Show all info blocks when data is loaded
            views.setViewVisibility(R.id.tvLoginTextWidget, View.GONE)
            views.setViewVisibility(R.id.tvTariffNameWidget, View.VISIBLE)
            views.setViewVisibility(R.id.tvAbonNumberWidget, View.VISIBLE)
            views.setViewVisibility(R.id.tvAbonBalanceWidget, View.VISIBLE)
            views.setViewVisibility(R.id.tv_balance, View.VISIBLE)
            views.setViewVisibility(R.id.ivLogo, View.VISIBLE)
            views.setViewVisibility(R.id.tvRefreshImageWidget, View.VISIBLE)
            
            // Update all text fields
            val tariffName = "Тариф ${tariff.tariff.name}"
            widgetState.tariffName = tariffName
            views.setTextViewText(R.id.tvTariffNameWidget, tariffName)
            // Without a charge date the field is hidden and its state cleared, so a stale date
            // from earlier data does not stay visible.
            if (tariff.charge_date != null) {
                views.setViewVisibility(R.id.tvChargeDateWidget, View.VISIBLE)
                val chargeDate = TimeUtils.debitDate(tariff.charge_date)
                widgetState.chargeDate = chargeDate
                views.setTextViewText(R.id.tvChargeDateWidget, chargeDate)
            } else {
                views.setViewVisibility(R.id.tvChargeDateWidget, View.GONE)
                widgetState.chargeDate = null
            }
            // When subInfo or balance is null, the text already in views is left as it is, which
            // can be cached text painted earlier.
            if (subInfo != null) {
                val number = TextConverter().getFormattedPhone(subInfo.msisdn)
                widgetState.number = number
                views.setTextViewText(R.id.tvAbonNumberWidget, number)
            }
            if (balance != null) {
                // The balance value's text is followed by a space and the ruble sign.
                val abonBalance = "${balance.value} ₽"
                widgetState.balance = abonBalance
                views.setTextViewText(R.id.tvAbonBalanceWidget, abonBalance)
            }

            // Calculate indicators
            val indicatorsData = calculateIndicators(tariff, remains, catalog, false)
            loadBars(indicatorsData, tariff, views)
        } catch (e: Exception) {
            // The fallback only restores visibility; texts already set before the failure stay in
            // place.
            Log.e("Widget", "Error updating widget UI", e)
            // Show basic info if error occurs
            views.setViewVisibility(R.id.tvLoginTextWidget, View.GONE)
            views.setViewVisibility(R.id.tvTariffNameWidget, View.VISIBLE)
            views.setViewVisibility(R.id.tvAbonNumberWidget, View.VISIBLE)
            views.setViewVisibility(R.id.tvAbonBalanceWidget, View.VISIBLE)
            views.setViewVisibility(R.id.tv_balance, View.VISIBLE)
            views.setViewVisibility(R.id.ivLogo, View.VISIBLE)
            views.setViewVisibility(R.id.tvRefreshImageWidget, View.VISIBLE)
        }
    }

    /**
     * First hides every group and shows the graph block, then turns on each group whose holder
     * qualifies; if none qualify, the block is hidden again at the end.
     */
    private fun loadBars(indicatorHolder: Map<String, IndicatorHolder>, tariffData: TariffResponse?, views: RemoteViews) {
        try {
            var data = false
            var sms = false
            var voice = false
            var isWifi = false
            views.setViewVisibility(R.id.tvGraphBlockWidget, View.VISIBLE)
            visibilityDataGroup(views, View.GONE)
            visibilityVoiceGroup(views, View.GONE)
            visibilitySMSGroup(views, View.GONE)

            // A holder qualifies if it is unlimited or has non-null rest and total with rest >= 0
            // and total != 0. Example: rest 0 and total 0 fails, and rest 512 with total 2048
            // passes. A holder with a null rest or total passes only when unlim is set.
            if (indicatorHolder.containsKey("DATA") && (indicatorHolder.getValue("DATA").unlim || (indicatorHolder.getValue("DATA").rest != null && indicatorHolder.getValue("DATA").total != null && indicatorHolder.getValue("DATA").rest!! >=0 && indicatorHolder.getValue("DATA").total != 0))) {
                val dataHolder = indicatorHolder.getValue("DATA")
                visibilityDataGroup(views, View.VISIBLE)
                widgetState.showDataIndicator = true
                val dataRest = dataHolder.rest
                val dataTotal = dataHolder.total
                // Unlimited data shows a full bar with "Безлимит" ("Unlimited"); the Wi-Fi icon
                // depends only on the tariff constructor's router flag.
                if (dataHolder.unlim) {
                    views.setTextViewText(R.id.tvDataRestAmountWidget, "Безлимит")
                    views.setProgressBar(R.id.pg_internet, 100, 100, false)
                    isWifi = tariffData?.tariff?.constructor?.router == true
                    views.setViewVisibility(R.id.ivWifiWidget, if (isWifi) View.VISIBLE else View.GONE)
                } else if (!dataHolder.unlim && dataHolder.valueUnit == null && dataRest != null && dataTotal != null) {
                    val dataRestString = dataRest
                    val dataTotalString = dataTotal
                    // "#.##" with HALF_UP keeps at most two decimals and drops trailing zeros:
                    // 1.235 shows as "1.24" and 2.0 as "2".
                    val df = DecimalFormat("#.##")
                    df.roundingMode = RoundingMode.HALF_UP
                    views.setTextViewText(R.id.tvDataRestAmountWidget, "${df.format(StringUtils.unitValueConverter(dataRestString).value)}/${df.format(StringUtils.unitValueConverter(dataTotalString).value)}")
                    // The bar's maximum is 100, so the percent from MathUtils.calculatePercent
                    // fills it directly.
                    views.setProgressBar(R.id.pg_internet, 100, MathUtils.calculatePercent(dataRestString, dataTotalString), false)
                    // The icon appears when the raw rest is at least 1024: a rest of 1023 hides it
                    // and 1024 shows it.
                    isWifi = dataRestString >= 1024
                    views.setViewVisibility(R.id.ivWifiWidget, if (isWifi) View.VISIBLE else View.GONE)
                } else if (dataHolder.valueUnit != null) {
                    views.setTextViewText(R.id.tvDataRestAmountWidget, dataHolder.valueUnit)
                    views.setProgressBar(R.id.pg_internet, 100, 0, false)
                    views.setViewVisibility(R.id.ivWifiWidget, View.GONE)
                }
                data = true
            }

            // Same qualifying rule as for data; voice amounts are shown raw as "rest/total", such
            // as "120/300", with no unit conversion.
            if (indicatorHolder.containsKey("VOICE") && (indicatorHolder.getValue("VOICE").unlim || (indicatorHolder.getValue("VOICE").rest != null && indicatorHolder.getValue("VOICE").total != null && indicatorHolder.getValue("VOICE").rest!! >=0 && indicatorHolder.getValue("VOICE").total != 0))) {
                val voiceHolder = indicatorHolder.getValue("VOICE")
                visibilityVoiceGroup(views, View.VISIBLE)
                widgetState.showVoiceIndicator = true
                voice = true
                val voiceRest = voiceHolder.rest
                val voiceTotal = voiceHolder.total
                if (voiceHolder.unlim) {
                    views.setProgressBar(R.id.pg_phone, 100, 100, false)
                    views.setTextViewText(R.id.tvVoiceRestAmountWidget, "Безлимит")
                } else if (!voiceHolder.unlim && voiceHolder.valueUnit == null && voiceRest != null && voiceTotal != null) {
                    views.setTextViewText(R.id.tvVoiceRestAmountWidget, "$voiceRest/$voiceTotal")
                    views.setProgressBar(R.id.pg_phone, 100, MathUtils.calculatePercent(voiceRest, voiceTotal), false)
                } else if (voiceHolder.valueUnit != null) {
                    views.setTextViewText(R.id.tvVoiceRestAmountWidget, voiceHolder.valueUnit)
                    views.setProgressBar(R.id.pg_phone, 100, 0, false)
                }
            }

            // Same rule and raw "rest/total" text as for voice, applied to SMS.
            if (indicatorHolder.containsKey("SMS") && (indicatorHolder.getValue("SMS").unlim || (indicatorHolder.getValue("SMS").rest != null && indicatorHolder.getValue("SMS").total != null && indicatorHolder.getValue("SMS").rest!! >=0 && indicatorHolder.getValue("SMS").total != 0))) {
                val smsHolder = indicatorHolder.getValue("SMS")
                visibilitySMSGroup(views, View.VISIBLE)
                widgetState.showSmsIndicator = true
                sms = true
                val smsRest = smsHolder.rest
                val smsTotal = smsHolder.total
                if (smsHolder.unlim) {
                    views.setProgressBar(R.id.pg_sms, 100, 100, false)
                    views.setTextViewText(R.id.tvSMSRestAmountWidget, "Безлимит")
                } else if (!smsHolder.unlim && smsHolder.valueUnit == null && smsRest != null && smsTotal != null) {
                    val smsRestString = smsRest
                    val smsTotalString = smsTotal
                    views.setTextViewText(R.id.tvSMSRestAmountWidget, "$smsRestString/$smsTotalString")
                    views.setProgressBar(R.id.pg_sms, 100, MathUtils.calculatePercent(smsRestString, smsTotalString), false)
                } else if (smsHolder.valueUnit != null) {
                    views.setTextViewText(R.id.tvSMSRestAmountWidget, smsHolder.valueUnit)
                    views.setProgressBar(R.id.pg_sms, 100, 0, false)
                }
            }
            
            // The graph block was made visible at the start, so it must be hidden here when no
            // group qualified.
            if (!data && !sms && !voice) views.setViewVisibility(R.id.tvGraphBlockWidget, View.GONE)
        } catch (e: Exception) {
            // Any failure hides the whole indicator area rather than leaving it half drawn.
            Log.e("Widget", "Error loading bars", e)
            // If error in loading bars, just hide the block
            views.setViewVisibility(R.id.tvGraphBlockWidget, View.GONE)
            visibilityDataGroup(views, View.GONE)
            visibilityVoiceGroup(views, View.GONE)
            visibilitySMSGroup(views, View.GONE)
        }
    }

    /**
     * Builds at most one holder each for "DATA", "VOICE" and "SMS". The first source that supplies
     * a key wins: primary tariff options, then remains, then catalog prices. Example: with a
     * primary DATA option, remains for DATA are ignored; VOICE missing from the options but
     * present in remains with rest 100 and total 300 gets a holder with the percent from
     * calculatePercent.
     */
    private fun calculateIndicators(tariff: TariffResponse?, remains: List<RemainsResponse>?, catalogTariff: CatalogTariffResponse?, ifHasRemains: Boolean = true): Map<String, IndicatorHolder> {
        val indicators = mutableMapOf<String, IndicatorHolder>()
        
        // First check tariff options for indicators
        if (tariff != null) {
            // Only primary options count, and for each type only the first matching option is
            // kept, along with its name.
            tariff.options?.filter { it.primary }?.forEach { value ->
                if (value.type == "DATA" && !indicators.containsKey("DATA")) {
                    indicators["DATA"] = IndicatorHolder(null, null, null, null, true, null, value.name)
                }
                if (value.type == "VOICE" && !indicators.containsKey("VOICE")) {
                    indicators["VOICE"] = IndicatorHolder(null, null, null, null, true, null, value.name)
                }
                if (value.type == "SMS" && !indicators.containsKey("SMS")) {
                    indicators["SMS"] = IndicatorHolder(null, null, null, null, true, null, value.name)
                }
            }
        }
        
        // Then check remains for actual values
        if (remains != null) {
            // With ifHasRemains true, only entries whose services are primary pass; with false,
            // every entry passes. Either way, the first entry of each type wins.
            remains.filter { if (ifHasRemains) it.services!!.primary else true }.forEach { value ->
                if (value.type == "DATA" && !indicators.containsKey("DATA")) {
                    val restAmount = value.rest_amount
                    val totalAmount = value.total_amount
                    val dueDate = value.due_date
                    // A 0-of-0 allowance records 0 percent without calling calculatePercent; only
                    // the DATA holder also keeps the due date.
                    if (restAmount == 0 && totalAmount == 0) {
                        indicators["DATA"] = IndicatorHolder(null, restAmount, totalAmount, 0, false, dueDate = dueDate)
                    } else {
                        indicators["DATA"] = IndicatorHolder(null, restAmount, totalAmount, MathUtils.calculatePercent(restAmount, totalAmount), false, dueDate = dueDate)
                    }
                }
                if (value.type == "VOICE" && !indicators.containsKey("VOICE")) {
                    val restAmount = value.rest_amount
                    val totalAmount = value.total_amount
                    if (restAmount == 0 && totalAmount == 0) {
                        indicators["VOICE"] = IndicatorHolder(null, restAmount, totalAmount, 0, false)
                    } else {
                        indicators["VOICE"] = IndicatorHolder(null, restAmount, totalAmount, MathUtils.calculatePercent(restAmount, totalAmount), false)
                    }
                }
                if (value.type == "SMS" && !indicators.containsKey("SMS")) {
                    val restAmount = value.rest_amount
                    val totalAmount = value.total_amount
                    if (restAmount == 0 && totalAmount == 0) {
                        indicators["SMS"] = IndicatorHolder(null, restAmount, totalAmount, 0, false)
                    } else {
                        indicators["SMS"] = IndicatorHolder(null, restAmount, totalAmount, MathUtils.calculatePercent(restAmount, totalAmount), false)
                    }
                }
            }
        }
        
        // Finally check catalog tariff for prices
        if (catalogTariff != null) {
            // Only the first catalog tariff's attributes are read; the cost attributes fill only
            // types not already claimed above.
            catalogTariff.tariffs?.firstOrNull()?.attributes?.forEach { attr ->
                if (attr.system_name == "internet_mb_cost" && !indicators.containsKey("DATA")) {
                    // "Безлимит" ("Unlimited") is kept as-is without a unit; other values are
                    // joined with their unit, so a value "3" with unit "X" gives "3 X". trim is
                    // used only for the comparison.
                    val valueUnit = if (attr.value.trim() == "Безлимит") attr.value else "${attr.value} ${attr.unit}"
                    indicators["DATA"] = IndicatorHolder(null, null, null, null, false, valueUnit)
                }
                if (attr.system_name == "minute_cost" && !indicators.containsKey("VOICE")) {
                    val valueUnit = if (attr.value.trim() == "Безлимит") attr.value else "${attr.value} ${attr.unit}"
                    indicators["VOICE"] = IndicatorHolder(null, null, null, null, false, valueUnit)
                }
                if (attr.system_name == "sms_cost" && !indicators.containsKey("SMS")) {
                    val valueUnit = if (attr.value.trim() == "Безлимит") attr.value else "${attr.value} ${attr.unit}"
                    indicators["SMS"] = IndicatorHolder(null, null, null, null, false, valueUnit)
                }
            }
        }
        
        return indicators
    }

    /**
     * Shows the prompt "Авторизуйтесь в приложении" ("Log in in the app"), hides every other block
     * and pushes at once; withWidgetTokenRefresh also calls it from a background thread when a
     * refresh is rejected.
     */
    private fun showLoginRequired(pwgRemoteViews: RemoteViews, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        Log.d("Widget", "showLoginRequired called")
        pwgRemoteViews.setViewVisibility(R.id.tvLoginTextWidget, View.VISIBLE)
        pwgRemoteViews.setTextViewText(R.id.tvLoginTextWidget, "Авторизуйтесь в приложении")
        
        // Hide other info blocks
        visibilityTopInfo(pwgRemoteViews, View.GONE)
        pwgRemoteViews.setViewVisibility(R.id.tvGraphBlockWidget, View.GONE)
        visibilitySMSGroup(pwgRemoteViews, View.GONE)
        visibilityVoiceGroup(pwgRemoteViews, View.GONE)
        visibilityDataGroup(pwgRemoteViews, View.GONE)
        
        updateWidget(appWidgetManager, appWidgetIds, pwgRemoteViews)
    }

    /**
     * Sends the same RemoteViews to each instance; an empty id array updates nothing.
     */
    private fun updateWidget(manager: AppWidgetManager, appWidgetIds: IntArray, remoteViews: RemoteViews) {
        for (i in 0 until appWidgetIds.size) {
            manager.updateAppWidget(appWidgetIds[i], remoteViews)
        }
    }

    /**
     * The top info group covers the refresh icon, tariff, number, balance label and value, charge
     * date and logo, which together show or hide as a unit.
     */
    private fun visibilityTopInfo(views: RemoteViews, visibility: Int) {
        views.setViewVisibility(R.id.tvRefreshImageWidget, visibility)
        views.setViewVisibility(R.id.tvTariffNameWidget, visibility)
        views.setViewVisibility(R.id.tvAbonNumberWidget, visibility)
        views.setViewVisibility(R.id.tv_balance, visibility)
        views.setViewVisibility(R.id.tvAbonBalanceWidget, visibility)
        views.setViewVisibility(R.id.tvChargeDateWidget, visibility)
        views.setViewVisibility(R.id.ivLogo, visibility)
    }

    /**
     * Each indicator group pairs its bar block with an icon and an amount text, so they are
     * toggled together; the voice and data helpers below follow the same pattern.
     */
    private fun visibilitySMSGroup(views: RemoteViews, visibility: Int) {
        views.setViewVisibility(R.id.tvGraphBlockSMSWidget, visibility)
        views.setViewVisibility(R.id.tvSMSRestImageWidget, visibility)
        views.setViewVisibility(R.id.tvSMSRestAmountWidget, visibility)
    }

    private fun visibilityVoiceGroup(views: RemoteViews, visibility: Int) {
        views.setViewVisibility(R.id.tvGraphBlockVoiceWidget, visibility)
        views.setViewVisibility(R.id.tvVoiceRestImageWidget, visibility)
        views.setViewVisibility(R.id.tvVoiceRestAmountWidget, visibility)
    }

    private fun visibilityDataGroup(views: RemoteViews, visibility: Int) {
        views.setViewVisibility(R.id.tvGraphBlockDataWidget, visibility)
        views.setViewVisibility(R.id.tvDataRestImageWidget, visibility)
        views.setViewVisibility(R.id.tvDataRestAmountWidget, visibility)
    }

    /**
     * Adds three interceptors in this order: the bearer token from "AUTH_PREFS", a JSON content
     * type, and identifiers taken from the context.
     */
    private fun createWidgetApiService(context: Context): SubscriberServices {
        val customPrefs = PreferenceHelper.customPrefs(context, "AUTH_PREFS")
        val bearerTokenInterceptor = BearerTokenInterceptor(customPrefs)
        val contentTypeInterceptor = ContentTypeInterceptor("application/json;charset=utf-8")
        val identificatorsInterceptor = IdentificatorsInterceptor(context)

        return RemoteDataSource.buildApi(
            SubscriberServices::class.java,
            Constants.BASE_URL,
            null,
            bearerTokenInterceptor,
            contentTypeInterceptor,
            identificatorsInterceptor
        )
    }

    // On HTTP 401 tries to refresh the tokens once and resubscribes; logs out if refresh is rejected
    private fun <T : Any> withWidgetTokenRefresh(
        observable: Observable<T>,
        context: Context,
        onLogout: () -> Unit
    ): Observable<T> {
        // Only the error path is intercepted; successful items pass through unchanged.
        return observable.onErrorResumeNext { throwable: Throwable ->
            if (throwable is HttpException && throwable.code() == 401) {
                // fromCallable defers the refresh until subscription, and runBlocking runs the
                // suspend refresh while blocking the current io thread.
                val refreshSingle = Single.fromCallable {
                    val refreshed = try {
                        runBlocking { WidgetTokenAuthenticator(context).tryRefreshTokens() }
                    } catch (authorizationException: AuthorizationException) {
                        logout(context)
                        onLogout()
                        false
                    } catch (_: Exception) {
                        false
                    }
                    refreshed
                }

                refreshSingle.flatMapObservable { refreshed ->
                    if (refreshed) {
                        // Resubscribing re-runs the original request; that retry is the unwrapped
                        // observable, so a second 401 is not intercepted again.
                        observable
                    } else {
                        // The original 401 reaches the caller, where onErrorReturn turns it into
                        // an empty result, or, for the tariff request, it reaches the error
                        // callback.
                        Observable.error(throwable)
                    }
                }
            } else {
                Observable.error(throwable)
            }
        }
    }

    /**
     * The first three keys live in the "AUTH_PREFS" preferences; the 15-minute interval equals
     * 900000 ms.
     */
    companion object {
        private const val PREF_WIDGET_CACHED_DATA = "widget_cached_data"
        private const val PREF_WIDGET_LAST_UPDATE = "widget_last_update"
        private const val PREF_WIDGET_IDS = "widget_ids"
        private const val WIDGET_UPDATE_INTERVAL = 15L // minutes
    }

    /**
     * Reports an analytics event about the 401 logout before wiping local data.
     */
    private fun logout(context: Context?) {
        YandexMetrica.reportEvent("LogOut 401 10110", "Token 401,error code 10110 & логин и пароль не совпадают")
        clearAuthData(context)
    }

    /**
     * Clears the image loader's disk and memory caches, then empties four preference files,
     * including "AUTH_PREFS", so the token, the widget cache and its timestamp all go. With a null
     * context, the cache lines are skipped and the non-null assertion throws NullPointerException.
     */
    fun clearAuthData(context: Context?) {
        context?.imageLoader?.diskCache?.clear()
        context?.imageLoader?.memoryCache?.clear()
        val prefs = PreferenceHelper.customPrefs(context!!, "AUTH_PREFS")
        val prefsAltAuth = PreferenceHelper.customPrefs(context, "ALTERNATIVE_AUTHORIZATION")
        val tempPrefs = PreferenceHelper.customPrefs(context, "TEMP_VALUE")
        val themePrefs = PreferenceHelper.customPrefs(context, "APP_THEME")
        
        // The KTX edit block applies by default, so the clears are written asynchronously.
        prefs.edit { clear() }
        prefsAltAuth.edit { clear() }
        tempPrefs.edit { clear() }
        themePrefs.edit { clear() }
    }

    /**
     * One default-configured Gson serves both writing and reading the cache, so the JSON shapes on
     * both sides match.
     */
    private val gson = Gson()


}
