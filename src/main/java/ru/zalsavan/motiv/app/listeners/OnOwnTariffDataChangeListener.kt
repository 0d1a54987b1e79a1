package ru.zalsavan.motiv.app.listeners

/**
 * A picker of the own-tariff builder settled on a value. item is the picker's unit ("минут" or
 * "ГБ"); unlim is null for an ordinary value, true when the unlimited entry was reached and false
 * when it was left.
 */
interface OnOwnTariffDataChangeListener {
    fun onClick(data: Int, item: String, unlim: Boolean?)
}
