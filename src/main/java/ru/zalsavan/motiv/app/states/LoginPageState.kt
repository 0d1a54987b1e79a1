/*
 * Mutable flags plus an optional error message that describe the login page.
 */
package ru.zalsavan.motiv.app.states

class LoginPageState(
    var loading: Boolean,
    var errorStateShown: Boolean,
    var errorMessage: String?,
    var successFullyAuthorized: Boolean,
    var defaultState: Boolean
)
