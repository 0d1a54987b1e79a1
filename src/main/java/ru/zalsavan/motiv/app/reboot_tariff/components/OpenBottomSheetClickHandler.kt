/*
 * Adapts a no-argument callback to an Int-taking click handler; every offset triggers the same
 * callback.
 */
package ru.zalsavan.motiv.app.reboot_tariff.components

internal class OpenBottomSheetClickHandler(
    private val onOpenBottomSheetClicked: () -> Unit,
) : (Int) -> Unit {
    override fun invoke(textOffset: Int) {
        onOpenBottomSheetClicked()
    }
}
