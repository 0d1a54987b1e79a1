/*
 * Stand-in for Yandex MapKit's MapKitFactory (com.yandex.mapkit, not served here): accepts the API
 * key and does nothing with it; initialize and the MapKit instance's onStart/onStop do nothing.
 */
package com.yandex.mapkit

import android.content.Context

object MapKitFactory {

    private val mapKit = MapKit()

    fun setApiKey(apiKey: String) {}

    fun initialize(context: Context) {}

    fun getInstance(): MapKit = mapKit
}
