/*
 * States of the FAQ screen, from Idle before loading through Loading to a question or an error.
 */
package ru.zalsavan.motiv.app.cashback.screens.faq

import ru.zalsavan.motiv.app.cashback.models.Question
import ru.zalsavan.motiv.app.models.ErrorResponse

sealed class CashbackFAQViewState {
    /**
     * Null when the result held no question.
     */
    data class FAQState(val question: Question?) : CashbackFAQViewState()
    data class ErrorState(val error: ErrorResponse) : CashbackFAQViewState()
    object LoadingState : CashbackFAQViewState()
    object Idle : CashbackFAQViewState()
}
