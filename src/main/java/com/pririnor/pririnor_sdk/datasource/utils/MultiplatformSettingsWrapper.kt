/*
 * Exposes the app's private SharedPreferences file NAME as a multiplatform Settings store; each
 * createSettings call wraps the same file.
 */
package com.pririnor.pririnor_sdk.datasource.utils

import android.content.Context
import com.russhwolf.settings.Settings
import com.russhwolf.settings.SharedPreferencesSettings

class MultiplatformSettingsWrapper(private val context: Context) {

    companion object{
        const val NAME = "c2d_preferences"
    }

    fun createSettings(): Settings {
        val prefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
        // false makes writes use apply() instead of commit().
        return SharedPreferencesSettings(prefs, false)
    }
}
