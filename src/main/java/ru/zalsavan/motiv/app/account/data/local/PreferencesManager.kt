/*
 * Persists two optional phone numbers, the selected one and the main one, in a private
 * shared-preferences file. Each getter returns null until its setter has stored a value.
 */
package ru.zalsavan.motiv.app.account.data.local

import android.content.Context
import androidx.core.content.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PreferencesManager @Inject constructor(
    @ApplicationContext context: Context
) {
    private val prefs = context.getSharedPreferences("account_prefs", Context.MODE_PRIVATE)

    fun getSelectedPhoneNumber(): String? {
        return prefs.getString(KEY_SELECTED_PHONE, null)
    }

    fun setSelectedPhoneNumber(value: String?) {
        // edit applies the change asynchronously, and storing null removes the key, so the getter
        // returns null again.
        prefs.edit { putString(KEY_SELECTED_PHONE, value) }
    }

    fun getMainPhoneNumber(): String? {
        return prefs.getString(KEY_MAIN_PHONE, null)
    }

    fun setMainPhoneNumber(value: String?) {
        prefs.edit { putString(KEY_MAIN_PHONE, value) }
    }

    companion object {
        private const val KEY_SELECTED_PHONE = "selected_phone"
        private const val KEY_MAIN_PHONE = "main_phone"
    }
}
