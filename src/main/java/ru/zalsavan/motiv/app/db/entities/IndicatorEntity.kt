/*
 * Describes one usage indicator: its type, remaining and total amounts, percent, unit, options
 * name, due date and router flag. All fields are optional, except unlim, which defaults to false.
 */
package ru.zalsavan.motiv.app.db.entities

data class IndicatorEntity(
    val id: Int = 0,
    val type: String? = null,
    val restAmount: Int? = null,
    val totalAmount: Int? = null,
    val percent: Int? = null,
    val unlim: Boolean = false,
    val valueUnit: String? = null,
    val optionsName: String? = null,
    val dueDate: String? = null,
    val router: Boolean? = null
)
