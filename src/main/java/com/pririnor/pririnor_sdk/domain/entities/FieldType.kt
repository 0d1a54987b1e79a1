package com.pririnor.pririnor_sdk.domain.entities

/**
 * @property Input this means that field is input
 * @property Dropdown this means that field is dropdown
 * @property type the string representation of the field type
 */
enum class FieldType(val type: String) {
    Input("input"),
    Dropdown("dropdown"),
    ;

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Input" throws NoSuchElementException; only
         * "input" or "dropdown" resolve.
         */
        fun fromString(type: String) = FieldType.values().first { it.type == type }
    }
}
