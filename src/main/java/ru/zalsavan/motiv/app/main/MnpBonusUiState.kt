/*
 * Carries loaded MNP bonuses or the load error; both default to null.
 */
package ru.zalsavan.motiv.app.main

import ru.zalsavan.motiv.app.bonus.models.MnpBonus
import ru.zalsavan.motiv.app.models.ErrorResponse

data class MnpBonusUiState(
    val item: List<MnpBonus>? = null,
    val error: ErrorResponse? = null
)
