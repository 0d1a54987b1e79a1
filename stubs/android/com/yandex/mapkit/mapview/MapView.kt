/*
 * Stand-in for Yandex MapKit's MapView (com.yandex.mapkit, not served here): a plain empty view, so
 * that layouts holding a map inflate. It draws no map; its [map] keeps the camera position and the
 * map objects it is given.
 */
package com.yandex.mapkit.mapview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.yandex.mapkit.map.Map

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val map: Map = Map()

    fun onStart() {}

    fun onStop() {}
}
