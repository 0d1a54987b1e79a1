/*
 * Generic outcome of an operation: data on success, an ErrorResponse on failure, or still loading.
 */
package ru.zalsavan.motiv.app.states.main

import ru.zalsavan.motiv.app.models.ErrorResponse

sealed interface Result<out T> {
    data class Success<T>(val data: T): Result<T>
    data class Error(val exception: ErrorResponse): Result<Nothing>
    object Loading: Result<Nothing>
}
