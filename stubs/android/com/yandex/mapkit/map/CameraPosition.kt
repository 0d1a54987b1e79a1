/*
 * Stand-in for Yandex MapKit's CameraPosition (com.yandex.mapkit, not served here).
 */
package com.yandex.mapkit.map

import com.yandex.mapkit.geometry.Point

class CameraPosition(val target: Point, val zoom: Float, val azimuth: Float, val tilt: Float)
