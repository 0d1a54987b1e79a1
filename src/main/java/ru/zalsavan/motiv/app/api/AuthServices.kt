/*
 * Declares, as a Retrofit interface, the endpoints reached before and around sign-in plus the
 * public catalog. Retrofit generates the implementation, so each method maps to exactly one HTTP
 * call and holds no state. Suspend methods serve coroutine callers and Observable ones serve
 * RxJava callers. A non-2xx answer makes a suspend method throw and makes an Observable emit an
 * error. The companion builds an instance by calling NetworkModule's provider functions directly,
 * for code that is not injected.
 */
package ru.zalsavan.motiv.app.api

import android.content.Context

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

import ru.zalsavan.motiv.app.di.NetworkModule
import ru.zalsavan.motiv.app.main.models.MobileAppUpdateInfoResponse
import ru.zalsavan.motiv.app.models.OAuthModelResponse
import ru.zalsavan.motiv.app.models.UserType
import ru.zalsavan.motiv.app.models.catalogTariff.CatalogTariffResponse
import ru.zalsavan.motiv.app.models.main.BannersResponse
import ru.zalsavan.motiv.app.models.main.FAQResponse
import ru.zalsavan.motiv.app.models.main.IconsResponse
import ru.zalsavan.motiv.app.models.main.PopUpResponse
import ru.zalsavan.motiv.app.models.main.SalesServiceResponse
import ru.zalsavan.motiv.app.preAuth.models.AuthParamResponse
import ru.zalsavan.motiv.app.special_offer.data.models.OfferListResponse

/**
 * Auth and catalog API on [ru.zalsavan.motiv.app.utils.Constants.BASE_URL]: the token exchange, the parameters needed before
 * sign-in, and the public catalog (media, icons, tariffs, FAQ, offers). Paths are relative to the
 * base URL. Optional query values passed as null are left out of the request.
 */
interface AuthServices {

    /**
     * Exchanges an outside token for the app's own tokens. Both values go as multipart text parts.
     */
    @Multipart
    @POST("auth/token")
    suspend fun auth(
        @Part("token") token: RequestBody,
        @Part("grant_type") grantType: RequestBody
    ): OAuthModelResponse

    @GET("auth/params")
    suspend fun getAuthParam(): AuthParamResponse

    /**
     * The username is URL-encoded into the query, so characters such as '+' or spaces arrive
     * intact.
     */
    @GET("auth/user-type")
    suspend fun userTypeCheckSuspend(@Query("username") username: String): UserType

    /**
     * Same endpoint as getMedia, with an extra banner filter; returns an Observable for RxJava
     * callers.
     */
    @GET("catalog/media")
    fun getBanners(
        @Query("region_id") regionId: Int,
        @Query("system_name") systemName: String?,
        @Query("banner_id") bannerId: Int?,
        @Query("active") active: Boolean
    ): Observable<List<BannersResponse>>

    /**
     * Unlike getBanners, regionId may be null and is then omitted, while systemName is always
     * sent. For example, getMedia(null, s, true) requests catalog/media?system_name=s&active=true.
     */
    @GET("catalog/media")
    suspend fun getMedia(
        @Query("region_id") regionId: Int?,
        @Query("system_name") systemName: String,
        @Query("active") active: Boolean
    ): List<BannersResponse>

    @GET("catalog/icons")
    fun getCatalogIcons(): Observable<List<IconsResponse>>

    /**
     * The tariffId String is sent exactly as given, with no formatting here.
     */
    @GET("catalog/tariffs")
    fun getCatalogTariff(@Query("tariff_id") tariffId: String): Observable<CatalogTariffResponse>

    /**
     * Every filter is optional. For example, getFAQ(null, 7, null) asks for
     * catalog/faq?question_id=7, and three nulls ask for the bare path.
     */
    @GET("catalog/faq")
    suspend fun getFAQ(
        @Query("region_id") regionId: Int?,
        @Query("question_id") questionId: Int?,
        @Query("system_name") systemName: String?
    ): List<FAQResponse>

    @GET("catalog/pop-ups")
    fun getMainPopUp(): Observable<List<PopUpResponse>>

    @GET("catalog/sales-services")
    suspend fun getSalesServices(): List<SalesServiceResponse>

    /**
     * Special offers open to the given number.
     */
    @GET("catalog/offers")
    suspend fun getOfferServices(@Query("phone_number") phoneNumber: String): OfferListResponse

    /**
     * Same endpoint as getOfferServices; this one returns an Observable for RxJava callers.
     */
    @GET("catalog/offers")
    fun getOfferServicesList(@Query("phone_number") phoneNumber: String): Observable<OfferListResponse>

    /**
     * Both values are required and always go in the query.
     */
    @GET("app/update-info")
    suspend fun getMobileAppUpdateInfo(
        @Query("version") version: String,
        @Query("platform") platform: String
    ): MobileAppUpdateInfoResponse

    /**
     * Being a companion lets callers write AuthServices.get(context) on the interface itself.
     */
    companion object {

        /** The client as the Hilt network module builds it, for code outside the graph such as the widget. */
        fun get(context: Context): AuthServices = NetworkModule.run {
            // The four interceptors are created here and handed over in this order. The context is
            // needed only by the identifier interceptor.
            provideAuthServicesApiService(
                provideJsonContentTypeInterceptor(),
                provideIdentificatorsInterceptor(context),
                provideMotivAuthenticationInterceptor(),
                provideAdditionalNumberInterceptor()
            )
        }
    }
}
