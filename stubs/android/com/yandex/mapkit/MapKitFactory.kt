/*
 * Stand-in for Yandex MapKit's MapKitFactory (com.yandex.mapkit, not served here): accepts the API
 * key and does nothing with it.
 */
package com.yandex.mapkit

object MapKitFactory {

    fun setApiKey(apiKey: String) {}
}
