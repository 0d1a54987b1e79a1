/*
 * Forwards each click to the refuse callback given at construction.
 */
package ru.zalsavan.motiv.app.qr.components

internal class RefuseClickAction(
    private val onButtonRefuseClicked: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onButtonRefuseClicked()
    }
}
