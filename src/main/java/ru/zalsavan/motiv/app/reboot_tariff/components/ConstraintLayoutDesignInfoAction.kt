/*
 * Publishes the given Measurer2 as the designInfoProvider semantics property of whatever node this
 * block is applied to.
 */
package ru.zalsavan.motiv.app.reboot_tariff.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

internal class ConstraintLayoutDesignInfoAction(
    private val measurer: Measurer2,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(props: SemanticsPropertyReceiver) {
        // Assignment replaces any provider already set on this node.
        props.designInfoProvider = measurer
    }
}
