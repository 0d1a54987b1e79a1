/*
 * Draws one amount chip per lazy-list index. It reads the amount at that index, marks it selected
 * when it equals selectedAmount, and hands AmountChip a click callback kept in composition memory.
 * That callback is rebuilt only when onAmountSelected or the amount changes; otherwise the stored
 * AmountChipClick is reused.
 */
package ru.zalsavan.motiv.app.payments.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt

internal class AmountItemsContent(private val items: List<*>, private val selectedAmount: Int?, private val onAmountSelected: (Int) -> Unit) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override operator fun invoke(lazyItemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        ComposerKt.sourceInformation(composer, "CN(it)178@8834L22:LazyDsl.kt#428nma")
        var dirty: Int
        dirty = changed
        // When the bits in mask 6 are clear, the scope is compared: 4 marks it changed and 2
        // unchanged. Mask 48 does the same for index, using 32 or 16.
        if (changed and 6 == 0) {
            dirty = changed or (if (composer.changed(lazyItemScope)) 4 else 2)
        }
        if (dirty and 48 == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // If dirty masked by 147 is exactly 146, both inputs are unchanged and the body may be
        // skipped.
        if (composer.shouldExecute(dirty and 147 != 146, dirty and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
            }
            // Each element must be an Int, or this cast throws.
            val amount = items[index] as Int
            composer.startReplaceGroup(-1597038025)
            ComposerKt.sourceInformation(composer, "CN(amount)*200@8215L28,197@8068L197:TopUpCardScreen.kt#bteno6")
            // A null selectedAmount matches no amount, so no chip shows as selected.
            val isSelected = amount == selectedAmount
            ComposerKt.sourceInformationMarkerStart(composer, -328607485, "CC(remember):TopUpCardScreen.kt#9igjgp")
            val invalid = composer.changed(onAmountSelected) or composer.changed(amount)
            var onClick = composer.rememberedValue()
            if (invalid || onClick == Composer.Companion.getEmpty()) {
                onClick = AmountChipClick(onAmountSelected, amount)
                composer.updateRememberedValue(onClick)
            }
            ComposerKt.sourceInformationMarkerEnd(composer)
            TopUpCardScreenKt.AmountChip(amount, isSelected, onClick as () -> Unit, composer, 0)
            composer.endReplaceGroup()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
                return
            }
            return
        }
        composer.skipToGroupEnd()
    }
}
