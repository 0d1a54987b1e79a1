package ru.zalsavan.motiv.app.listeners

import ru.zalsavan.motiv.app.models.main.replenish.PaymentMethod

/**
 * The user chose how to top up the balance.
 */
interface OnReplenishTypeSelected {
    fun onSelected(method: PaymentMethod)
}
