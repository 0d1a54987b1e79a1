/*
 * Sealed set of settings screen states, covering loading, errors, toggle flags, loaded data and
 * account actions.
 */
package ru.zalsavan.motiv.app.states.main

import ru.zalsavan.motiv.app.models.main.SettingsDataModel

sealed class SettingsState {
    object Loading : SettingsState()
    data class ShowErrorMessage(val message: String) : SettingsState()

    data class FingerPrintState(val active: Boolean) : SettingsState()
    data class InternetState(val active: Boolean) : SettingsState()

    data class MainDataLoaded(val data: SettingsDataModel) : SettingsState()

    /**
     * LogOut and DeleteAccount are singletons that carry no data, only the event itself.
     */
    object LogOut : SettingsState()
    object DeleteAccount: SettingsState()
}
