/*
 * Holds one balance type's numeric id and name, nested in BalanceValue.
 */
package ru.zalsavan.motiv.app.models.check_balance

data class BalanceType(
    val id: Int,
    val name: String
)
