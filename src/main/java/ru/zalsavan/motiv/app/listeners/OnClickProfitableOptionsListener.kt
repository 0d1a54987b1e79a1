package ru.zalsavan.motiv.app.listeners

import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.OptionsEntity

/**
 * Switch of a profitable-offer option turned on or off.
 */
interface OnClickProfitableOptionsListener {
    fun onClickOption(isChecked: Boolean, option: OptionsEntity)
}
