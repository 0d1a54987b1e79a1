/*
 * Callback contract for dialogs offering confirm, cancel and close actions.
 */
package ru.zalsavan.motiv.app.dialogs

interface ConfirmationClickListener {
    fun onConfirmButtonClicked()
    fun onCancelButtonClicked()
    fun onCloseButtonClicked()
}
