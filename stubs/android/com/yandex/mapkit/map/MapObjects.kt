/*
 * Stand-ins for Yandex MapKit's map objects (com.yandex.mapkit, not served here): a collection
 * keeps the placemarks added to it, a placemark its point, user data and tap listeners.
 */
package com.yandex.mapkit.map

import com.yandex.mapkit.geometry.Point

open class MapObject {

    var userData: Any? = null

    internal val tapListeners = mutableListOf<MapObjectTapListener>()

    fun addTapListener(tapListener: MapObjectTapListener) {
        // Kept strongly here, whereas MapKit holds tap listeners weakly, so a listener that
        // nothing else references can be collected there.
        tapListeners += tapListener
    }
}

class PlacemarkMapObject internal constructor(val geometry: Point) : MapObject()

class MapObjectCollection internal constructor() : MapObject() {

    private val placemarks = mutableListOf<PlacemarkMapObject>()

    fun addPlacemark(point: Point): PlacemarkMapObject = PlacemarkMapObject(point).also { placemarks += it }

    fun clear() {
        placemarks.clear()
    }
}

fun interface MapObjectTapListener {
    fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean
}
