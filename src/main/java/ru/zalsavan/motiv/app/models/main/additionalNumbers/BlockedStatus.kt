/*
 * Maps server status strings to known block reasons.
 */
package ru.zalsavan.motiv.app.models.main.additionalNumbers

enum class BlockedStatus(val serverValue: String) {
    PASSPORT_IS_NOT_VALID("passport_is_not_valid"),
    OTHER_BLOCKED("other_blocked");

    companion object {
        /**
         * Trims the input before comparing, so " other_blocked " matches OTHER_BLOCKED; null or
         * unknown input returns null.
         */
        fun fromString(value: String?) = BlockedStatus.values().firstOrNull { it.serverValue == value?.trim() }
    }
}
