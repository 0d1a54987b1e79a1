/*
 * Converts sales service responses into SalesService models, singly or as a list.
 */
package ru.zalsavan.motiv.app.models.main

import ru.zalsavan.motiv.app.models.main.replenish.SalesServiceType

/**
 * Only exact "static" maps to Static; any other string, e.g. "Static", gives Dynamic.
 */
internal fun SalesServiceResponse.toExternal() = SalesService(
    salesServiceIconUrl = salesServiceIconUrl,
    salesServiceName = salesServiceName,
    salesServiceType =
        if (this.salesServiceType == "static") SalesServiceType.Static
        else SalesServiceType.Dynamic,
    serviceCategory = serviceCategory
)

internal fun List<SalesServiceResponse>.toExternal() = map { it.toExternal() }
