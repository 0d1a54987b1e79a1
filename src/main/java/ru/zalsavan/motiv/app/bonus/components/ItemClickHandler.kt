/*
 * Adapts a no-argument click callback to a Boolean listener, ignoring the selected flag.
 */
package ru.zalsavan.motiv.app.bonus.components

internal class ItemClickHandler(private val onItemClicked: () -> Unit) : (Boolean) -> Unit {

    override fun invoke(selected: Boolean) {
        onItemClicked()
    }
}
