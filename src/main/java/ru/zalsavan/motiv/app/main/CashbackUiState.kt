/*
 * Optional cashback item and error for the UI; both start null.
 */
package ru.zalsavan.motiv.app.main

import ru.zalsavan.motiv.app.cashback.models.Cashback
import ru.zalsavan.motiv.app.models.ErrorResponse

data class CashbackUiState(
    val item: Cashback? = null,
    val error: ErrorResponse? = null
)
