/*
 * Sealed set of one-off signals: go to adding an account, show error or message text, or report a
 * switch with its phone number.
 */
package ru.zalsavan.motiv.app.account

sealed class AccountSwitcherEvent {
    data object NavigateToAddAccount : AccountSwitcherEvent()
    data class ShowError(val message: String) : AccountSwitcherEvent()
    data class ShowMessage(val message: String) : AccountSwitcherEvent()
    data class AccountSwitched(val phoneNumber: String) : AccountSwitcherEvent()
}
