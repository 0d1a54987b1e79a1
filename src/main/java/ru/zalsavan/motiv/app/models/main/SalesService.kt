/*
 * App-side sales service, built from SalesServiceResponse with its type already resolved to
 * SalesServiceType.
 */
package ru.zalsavan.motiv.app.models.main

import ru.zalsavan.motiv.app.models.main.replenish.SalesServiceType

data class SalesService(
    val salesServiceIconUrl: String,
    val salesServiceName: String,
    val salesServiceType: SalesServiceType,
    val serviceCategory: String? = null,
)
