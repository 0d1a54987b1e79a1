/*
 * Detects the device maker from Build.MANUFACTURER, compared without regard to case.
 */
package ru.zalsavan.motiv.app.utils

import android.os.Build

object DeviceUtils {

    /**
     * True on devices made by Xiaomi, including its Redmi and POCO brands, which report
     * "Xiaomi" as the manufacturer.
     */
    fun isXiaomiDevice(): Boolean = Build.MANUFACTURER.equals("xiaomi", ignoreCase = true)
}
