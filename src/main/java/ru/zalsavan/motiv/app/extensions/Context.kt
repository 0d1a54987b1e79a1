/*
 * Reports whether the device's current default network is a VPN, using ConnectivityManager network
 * capabilities.
 */
package ru.zalsavan.motiv.app.extensions

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * True when the active network goes through a VPN.
 */
fun isVpnActive(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        ?: return false
    // No active network, or no capabilities for it, counts as no VPN.
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
}
