package ru.zalsavan.motiv.app.states.main

import ru.zalsavan.motiv.app.models.main.AutoPaymentActive
import ru.zalsavan.motiv.app.models.main.AutoPaymentNotActive

/**@sample Loading
 * @sample ShowErrorMessage
 * @sample ActiveState
 * @sample NotActiveState
 */
sealed class AutoPaymentState {
    /**Shows loading*/
    object Loading : AutoPaymentState()
    /**Shows error message*/
    data class ShowErrorMessage(val error: String): AutoPaymentState()
    /**Shows auto payment settings for active status*/
    data class ActiveState(val autoPaymentActiveModel: AutoPaymentActive) : AutoPaymentState()
    /**Shows auto payment settings for inactive status*/
    data class NotActiveState(val autoPaymentNotActiveModel: AutoPaymentNotActive) : AutoPaymentState()
}
