/*
 * Has the same fields as Info, but unit and notice must be non-null.
 */
package ru.zalsavan.motiv.app.models.catalogTariff

data class InfoDropDown(
    val id: Int,
    val name: String,
    val param: String,
    val unit: String,
    val notice: String,
    val value: String
)
