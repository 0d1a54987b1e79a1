/*
 * Closed set of service card states: loaded services list, loading, connectivity, a cancel flag, a
 * dialog message for changing a service, and error text.
 */
package ru.zalsavan.motiv.app.states.main

import ru.zalsavan.motiv.app.models.main.ServicesListShow

sealed class ServiceCardState {
    data class MainData(val mainData: ServicesListShow): ServiceCardState()
    object Loading: ServiceCardState()
    data class InternetState(val active: Boolean): ServiceCardState()
    data class CancelChange(val isCancel: Boolean): ServiceCardState()
    data class ChangeAvailableService(val dialogMessage: String): ServiceCardState()
    data class ShowErrorMessage(val message: String) : ServiceCardState()
}
