/*
 * Stand-in for Yandex MapKit's Point (com.yandex.mapkit, not served here).
 */
package com.yandex.mapkit.geometry

class Point(val latitude: Double, val longitude: Double)
