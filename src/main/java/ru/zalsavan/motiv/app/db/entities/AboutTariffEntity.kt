/*
 * Holds a tariff's name and charge date, plus optional roaming text and days.
 */
package ru.zalsavan.motiv.app.db.entities

data class AboutTariffEntity(
    val id: Int = 0,
    val name: String,
    val chargeDate: String,
    val roamingDescription: String? = null,
    val daysUntil: Long? = null
)
