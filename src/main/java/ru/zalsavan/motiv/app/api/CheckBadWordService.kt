/*
 * Queries a word-check service at /v2/word-state through its own Retrofit client, built apart from
 * RemoteDataSource. Both methods hit the same endpoint: one returns an RxJava Observable and the
 * other suspends.
 */
package ru.zalsavan.motiv.app.api

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

import ru.zalsavan.motiv.app.models.main.ownTariff.isCorrect
import ru.zalsavan.motiv.app.utils.Constants

interface CheckBadWordService {

    @GET("/v2/word-state")
    fun checkOwnTariffNameService(
        @Query("word") word: String
    ): Observable<isCorrect>

    @GET("/v2/word-state")
    suspend fun checkBadWord(
        @Query("word") word: String
    ): isCorrect

    companion object {

        fun create(): CheckBadWordService {
            // At BODY level, the full request and response bodies of every call through this
            // client are logged.
            val okHttpClient = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }

            val client = OkHttpClient().newBuilder()
                .addInterceptor(okHttpClient)
                .readTimeout(1, TimeUnit.MINUTES)
                .connectTimeout(1, TimeUnit.MINUTES)
                .build()

            // The RxJava2 adapter is what lets checkOwnTariffNameService return an Observable. The
            // suspend method needs no adapter, and Gson parses the reply into isCorrect for both
            // methods.
            return Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .baseUrl(Constants.CHECK_BAD_WORD_BASE_URL)
                .build()
                .create(CheckBadWordService::class.java)
        }
    }
}
