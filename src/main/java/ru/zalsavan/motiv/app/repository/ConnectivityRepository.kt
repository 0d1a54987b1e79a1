/*
 * Tracks whether the system's default network is available and exposes this as a read-only state
 * flow.
 */
package ru.zalsavan.motiv.app.repository

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ConnectivityRepository(context: Context) {
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Starts as false, so collectors see a disconnected state until onAvailable fires.
     */
    private val _isConnected = MutableStateFlow(false)
    val isConnected: StateFlow<Boolean> = _isConnected.asStateFlow()

    init {
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                _isConnected.value = true
            }

            override fun onLost(network: Network) {
                _isConnected.value = false
            }
        }
        // The callback is registered in the constructor, so updates start as soon as an instance
        // exists and no extra start call is needed.
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }
}
