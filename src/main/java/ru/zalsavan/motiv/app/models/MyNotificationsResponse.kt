/*
 * Serializable response model with notification flags, an optional donor, a list of acceptors that
 * reuse the Donor shape, and a notification_list string.
 */
package ru.zalsavan.motiv.app.models

import java.io.Serializable

data class MyNotificationsResponse(
    val notifications: Boolean,
    val free: Boolean,
    val donor: Donor?,
    val acceptor: List<Donor>,
    val notification_list: String
): Serializable
{
    // contact_name is a var defaulting to empty, so it can be set after construction.
    data class Donor(
        val status_id: Int,
        val status_name: String,
        val donor_number: String,
        var contact_name: String = "",
        val accepter_number: String? = null,
        val email: String? = null
    ): Serializable
}
