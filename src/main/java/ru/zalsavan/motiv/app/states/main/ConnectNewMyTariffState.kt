/*
 * One state: whether a checked tariff name is a bad word.
 */
package ru.zalsavan.motiv.app.states.main

sealed class ConnectNewMyTariffState {
    data class CheckTariffName(
        val isBadWord: Boolean
    ) : ConnectNewMyTariffState()
}
