/*
 * Describes one detailed operation, with a price, a category id and several optional fields that
 * may be null.
 */
package ru.zalsavan.motiv.app.models.main.costsDetalization

import ru.zalsavan.motiv.app.models.main.ServicesListShow

/**
 * date and service are var, so both can be replaced after construction, for example to attach a
 * ServicesListShow.
 */
data class OperationDetalization(
    var date: String,
    val category_id: Int,
    val type: String,
    val name: String,
    val direction: String?,
    val number: String?,
    val duration: String?,
    val price: Double,
    val service_id: String?,
    var service: ServicesListShow?
)
