/*
 * Read state stored as 0 or 1; fromInt throws on any other code.
 */
package com.pririnor.pririnor_sdk.domain.entities

enum class ReadStatus(val status: Int) {
    UNREAD(0),
    READ(1);

    companion object {
        fun fromInt(status: Int): ReadStatus = values().first { it.status == status }
    }
}
