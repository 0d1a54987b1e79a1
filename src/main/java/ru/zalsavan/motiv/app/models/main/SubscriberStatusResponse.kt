/*
 * Wraps a single StatusX value as the subscriber status response model.
 */
package ru.zalsavan.motiv.app.models.main

data class SubscriberStatusResponse(
        val status: StatusX
)
