package ru.zalsavan.motiv.app.listeners

import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.OptionsEntity

/**
 * SMS pack rows: the switch (row position, pack type, new state) and the "more" link.
 */
interface OnClickSmsPackListener {
    fun onClickSmsPack(position: Int, type: String, checked: Boolean)

    fun onClickSmsPackMore(option: OptionsEntity)
}
