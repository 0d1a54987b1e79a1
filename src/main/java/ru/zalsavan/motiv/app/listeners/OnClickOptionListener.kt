package ru.zalsavan.motiv.app.listeners

import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.OptionsEntity
import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.PromotionEntity

/**
 * Actions on a tariff option row: its switch, its "more" link and one of its promotions.
 */
interface OnClickOptionListener {
    fun onClickOption(isChecked: Boolean, option: OptionsEntity)

    fun onClickMore(option: OptionsEntity)

    fun onClickPromo(promo: PromotionEntity)
}
