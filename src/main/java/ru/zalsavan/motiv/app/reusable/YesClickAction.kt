/*
 * Click handler that reports a positive choice by passing true.
 */
package ru.zalsavan.motiv.app.reusable

internal class YesClickAction(
    private val onActionButtonClicked: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        onActionButtonClicked(true)
    }
}
