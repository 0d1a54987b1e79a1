/*
 * Carries an error message text plus two flags that both default to false.
 */
package ru.zalsavan.motiv.app.models

data class ErrorMessage(val errorMessage: String, val appIsDeprecated: Boolean = false, val isNeedShowErrorDialog: Boolean = false)
