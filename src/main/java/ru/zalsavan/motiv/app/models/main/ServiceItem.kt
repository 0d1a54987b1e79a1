/*
 * Gives the services list two row kinds, so code can tell a header from a service with a when over
 * the sealed type.
 */
package ru.zalsavan.motiv.app.models.main

/**
 * A row of the services list: a category header or one service. isExpanded of a category is
 * flipped in place when the header is tapped.
 */
sealed class ServiceItem {
    data class Service(val service: ServicesListShow) : ServiceItem()

    data class Category(
        val name: String,
        var isExpanded: Boolean = false,
        val services: List<Service> = emptyList()
    ) : ServiceItem()
}
