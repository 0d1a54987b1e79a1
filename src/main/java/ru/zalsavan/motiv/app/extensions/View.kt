/*
 * Installs a SafeClickListener built with the given interval, 1500 by default, as the view's click
 * handler.
 */
package ru.zalsavan.motiv.app.extensions

import android.view.View
import ru.zalsavan.motiv.app.utils.SafeClickListener

fun View.setSafeOnClickListener(interval: Int = 1500, onSafeClick: (View) -> Unit) {
    val onSafeCLickListener = SafeClickListener(defaultInterval = interval) { onSafeClick(it) }
    setOnClickListener(onSafeCLickListener)

}
