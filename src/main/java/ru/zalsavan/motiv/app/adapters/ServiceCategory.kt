/*
 * One list row: a type-0 header with its services, or a type-1 row holding one service.
 */
package ru.zalsavan.motiv.app.adapters

import ru.zalsavan.motiv.app.models.main.ServicesListShow

data class ServiceCategory(
    val name: String? = null,
    var type: Int = 0,
    var services: List<ServicesListShow> = listOf(),
    var isExpanded: Boolean = false,
)
