/*
 * Message kinds, keyed by the integer code that is stored.
 */
package com.pririnor.pririnor_sdk.domain.entities

enum class MessageType(val type: Int) {
    IN(1),
    OUT(2),
    AUTO(3),
    SYSTEM(4),
    RATING_IN(5),
    RATING_OUT(6),
    COMMENT(7);

    companion object {
        /**
         * Throws NoSuchElementException when no kind has this code.
         */
        fun fromInt(type: Int): MessageType = values().first { it.type == type }
    }
}
