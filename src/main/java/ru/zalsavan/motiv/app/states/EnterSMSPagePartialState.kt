package ru.zalsavan.motiv.app.states

/**
 * State Of Enter Display Partial State
 */
sealed class EnterSMSPagePartialState {

    /**
     * SMSResended Partial State
     */
    object SmsResendedState : EnterSMSPagePartialState()

    /**
     * SMS Timer Partial State, Shows Countdown Timer
     */
    data class ShowTimerState(val countDown : Long) : EnterSMSPagePartialState()

    /**
     * Error Partial State ,Shows Error Message
     */
    data class ErrorState(val error: String) : EnterSMSPagePartialState()

    /**
     * Blank Partial State ,Shows Nothing
     */
    object BlankState : EnterSMSPagePartialState()

    /**
     * Authorized Partial State
     */
    object Authorized : EnterSMSPagePartialState()
}
