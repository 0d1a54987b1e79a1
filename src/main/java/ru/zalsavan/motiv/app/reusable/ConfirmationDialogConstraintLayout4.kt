package ru.zalsavan.motiv.app.reusable

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.setDesignInfoProvider

/**
 * Semantics block that registers the measurer as the design info provider of this layout.
 */
class ConfirmationDialogConstraintLayout4(
    private val measurer: Measurer2,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticPropertyReceiver: SemanticsPropertyReceiver) {
        semanticPropertyReceiver.setDesignInfoProvider(measurer)
    }
}
