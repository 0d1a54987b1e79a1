/*
 * Closed set of six screen states: three singletons, and three carrying bonuses, a banner path or
 * an error.
 */
package ru.zalsavan.motiv.app.bonus.screens

import ru.zalsavan.motiv.app.bonus.models.MnpBonus
import ru.zalsavan.motiv.app.models.ErrorResponse

sealed class MnpBonusState {
    object Idle : MnpBonusState()
    object LoadingState : MnpBonusState()
    data class BonusesState(val bonuses: List<MnpBonus>) : MnpBonusState()
    data class BannerImageState(val bannerImagePath: String) : MnpBonusState()
    data class ErrorState(val error: ErrorResponse) : MnpBonusState()
    /**
     * Separate from the same-named object in the models package.
     */
    object MnpCancelled : MnpBonusState()
}
