package ru.zalsavan.motiv.app.extensions

import android.content.Context

/**
 * Converts density-independent pixels (dp) to pixels (px).
 *
 * @param context The context used to access display metrics and resources; typically the current
 *                activity or application context.
 * @return The value in pixels (px), as an integer.
 */
fun Int.dpToPx(context: Context): Int {
    // Truncates rather than rounds: 3 dp at density 1.5 gives 4.5, which becomes 4 px.
    return (this * context.resources.displayMetrics.density).toInt()
}
