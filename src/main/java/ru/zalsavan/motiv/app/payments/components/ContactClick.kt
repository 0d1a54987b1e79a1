/*
 * Uses the same branch as ContactAvatarClick: isContacts triggers onContactsClick, and any other
 * contact goes to onContactClick.
 */
package ru.zalsavan.motiv.app.payments.components

internal class ContactClick(private val contact: TopUpContact, private val onContactsClick: () -> Unit, private val onContactClick: (TopUpContact) -> Unit) : () -> Unit {

    override operator fun invoke() {
        if (contact.isContacts) onContactsClick() else onContactClick(contact)
    }
}
