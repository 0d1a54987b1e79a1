/*
 * Closed set of pin-code screen states: progress markers for entered elements, logout and password
 * prompts, errors, and a finished entry.
 */
package ru.zalsavan.motiv.app.states.main

sealed class PinCodeState{
    object NoElement: PinCodeState()
    object Nothing: PinCodeState()
    object FirstElementEntered: PinCodeState()
    object SecondElementEntered: PinCodeState()
    object ThirdElementEntered: PinCodeState()
    object LogOut: PinCodeState()
    object EnterPassword: PinCodeState()
    data class ShowErrorMessage(val message: String): PinCodeState()
    /**
     * Both fields are var, so an instance stays mutable; countAttempt defaults to 0.
     */
    data class EnteredPinCode(
        var isCorrectlyPin: Boolean,
        var countAttempt: Int = 0
    ): PinCodeState()
}
