package ru.zalsavan.motiv.app.models

import ru.zalsavan.motiv.app.models.check_balance.BalanceType

/**
 * Провка баланса абонента
 */
data class SubBalanceResponse (
    val balance_type: BalanceType,
    val value: Double
)
