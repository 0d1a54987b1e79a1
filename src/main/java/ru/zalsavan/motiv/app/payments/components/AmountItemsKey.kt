/*
 * Looks up the amount at an index and returns key's result for it.
 */
package ru.zalsavan.motiv.app.payments.components

internal class AmountItemsKey(private val key: (item: Int) -> Any, private val items: List<Int>) : (Int) -> Any {

    override operator fun invoke(it: Int): Any {
        return key(items[it])
    }
}
