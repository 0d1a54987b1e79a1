/*
 * Zero-argument callback that reports its fixed amount to onAmountSelected when invoked.
 */
package ru.zalsavan.motiv.app.payments.components

internal class AmountChipClick(private val onAmountSelected: (Int) -> Unit, private val amount: Int) : () -> Unit {

    override operator fun invoke() {
        onAmountSelected(amount)
    }
}
