/*
 * An OkHttp interceptor that reads the selected number from SessionManager on every request, so a
 * change of selection applies to the next call without rebuilding the client.
 */
package ru.zalsavan.motiv.app.utils

import okhttp3.Interceptor
import okhttp3.Response
import ru.zalsavan.motiv.app.session.SessionManager

/**
 * While an additional number is selected in [SessionManager] (choosing the main number clears the
 * selection), adds it as the "X-Additional-Number" header so the server answers for that number.
 * With no selection the request goes out unchanged.
 */
class AdditionalNumberInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val number = SessionManager.selectedPhoneNumber
        if (number.isEmpty()) return chain.proceed(chain.request())
        // header() replaces any X-Additional-Number value already on the request rather than
        // adding a second one.
        return chain.proceed(
            chain.request().newBuilder().header("X-Additional-Number", number).build()
        )
    }
}
