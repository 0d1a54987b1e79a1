/*
 * Gives null for any contact, so it never supplies a key.
 */
package ru.zalsavan.motiv.app.payments.components

internal object ContactItemsKeyDefault : (TopUpContact) -> Nothing? {

    override operator fun invoke(it: TopUpContact): Nothing? {
        return null
    }
}
