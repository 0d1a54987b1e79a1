/*
 * Stamps identifying headers on every OkHttp request. They are computed once at construction, so
 * each request only copies three fixed strings.
 */
package ru.zalsavan.motiv.app.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import okhttp3.Interceptor
import okhttp3.Response
import ru.zalsavan.motiv.app.extensions.getPackageInfoCompat

/**
 * Identifies the device and the app to the server: adds "X-Device-Id" (the Android ID),
 * "X-App-Version" (the app's version name) and "X-OS-Version" ("Android <release>") to every
 * request. The values are read once, when the interceptor is made; an unknown one is sent as
 * "unknown".
 */
class IdentificatorsInterceptor(context: Context) : Interceptor {

    /**
     * Lint's HardwareIds warning is suppressed for reading ANDROID_ID. A null result becomes
     * UNKNOWN.
     */
    @SuppressLint("HardwareIds")
    private val deviceId: String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: UNKNOWN

    /**
     * A null versionName or a failed lookup of the app's own package both give UNKNOWN instead of
     * failing construction.
     */
    private val appVersion: String = try {
        context.packageManager.getPackageInfoCompat(context.packageName).versionName ?: UNKNOWN
    } catch (e: PackageManager.NameNotFoundException) {
        UNKNOWN
    }

    private val osVersion: String = "Android ${Build.VERSION.RELEASE}"

    /**
     * header() replaces same-named headers the caller set, so these values always win.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("X-Device-Id", deviceId)
                .header("X-App-Version", appVersion)
                .header("X-OS-Version", osVersion)
                .build()
        )

    private companion object {
        const val UNKNOWN = "unknown"
    }
}
