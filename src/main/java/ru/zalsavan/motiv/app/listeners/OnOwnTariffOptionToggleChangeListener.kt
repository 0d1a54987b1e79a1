package ru.zalsavan.motiv.app.listeners

/**
 * Switch of an own-tariff option changed; optionsType is the option's type code.
 */
interface OnOwnTariffOptionToggleChangeListener {
    fun onClick(isChecked: Boolean, optionsType: String?)
}
