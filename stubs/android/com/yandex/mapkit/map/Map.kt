/*
 * Stand-in for Yandex MapKit's Map (com.yandex.mapkit, not served here): keeps the camera position
 * it was moved to and its map objects; nothing is drawn.
 */
package com.yandex.mapkit.map

class Map {

    val mapObjects: MapObjectCollection = MapObjectCollection()

    /**
     * Null until the first move; MapKit's map always reports a position.
     */
    var cameraPosition: CameraPosition? = null
        private set

    fun move(cameraPosition: CameraPosition) {
        this.cameraPosition = cameraPosition
    }
}
