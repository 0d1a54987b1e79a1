/*
 * Groups attributes, two parameter lists and switch-on, switch-off and switch-status string lists
 * under one id, name and region.
 */
package ru.zalsavan.motiv.app.models.catalogTariff

data class Service(
    val attributes: List<AttributeX>,
    val id: Int,
    val name: String,
    val region: String,
    val info: List<Info>,
    val info_dropdown: List<InfoDropDown>,
    val switch_on:List<String>,
    val switch_off:List<String>,
    val switch_status: List<String>

)
