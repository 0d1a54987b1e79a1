package ru.zalsavan.motiv.app.listeners

/**
 * A costs period was picked; period is its label, such as "Неделю".
 */
interface OnPeriodSelectListener {
    fun onPeriodSelect(period: String)
}
