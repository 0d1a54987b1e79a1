/*
 * A semantics block that sets the Measurer2 as the node's designInfoProvider property whenever the
 * semantics are built.
 */
package ru.zalsavan.motiv.app.reboot_tariff.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

class DesignInfoSemanticsBlock(
    private val measurer: Measurer2
) : (SemanticsPropertyReceiver) -> Unit{
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
