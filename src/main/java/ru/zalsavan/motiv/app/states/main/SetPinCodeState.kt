/*
 * Sealed states for setting a PIN code: the entry and confirmation steps, the enabled status, and
 * how many elements have been entered.
 */
package ru.zalsavan.motiv.app.states.main

sealed class SetPinCodeState {
    object FirstPinCodeEnter : SetPinCodeState()
    /**
     * Holds whether the second entry matched the first.
     */
    data class SecondPinCodeEnter(var arePinCodeTheSame: Boolean) : SetPinCodeState()
    data class CurrentPinCodeConfirmed(var currentPinCodeConfirm: Boolean) : SetPinCodeState()
    object PinCodeEnabled : SetPinCodeState()
    object NoElement : SetPinCodeState()
    object FirstElementEntered : SetPinCodeState()
    object SecondElementEntered : SetPinCodeState()
    object ThirdElementEntered : SetPinCodeState()
    object Nothing : SetPinCodeState()

}
