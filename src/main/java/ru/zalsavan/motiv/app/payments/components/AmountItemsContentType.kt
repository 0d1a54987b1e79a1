/*
 * Returns contentType's value for the amount at the given index; an out-of-range index throws.
 */
package ru.zalsavan.motiv.app.payments.components

internal class AmountItemsContentType(private val contentType: (item: Int) -> Any?, private val items: List<Int>) : (Int) -> Any? {

    override operator fun invoke(it: Int): Any? {
        return contentType(items[it])
    }
}
