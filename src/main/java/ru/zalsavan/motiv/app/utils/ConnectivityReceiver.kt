/*
 * Forwards connectivity broadcasts to a single static listener, computing the online state with
 * isConnect on each broadcast.
 */
package ru.zalsavan.motiv.app.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Registered for ConnectivityManager.CONNECTIVITY_ACTION; tells the current
 * [connectivityReceiverListener] whether the device is online after each change.
 */
class ConnectivityReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        // With no listener set, the broadcast is dropped. The state is not stored, so a listener
        // set later hears nothing until the next change.
        connectivityReceiverListener?.onNetworkConnectionChanged(isConnect(context))
    }

    interface ConnectivityReceiverListener {
        fun onNetworkConnectionChanged(isConnected: Boolean)
    }

    companion object {
        /** One listener for all receivers: the screen that set it last gets the callbacks. */
        var connectivityReceiverListener: ConnectivityReceiverListener? = null

        /** Drops [listener] when it is still the current one, so a paused screen is not kept or called. */
        fun release(listener: ConnectivityReceiverListener) {
            // Identity comparison keeps a newer screen's listener in place when an older screen
            // releases late.
            if (connectivityReceiverListener === listener) connectivityReceiverListener = null
        }
    }
}
