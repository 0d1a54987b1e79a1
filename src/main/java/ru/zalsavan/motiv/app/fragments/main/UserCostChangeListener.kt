/*
 * Acts only when the given cost equals fragment.lastValueUserCost, then passes it to
 * changeDataConstructor as non-user input.
 */
package ru.zalsavan.motiv.app.fragments.main

internal class UserCostChangeListener(
    private val fragment: NewMyTariffFragment
) : (Int) -> Unit {
    override fun invoke(cost: Int) {
        if (cost == fragment.lastValueUserCost) {
            fragment.changeDataConstructor(userCost = cost, isUserInput = false)
        }
    }
}
