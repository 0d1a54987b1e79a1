package ru.zalsavan.motiv.app.states

/**
 * State Of Send SMS Page
 */
sealed class SendSMSPageState {

    /**
     * Default State of Page
     */
    object DefaultState : SendSMSPageState()

    /**
     * Error State Shows Error Message
     */
    data class ErrorState(val error: String) : SendSMSPageState()

    /**
     * SMS Sent State
     */
    object SmsSend : SendSMSPageState()
}
