/*
 * A semantics block: invoking it with a SemanticsPropertyReceiver stores the held Measurer2 as
 * that receiver's designInfoProvider, matching the (SemanticsPropertyReceiver) -> Unit shape that
 * semantics modifiers take.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.zalsavan.motiv.app.reusable

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

internal class ConfirmationDialogConstraintLayout4(
    private val measurer: Measurer2,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticPropertyReceiver: SemanticsPropertyReceiver) {
        semanticPropertyReceiver.designInfoProvider = measurer
    }
}
