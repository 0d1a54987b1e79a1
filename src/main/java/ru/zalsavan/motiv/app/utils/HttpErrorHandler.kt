/*
 * Maps a Throwable to an ErrorMessage by its type, so HTTP, network and other failures each get
 * their own text.
 */
package ru.zalsavan.motiv.app.utils

import android.content.Context
import java.io.IOException
import retrofit2.HttpException
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.extensions.errorResponse
import ru.zalsavan.motiv.app.models.ErrorMessage

/**
 * Turns a failed request into the message the screens show: for an HTTP error the
 * error_description of the server's JSON error body, for a network failure the "connection lost"
 * text, and a general message otherwise (also for an HTTP error without a description).
 */
class HttpErrorHandler(private val context: Context) {

    /**
     * A blank error_description counts as missing, so the user never sees an empty message. A body
     * whose description is only spaces, for example, shows the general text.
     */
    fun getErrorMessage(throwable: Throwable): ErrorMessage = when (throwable) {
        is HttpException -> ErrorMessage(
            throwable.errorResponse.errorDescription?.takeIf { it.isNotBlank() } ?: GENERAL_ERROR
        )
        is IOException -> ErrorMessage(context.getString(R.string.internet_connection_lost_error))
        else -> ErrorMessage(GENERAL_ERROR)
    }

    private companion object {
        const val GENERAL_ERROR = "Что-то пошло не так"
    }
}
