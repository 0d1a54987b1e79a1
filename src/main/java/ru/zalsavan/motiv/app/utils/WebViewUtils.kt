/*
 * Configures WebView settings: applyAppTheme reads the current night mode and sets the
 * dark-rendering switch that the running Android version offers, and clearWebViewCache wipes the
 * stored page state.
 */
package ru.zalsavan.motiv.app.utils

import android.content.res.Configuration
import android.os.Build
import android.webkit.WebSettings
import android.webkit.WebView

/**
 * Lets the page follow the app's day/night theme: in the night theme the WebView darkens pages
 * that have no dark style of their own, in the day theme it shows them as they are. Android
 * versions before 10 have no such setting and keep the page as is.
 */
@Suppress("DEPRECATION")
fun applyAppTheme(webView: WebView) {
    // Compared with NIGHT_YES, so an undefined night mode counts as day.
    val isNight = webView.context.resources.configuration.uiMode and
        Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    when {
        // Android 13 and later use the algorithmic-darkening switch.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
            webView.settings.isAlgorithmicDarkeningAllowed = isNight
        // Android 10 to 12 use forceDark, turned on or off explicitly in both themes.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ->
            webView.settings.forceDark =
                if (isNight) WebSettings.FORCE_DARK_ON else WebSettings.FORCE_DARK_OFF
    }
}

/** Same as [applyAppTheme] with the WebView as receiver. */
@JvmName("applyAppThemeTo")
fun WebView.applyAppTheme() = applyAppTheme(this)

/**
 * Drops the WebView's cached resources (memory and disk), its back/forward history and form data,
 * so the next page is loaded fresh from the network.
 */
fun WebView.clearWebViewCache() {
    // true also deletes the disk cache, not only the in-memory one.
    clearCache(true)
    // Clearing the history means the back button no longer steps to earlier pages.
    clearHistory()
    clearFormData()
}
