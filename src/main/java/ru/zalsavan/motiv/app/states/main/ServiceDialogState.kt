/*
 * Service dialog states, also usable wherever a BaseDialogState is expected: loading,
 * connectivity, processed with an activate flag, and error text.
 */
package ru.zalsavan.motiv.app.states.main

sealed class ServiceDialogState : BaseDialogState{
    object Loading: ServiceDialogState()
    data class InternetState(val active: Boolean): ServiceDialogState()
    data class ServiceProcessed(val isActivate: Boolean): ServiceDialogState()
    data class ErrorShown(val error: String): ServiceDialogState()
}
