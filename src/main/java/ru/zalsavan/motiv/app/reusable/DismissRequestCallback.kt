/*
 * Wraps a dismiss lambda as a plain function object.
 */
package ru.zalsavan.motiv.app.reusable

/** Fires onDismissRequest on demand. */
internal class DismissRequestCallback(
    private val onDismissRequest: () -> Unit
) : () -> Unit {
    override fun invoke() = onDismissRequest()
}
