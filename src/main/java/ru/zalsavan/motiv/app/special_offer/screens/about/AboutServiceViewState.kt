/*
 * Screen states: Idle while loading, ContentState holding the title-and-text pair.
 */
package ru.zalsavan.motiv.app.special_offer.screens.about

sealed class AboutServiceViewState {
    data object Idle : AboutServiceViewState()
    class ContentState(val aboutServiceInfo: Pair<String, String>) : AboutServiceViewState()
}
