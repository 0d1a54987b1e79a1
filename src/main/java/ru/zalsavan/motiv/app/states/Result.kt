package ru.zalsavan.motiv.app.states

/**
 * Result State Holds States Of A Loaded Value
 */
sealed class Result<out T> {

    /**
     * Holds Data Type
     */
    data class Success<T>(val data: T) : Result<T>()

    /**
     * Holds Error Message
     */
    data class Error<T>(val errorMessage:String) : Result<T>()

    /**
     * Holds Loading State
     */
    object Loading : Result<Nothing>()
}
