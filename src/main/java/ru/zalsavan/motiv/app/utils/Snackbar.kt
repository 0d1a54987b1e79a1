/*
 * Restyles a Snackbar in place with white message text, an icon drawn at the start of the text
 * with padding from a dimension resource and a drawable background, and returns the same Snackbar
 * so the calls can be chained.
 */
package ru.zalsavan.motiv.app.utils

import android.content.res.Resources
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import ru.zalsavan.motiv.app.R

fun Snackbar.withYellowBackgroundAndIcon(
    resources: Resources,
    @DrawableRes iconResId: Int
): Snackbar {
    val view = view
    // The cast assumes the Snackbar uses its default layout.
    val snackbarLayout = view as Snackbar.SnackbarLayout
    val textView = snackbarLayout.findViewById<TextView>(R.id.snackbar_text)

    snackbarLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.snackbar_yellow))
    textView.setTextColor(ContextCompat.getColor(context, android.R.color.white))

    val drawable = ContextCompat.getDrawable(context, iconResId)

    // setCompoundDrawables draws nothing without bounds, so the icon is given its intrinsic size.
    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    textView.setCompoundDrawables(drawable, null, null, null)

    textView.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.snackbar_icon_padding)
    // This replaces the yellow color set above, so the drawable is the final background.
    snackbarLayout.setBackgroundResource(R.drawable.snackbar_background)

    return this
}
