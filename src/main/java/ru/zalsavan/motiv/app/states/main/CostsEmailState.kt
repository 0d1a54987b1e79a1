/*
 * Closed set of states for the costs email screen, so a when over them needs no else branch.
 */
package ru.zalsavan.motiv.app.states.main

sealed class CostsEmailState {
    data class MsisdnShown(val defPeriod: String) : CostsEmailState()
    data class ErrorShown(val error: String): CostsEmailState()
    object EmailSent: CostsEmailState()
    object Loading: CostsEmailState()
    data class InternetState(val active: Boolean) : CostsEmailState()
}
