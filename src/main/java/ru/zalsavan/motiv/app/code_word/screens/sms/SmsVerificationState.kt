package ru.zalsavan.motiv.app.code_word.screens.sms

import ru.zalsavan.motiv.app.code_word.data.models.VerifiedCodeWord
import ru.zalsavan.motiv.app.models.ErrorResponse

/**
 * Состояния UI для экрана подтверждения SMS.
 */
sealed class SmsVerificationState {
    /** Начальное состояние. */
    data object Idle : SmsVerificationState()

    /** Состояние загрузки. */
    data object Loading : SmsVerificationState()

    /** Состояние успешной проверки кодового слова. */
    data class Verified(val verifiedCodeWord: VerifiedCodeWord) : SmsVerificationState()

    /** Состояние ошибки. */
    data class Error(val error: ErrorResponse) : SmsVerificationState()
}
