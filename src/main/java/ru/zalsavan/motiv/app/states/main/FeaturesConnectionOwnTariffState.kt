/*
 * Two states for this screen: feature text as one string, or an error.
 */
package ru.zalsavan.motiv.app.states.main

sealed class FeaturesConnectionOwnTariffState {
    data class MainData(val features: String): FeaturesConnectionOwnTariffState()
    data class ShowErrorMessage(val message: String) : FeaturesConnectionOwnTariffState()
}
