/*
 * Semantics block that publishes the given Measurer2 as the layout's designInfoProvider, so design
 * information can be queried through semantics.
 */
package ru.zalsavan.motiv.app.polls.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

class LoadingContentConstraintLayoutDesignInfo(
    @JvmField
    internal val measurer: Measurer2,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = this.measurer
    }
}
