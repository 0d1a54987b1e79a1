/*
 * Sealed set of screen states for the account list: loading, empty, a loaded list of Account, or
 * an error message, so a value is always exactly one of these.
 */
package ru.zalsavan.motiv.app.account

import ru.zalsavan.motiv.app.account.data.model.Account

sealed class AccountSwitcherState {
    data object Loading : AccountSwitcherState()
    data object Empty : AccountSwitcherState()
    data class Success(val accounts: List<Account>) : AccountSwitcherState()
    data class Error(val message: String) : AccountSwitcherState()
}
