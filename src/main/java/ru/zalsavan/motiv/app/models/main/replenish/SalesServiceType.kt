/*
 * Two singleton cases, so a when over them needs no else branch.
 */
package ru.zalsavan.motiv.app.models.main.replenish

sealed class SalesServiceType {
    object Dynamic : SalesServiceType()
    object Static : SalesServiceType()
}
