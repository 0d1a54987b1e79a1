/*
 * Exception with a fixed message that also carries a list of Int values in unknownFields.
 */
package com.pririnor.pririnor_sdk.exceptions

class UnknownFieldSetException(val unknownFields: List<Int>) : Exception(UNKNOWN_FILED_SET) {

    companion object {
        const val UNKNOWN_FILED_SET = "Some fields is unknown"
    }
}
