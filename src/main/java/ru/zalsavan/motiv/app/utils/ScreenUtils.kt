/*
 * Queries display metrics and sets the status bar look; each metric function falls back to the
 * system Resources when no context is given.
 */
package ru.zalsavan.motiv.app.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.view.Window
import androidx.core.view.WindowCompat

object ScreenUtils {

    /**
     * Height of the display in pixels. Without a context the system resources are used.
     */
    fun getScreenHeight(context: Context?): Int =
        (context?.resources ?: Resources.getSystem()).displayMetrics.heightPixels

    /**
     * Width of the display in pixels. Without a context the system resources are used.
     */
    fun getScreenWidth(context: Context?): Int =
        (context?.resources ?: Resources.getSystem()).displayMetrics.widthPixels

    /**
     * Rounds to the nearest pixel: 40 dp at density 2.625 gives 105 px.
     */
    fun dpToPx(context: Context?, dp: Int): Int {
        // The system Resources carry the default display's metrics without the app's own
        // configuration.
        val density = (context?.resources ?: Resources.getSystem()).displayMetrics.density
        // Halves round up: 3 dp at density 1.5 is 4.5 and gives 5 px.
        return Math.round(dp * density)
    }

    /**
     * Makes the status bar transparent over the edge-to-edge content, with dark icons in the light
     * theme and light icons in the night theme.
     */
    @Suppress("DEPRECATION")
    fun setStatusBarAppearance(window: Window) {
        // Keeps only the night bits of the current configuration's uiMode.
        val nightMode = window.context.resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK
        // Transparency lets the content drawn behind the bar show through.
        window.statusBarColor = Color.TRANSPARENT
        // A light status bar appearance means dark icons; an undefined night mode counts as day
        // here.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars =
            nightMode != Configuration.UI_MODE_NIGHT_YES
    }
}
