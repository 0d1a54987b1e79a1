package ru.zalsavan.motiv.app.cashback.screens.cashback

import ru.zalsavan.motiv.app.cashback.models.Cashback
import ru.zalsavan.motiv.app.cashback.models.Question
import ru.zalsavan.motiv.app.models.ErrorResponse

/**
 * Sealed, so a when over view states can be exhaustive. ContentState is not a data class and
 * compares by identity: two instances with equal fields are never equal.
 */
sealed class CashbackViewState {

    /** Начальное состояние */
    object Idle : CashbackViewState()

    /** Состояние загрузки данных */
    object LoadingState : CashbackViewState()

    /** Состояние ошибки загрузки данных */
    data class ErrorState(val error: ErrorResponse) : CashbackViewState()

    /** Состояние отключенного кешбека */
    object CashbackDisabled: CashbackViewState()

    /** Состояние включенного кешбека */
    object CashbackEnabled: CashbackViewState()

    /** Состояние отображения контента
     * @param bannerImagePath путь к изображению баннера
     * @param cashback модель данных кешбека
     * @param faqList список клиентских вопросов
     */
    class ContentState(
        val bannerImagePath: String?,
        val faqList: List<Question>,
        val cashback: Cashback?
    ): CashbackViewState()
}
