/*
 * Wraps a close callback as a function object that forwards each invocation to it.
 */
package ru.zalsavan.motiv.app.reusable

internal class CloseButtonAction(
    private val onCloseButtonClicked: () -> Unit
) : () -> Unit {

    override operator fun invoke() = onCloseButtonClicked.invoke()
}
