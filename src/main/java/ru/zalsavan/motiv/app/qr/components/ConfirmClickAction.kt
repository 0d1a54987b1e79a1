/*
 * Forwards each click to the confirm callback given at construction.
 */
package ru.zalsavan.motiv.app.qr.components

internal class ConfirmClickAction(
    private val onButtonConfirmClicked: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onButtonConfirmClicked()
    }
}
