/*
 * Gives null for every index, so it never supplies a key.
 */
package ru.zalsavan.motiv.app.payments.components

internal object AmountItemsKeyDefault : (Int) -> Nothing? {

    override operator fun invoke(it: Int): Nothing? {
        return null
    }
}
