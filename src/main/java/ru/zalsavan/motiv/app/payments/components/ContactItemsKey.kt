/*
 * Turns an index into the key that key computes for the contact there.
 */
package ru.zalsavan.motiv.app.payments.components

internal class ContactItemsKey(private val key: (item: TopUpContact) -> Any, private val items: List<TopUpContact>) : (Int) -> Any {

    override operator fun invoke(it: Int): Any {
        return key(items[it])
    }
}
