/*
 * Sealed partial states for a services screen, covering loading, errors, connectivity, fetched
 * enabled or all services, and the flow of changing a service.
 */
package ru.zalsavan.motiv.app.states.main

import ru.zalsavan.motiv.app.models.main.ServicesListShow

sealed class ServicesPartialState {
    object Loading : ServicesPartialState()
    data class ShowErrorMessage(val message: String) : ServicesPartialState()
    data class InternetState(val active: Boolean) : ServicesPartialState()
    data class FetchEnabledService(val servicesList: List<ServicesListShow>) : ServicesPartialState()
    /**
     * Unlike the enabled-services list, this one is mutable, so holders can change it in place.
     */
    data class FetchAllService(val servicesList: MutableList<ServicesListShow>) : ServicesPartialState()
    object LoadingChangeService : ServicesPartialState()
    data class CancelChange(val isCancel: Boolean) : ServicesPartialState()
    data class ChangeAvailableService(val dialogMessage: String) : ServicesPartialState()
}
