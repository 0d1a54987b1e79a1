/*
 * Collects device, app, network and location facts and packs them into maps keyed by the support
 * chat's numeric field ids. getClientParams gives the identity set and getDiagnosticData gives the
 * network set. Both read the system services anew on each call, so nothing is kept between calls.
 * Every lookup that can fail, or that lacks a permission, falls back to NO_DATA instead of
 * throwing, so each map always holds all of its keys.
 */
package ru.zalsavan.motiv.app.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ru.zalsavan.motiv.app.extensions.getPackageInfoCompat

/**
 * Builds the client field sets sent to the support chat with IPririNor.sendClientParams. Keys are
 * the ids of the chat widget's custom fields, which are set up on the chat server; the SDK rejects
 * the whole set if one id is not among the fields it received on start.
 */
object ChatUtils {

    /**
     * Ids 1–4 belong to getClientParams and 5–10 to getDiagnosticData. Changing one means changing
     * the matching custom field on the chat server too, or the whole set is rejected.
     */
    const val FIELD_USER_NAME = 1
    const val FIELD_DEVICE = 2
    const val FIELD_OS_VERSION = 3
    const val FIELD_APP_VERSION = 4
    const val FIELD_OPERATOR = 5
    const val FIELD_NETWORK_TYPE = 6
    const val FIELD_CONNECTION = 7
    const val FIELD_SIGNAL_LEVEL = 8
    const val FIELD_LOCATION = 9
    const val FIELD_COLLECTED_AT = 10

    /**
     * The subscriber's name plus the device, Android and app versions.
     */
    fun getClientParams(context: Context, userName: String): Map<Int, String> = mapOf(
        FIELD_USER_NAME to userName,
        FIELD_DEVICE to "${Build.MANUFACTURER} ${Build.MODEL}",
        FIELD_OS_VERSION to "Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})",
        FIELD_APP_VERSION to appVersion(context)
    )

    /**
     * Network diagnostics: operator, radio network type, connection transport, signal level (0-4),
     * last known location and the time of collection. Values that need a permission the app does
     * not hold (READ_PHONE_STATE, ACCESS_FINE_LOCATION) or that the device does not report are
     * sent as "нет данных".
     */
    fun getDiagnosticData(context: Context): Map<Int, String> {
        // A null manager is passed on, so each telephony helper reports NO_DATA for it. A blank
        // operator name also becomes NO_DATA. The timestamp below uses the device's time zone and
        // default locale.
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        return mapOf(
            FIELD_OPERATOR to (telephony?.networkOperatorName?.takeIf { it.isNotBlank() } ?: NO_DATA),
            FIELD_NETWORK_TYPE to networkType(context, telephony),
            FIELD_CONNECTION to connection(context),
            FIELD_SIGNAL_LEVEL to signalLevel(telephony),
            FIELD_LOCATION to location(context),
            FIELD_COLLECTED_AT to SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault()).format(Date())
        )
    }

    /**
     * Shared fallback text for every field whose value cannot be read.
     */
    private const val NO_DATA = "нет данных"

    /**
     * versionName can be null, and the lookup of the app's own package can throw, so both cases
     * end in NO_DATA.
     */
    private fun appVersion(context: Context): String = try {
        context.packageManager.getPackageInfoCompat(context.packageName).versionName ?: NO_DATA
    } catch (e: PackageManager.NameNotFoundException) {
        NO_DATA
    }

    private fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * The lint check is suppressed because READ_PHONE_STATE is checked at runtime just before
     * dataNetworkType is read.
     */
    @SuppressLint("MissingPermission")
    private fun networkType(context: Context, telephony: TelephonyManager?): String {
        if (telephony == null || !hasPermission(context, Manifest.permission.READ_PHONE_STATE)) return NO_DATA
        // Maps radio technologies to generations; for example, NETWORK_TYPE_HSPAP gives 3G. Any
        // type not listed, such as the CDMA ones, falls to the catch-all label in the else branch.
        return when (telephony.dataNetworkType) {
            TelephonyManager.NETWORK_TYPE_NR -> "5G"
            TelephonyManager.NETWORK_TYPE_LTE -> "4G (LTE)"
            TelephonyManager.NETWORK_TYPE_UMTS,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_HSPAP -> "3G"
            TelephonyManager.NETWORK_TYPE_GPRS,
            TelephonyManager.NETWORK_TYPE_EDGE -> "2G"
            TelephonyManager.NETWORK_TYPE_UNKNOWN -> NO_DATA
            else -> "другой"
        }
    }

    private fun connection(context: Context): String {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // No connectivity service or no active network gives the no-connection text rather than
        // NO_DATA, so the two cases stay distinct.
        val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork) ?: return "нет подключения"
        // A network can report several transports. A VPN over Wi-Fi, for example, is listed as
        // both, joined by a comma.
        val transports = buildList {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) add("Wi-Fi")
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) add("мобильная сеть")
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) add("Ethernet")
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) add("VPN")
        }
        return if (transports.isEmpty()) NO_DATA else transports.joinToString(", ")
    }

    private fun signalLevel(telephony: TelephonyManager?): String {
        // TelephonyManager.getSignalStrength exists only from API 28, so older devices report
        // NO_DATA.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return NO_DATA
        // getSignalStrength can return null, which also gives NO_DATA.
        return telephony?.signalStrength?.level?.toString() ?: NO_DATA
    }

    @SuppressLint("MissingPermission")
    private fun location(context: Context): String {
        // Without fine location the field is NO_DATA, even when coarse location is granted.
        if (!hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) return NO_DATA
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return NO_DATA
        // The freshest of the last fixes the enabled providers remember; no new fix is requested.
        val location = manager.getProviders(true)
            .mapNotNull { manager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
            ?: return NO_DATA
        // Locale.US keeps the decimal point a dot, so the comma only separates the two numbers;
        // for example, 12.5 and 3.25 become "12.500000, 3.250000".
        return String.format(Locale.US, "%.6f, %.6f", location.latitude, location.longitude)
    }
}
