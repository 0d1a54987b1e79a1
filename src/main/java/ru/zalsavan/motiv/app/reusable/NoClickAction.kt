/*
 * Click handler that reports a negative choice by passing false.
 */
package ru.zalsavan.motiv.app.reusable

internal class NoClickAction(
    private val onActionButtonClicked: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        onActionButtonClicked(false)
    }
}
