/*
 * Maps a list index to its contact and returns whatever contentType gives for that contact.
 */
package ru.zalsavan.motiv.app.payments.components

internal class ContactItemsContentType(private val contentType: (item: TopUpContact) -> Any?, private val items: List<TopUpContact>) : (Int) -> Any? {

    override operator fun invoke(it: Int): Any? {
        return contentType(items[it])
    }
}
