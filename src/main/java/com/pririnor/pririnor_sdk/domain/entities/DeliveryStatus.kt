package com.pririnor.pririnor_sdk.domain.entities

/**
 * @property SENDING preparing message to send
 * @property SENT the message was sent
 * @property DELIVERED the message was delivered
 * @property NOT_DELIVERED the message was not delivered
 * @property status the status for creating message
 */
enum class DeliveryStatus(val status: Int) {
    SENDING(0),
    SENT(1),
    DELIVERED(2),
    NOT_DELIVERED(3),
    ;

    companion object {
        /**
         * Throws NoSuchElementException when no entry has the given code, for example 4; codes
         * must stay unique and unchanged because stored values are mapped back by them.
         */
        fun fromInt(status: Int) = DeliveryStatus.values().first { it.status == status }
    }
}
