/*
 * Callbacks a host implements to learn whether the user unlinked a number or cancelled.
 */
package ru.zalsavan.motiv.app.dialogs

interface DeleteAdditionalNumberClickListener {
    fun onUnlinkButtonClicked(phoneNumber: String)
    fun onCancelButtonClicked()
}
