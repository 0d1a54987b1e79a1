/*
 * Converts MNP response models into the app's MnpBonus and MnpCancelled models; the list overload
 * sends each element through the single-item converter, keeping order and size.
 */
package ru.zalsavan.motiv.app.bonus.utils

import ru.zalsavan.motiv.app.bonus.models.MnpBonus
import ru.zalsavan.motiv.app.bonus.models.MnpBonusResponse
import ru.zalsavan.motiv.app.bonus.models.MnpCancelled
import ru.zalsavan.motiv.app.bonus.models.MnpCancelledResponse

internal fun List<MnpBonusResponse>.toExternal(): List<MnpBonus> {
    return this.map { it.toExternal() }
}

internal fun MnpBonusResponse.toExternal(): MnpBonus =
    MnpBonus(
        servId = this.servId,
        category = this.category,
        name = this.name,
        notice = this.notice,
        period = this.period,
        infoText = this.infoText,
        icon = this.icon
    )

/**
 * The response's contents are ignored: every MnpCancelledResponse yields the same MnpCancelled
 * object.
 */
internal fun MnpCancelledResponse.toExternal(): MnpCancelled {
    return MnpCancelled
}
