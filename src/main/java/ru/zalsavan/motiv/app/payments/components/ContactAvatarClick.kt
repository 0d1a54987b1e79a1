/*
 * Runs onContactsClick when the contact's isContacts flag is set; otherwise it passes that contact
 * to onContactClick.
 */
package ru.zalsavan.motiv.app.payments.components

internal class ContactAvatarClick(private val contact: TopUpContact, private val onContactsClick: () -> Unit, private val onContactClick: (TopUpContact) -> Unit) : () -> Unit {

    override operator fun invoke() {
        if (contact.isContacts) onContactsClick() else onContactClick(contact)
    }
}
