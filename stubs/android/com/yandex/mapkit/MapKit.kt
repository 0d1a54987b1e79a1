/*
 * Stand-in for Yandex MapKit's MapKit instance (com.yandex.mapkit, not served here): there is no
 * map engine to start or stop.
 */
package com.yandex.mapkit

class MapKit internal constructor() {

    fun onStart() {}

    fun onStop() {}
}
