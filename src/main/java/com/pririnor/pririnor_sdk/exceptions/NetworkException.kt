/*
 * Exception carrying a status code alongside its message; the companion factories pair each fixed
 * message with a code supplied by the caller.
 */
package com.pririnor.pririnor_sdk.exceptions

class NetworkException(message: String?, status: Int) : Exception(message) {
    /**
     * Exposes the constructor's status as errorCode; each factory passes its errorCode argument
     * straight through to it.
     */
    val errorCode: Int = status

    companion object {
        private const val CANT_RECONNECT = "Can't reconnect to the server"
        private const val NO_TRANSFORMATION_FOUND = "Can't transformation request"
        /**
         * The one public message constant of the four, so it can be compared against a caught
         * exception's message from outside this class.
         */
        const val SERVER_IS_UNAVAILABLE = "Server is unavailable"
        private const val UNKNOWN_ERROR = "An unknown error occurred"

        fun serverIsUnavailable(errorCode: Int): NetworkException {
            return NetworkException(SERVER_IS_UNAVAILABLE, errorCode)
        }

        fun unknownError(errorCode: Int): NetworkException {
            return NetworkException(UNKNOWN_ERROR, errorCode)
        }

        fun noTransformationFound(errorCode: Int): NetworkException {
            return NetworkException(NO_TRANSFORMATION_FOUND, errorCode)
        }

        fun cantReconnect(errorCode: Int): NetworkException {
            return NetworkException(CANT_RECONNECT, errorCode)
        }
    }
}
