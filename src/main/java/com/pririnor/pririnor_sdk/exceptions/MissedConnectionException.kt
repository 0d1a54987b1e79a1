/*
 * Exception using MISSED_CONNECTION as its message whenever the given message is null.
 */
package com.pririnor.pririnor_sdk.exceptions

class MissedConnectionException(message: String? = null) : Exception(message ?: MISSED_CONNECTION) {

    companion object {
        const val MISSED_CONNECTION = "Connect is not exists"
    }
}
