/*
 * Adapts a no-argument callback to an Int listener, discarding the index it receives.
 */
package ru.zalsavan.motiv.app.bonus.components

internal class MoreButtonClickHandler(
    private val onMoreButtonClicked: () -> Unit
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        onMoreButtonClicked()
    }
}
