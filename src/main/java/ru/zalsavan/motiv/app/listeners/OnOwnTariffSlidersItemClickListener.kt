package ru.zalsavan.motiv.app.listeners

/**
 * Tap on the selected picker item, asking for manual input of the given interval.
 */
interface OnOwnTariffSlidersItemClickListener {
    fun onSliderClick(interval: String)
}
