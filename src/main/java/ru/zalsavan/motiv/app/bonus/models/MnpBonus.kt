/*
 * One bonus entry; only period and infoText are optional, defaulting to null.
 */
package ru.zalsavan.motiv.app.bonus.models

data class MnpBonus(
    val servId: Int,
    val category: String,
    val name: String,
    val notice: String,
    val period: String? = null,
    val infoText: String? = null,
    val icon: String

)
