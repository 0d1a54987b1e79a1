/*
 * Holds one named parameter and its value, with an optional unit and notice.
 */
package ru.zalsavan.motiv.app.models.catalogTariff

data class Info(
    val id: Int,
    val name: String,
    val param: String,
    val unit: String?,
    val notice: String?,
    val value: String
)
