/*
 * Keeps session state in a process-wide singleton: the selected phone number, mirrored into a
 * StateFlow that observers collect, and an optional cached account list. None of it is persisted,
 * and isMainAccountSelected compares the selection with the number saved in preferences.
 */
package ru.zalsavan.motiv.app.session

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.zalsavan.motiv.app.account.data.model.Account
import ru.zalsavan.motiv.app.utils.PreferenceHelper

/**
 * Простое хранилище текущей сессии в памяти.
 */
object SessionManager {
    /** Закэшированный список аккаунтов. */
    private var cachedAccounts: List<Account>? = null

    private val _selectedPhoneNumberFlow = MutableStateFlow("")
    val selectedPhoneNumberFlow: StateFlow<String> = _selectedPhoneNumberFlow.asStateFlow()

    /**
     * The setter updates the field and emits only when the value changes, so collectors are not
     * notified again for the same number.
     */
    var selectedPhoneNumber: String = ""
        set(value) {
            if (field != value) {
                field = value
                _selectedPhoneNumberFlow.value = value
            }
        }

    fun isMainAccountSelected(context: Context): Boolean {
        val prefs = PreferenceHelper.customPrefs(context, "AUTH_PREFS")
        val savedNumber = prefs.getString("phone number", null) ?: ""
        // An empty selection also counts as the main account, because no other number has been
        // chosen.
        return selectedPhoneNumber == savedNumber || selectedPhoneNumber.isEmpty()
    }

    fun clear() {
        selectedPhoneNumber = ""
        _selectedPhoneNumberFlow.value = ""
    }

    /**
     * Null means the list was never set or has been cleared.
     */
    fun getCachedAccounts(): List<Account>? = cachedAccounts

    fun setCachedAccounts(accounts: List<Account>) {
        cachedAccounts = accounts
    }

    fun clearCachedAccounts() {
        cachedAccounts = null
    }
}
