/*
 * Describes a tariff by id and name, with charge_date, abon and abon_discount as optional strings.
 */
package ru.zalsavan.motiv.app.models.main.additionalNumbers

data class Tariff(
    val id: Int,
    val name: String,
    val charge_date: String?,
    val abon: String?,
    val abon_discount: String?
)
