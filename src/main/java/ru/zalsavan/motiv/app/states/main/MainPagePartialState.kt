/*
 * Closed set of states for the main page.
 */
package ru.zalsavan.motiv.app.states.main

import ru.zalsavan.motiv.app.models.main.MainPageAccumData

sealed class MainPagePartialState {
    data class ShowDataState(val data: MainPageAccumData) : MainPagePartialState()
    /**
     * The error may be null, and appIsDeprecate stays false unless a caller passes true.
     */
    data class ShowErrorMessage(val error: String?, val appIsDeprecate: Boolean = false) : MainPagePartialState()
    data class InternetState(val active: Boolean) : MainPagePartialState()
    object Loading : MainPagePartialState()
}
