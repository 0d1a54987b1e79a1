package ru.zalsavan.motiv.app.reusable

/** Fires action callback on demand. */
internal class ActionClickCallback(
    private val onActionClicked: () -> Unit
) : () -> Unit {
    /**
     * Each call forwards to onActionClicked, so it fires once per invocation.
     */
    override fun invoke() = onActionClicked()
}
