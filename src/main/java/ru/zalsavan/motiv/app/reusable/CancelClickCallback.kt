package ru.zalsavan.motiv.app.reusable

/** Fires cancel callback on demand. */
internal class CancelClickCallback(
    private val onCancelClicked: () -> Unit
) : () -> Unit {
    /**
     * Each call forwards to onCancelClicked, so it fires once per invocation.
     */
    override fun invoke() = onCancelClicked()
}
