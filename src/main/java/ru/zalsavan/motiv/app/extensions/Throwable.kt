/*
 * Turns any failure, such as one from a Retrofit call, into the app's ErrorResponse so the UI
 * always gets one shape of error.
 */
package ru.zalsavan.motiv.app.extensions

import com.google.gson.Gson
import com.google.gson.JsonParseException
import retrofit2.HttpException
import ru.zalsavan.motiv.app.models.ErrorResponse

/**
 * The error as an [ErrorResponse]. For an HTTP error it is the JSON error body the server sent
 * (error_code, error_description, error_details); a missing or non-JSON body gives only the HTTP
 * status as errorCode. Any other failure gives its message as errorDescription. The body of an
 * HttpException can be read once, so read this property once per error.
 */
val Throwable.errorResponse: ErrorResponse
    get() {
        if (this !is HttpException) return ErrorResponse(errorDescription = message)
        // string() consumes the error body. A missing response or body leaves null, which Gson
        // parses to null.
        val body = response()?.errorBody()?.string()
        val parsed = try {
            Gson().fromJson(body, ErrorResponse::class.java)
        } catch (e: JsonParseException) {
            null
        }
        return parsed ?: ErrorResponse(errorCode = code().toString())
    }
