/*
 * Checks connectivity through ConnectivityManager, as a plain function and as a Context extension
 * that delegates to it.
 */
package ru.zalsavan.motiv.app.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * True when the active network can reach the internet and the system has validated it.
 */
fun isConnect(context: Context): Boolean {
    // A missing connectivity service counts as offline.
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        ?: return false
    // No active network, or no capabilities for it, also counts as offline.
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    // INTERNET alone is not enough: VALIDATED is set only after the system has confirmed that the
    // network actually reaches the internet.
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
}

/** Same as isConnect(context) for the receiver context. */
@JvmName("isConnectedContext")
fun Context.isConnect(): Boolean = isConnect(this)
