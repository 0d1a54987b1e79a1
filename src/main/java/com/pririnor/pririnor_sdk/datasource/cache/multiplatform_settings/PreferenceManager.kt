/*
 * Defines reading and writing a nullable client key, and clearing stored preferences.
 */
package com.pririnor.pririnor_sdk.datasource.cache.multiplatform_settings

interface PreferenceManager {

    fun getClientKey(): String?

    fun setClientKey(value: String?)

    fun clearPreferences()
}
