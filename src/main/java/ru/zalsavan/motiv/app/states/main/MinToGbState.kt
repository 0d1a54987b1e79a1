package ru.zalsavan.motiv.app.states.main

import ru.zalsavan.motiv.app.models.ExchangeResponse

/**
 * Whole state of the minutes-to-gigabytes exchange screen: the exchange terms, the minutes picked,
 * whether the exchange went through or is forbidden, errors and connectivity changes.
 */
data class MinToGbState(
    var loading: Boolean = false,
    var exchangeData: ExchangeResponse? = null,
    var minutes: Int = 0,
    var exchanged: Boolean = false,
    var exchangeForbidden: Boolean = false,
    var errorShown: Boolean = false,
    var errorText: String? = null,
    var connectionLost: Boolean = false,
    var connectionResume: Boolean = false
)
