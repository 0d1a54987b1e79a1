/*
 * Carries either decoded data or the caught exception; Success sets only data, Error only error.
 */
package com.pririnor.pririnor_sdk.datasource.utils

sealed class NetworkResult<T>(
    val data: T? = null,
    val error: Exception? = null
) {
    class Success<T>(data: T) : NetworkResult<T>(data)
    class Error<T>(exception: Exception) : NetworkResult<T>(error = exception)
}
