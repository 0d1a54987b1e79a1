/*
 * Keeps the client key in the injected Settings store under one constant key.
 */
package com.pririnor.pririnor_sdk.datasource.cache.multiplatform_settings

import com.russhwolf.settings.Settings

class PreferenceManagerImpl(private val settings: Settings) : PreferenceManager {

    companion object {
        const val CLIENT_ID = "client_id"
    }

    override fun getClientKey(): String? {
        return settings.getStringOrNull(CLIENT_ID)
    }

    override fun setClientKey(value: String?) {
        // A null value removes the entry, so later reads return null.
        value?.let { settings.putString(CLIENT_ID, it) } ?: remove(CLIENT_ID)
    }

    private fun remove(key: String) {
        settings.remove(key)
    }

    /**
     * Wipes every entry in the store, not only the client key.
     */
    override fun clearPreferences() {
        settings.clear()
    }
}
