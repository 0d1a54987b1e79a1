/*
 * Declares, as a Retrofit interface, the endpoints for the signed-in subscriber. Each method maps
 * to one HTTP call and keeps no state between calls. Failing answers reach callers as an exception
 * thrown from a suspend method or as an error emitted by an Observable. The one exception is where
 * the return type wraps the answer in Response. Several reads send a JSON body and therefore use
 * POST. Deletes that need a body go through @HTTP, because Retrofit's @DELETE does not accept
 * @Body.
 */
package ru.zalsavan.motiv.app.api

import io.reactivex.Observable

import java.math.BigInteger

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import ru.zalsavan.motiv.app.add_number.models.AddPhoneNumberRequest
import ru.zalsavan.motiv.app.autopayment.models.AddNumberResponse
import ru.zalsavan.motiv.app.autopayment.models.AutopaymentInfoResponse
import ru.zalsavan.motiv.app.autopayment.models.AutopaymentRequest
import ru.zalsavan.motiv.app.bonus.models.MnpBonusResponse
import ru.zalsavan.motiv.app.bonus.models.MnpCancelledResponse
import ru.zalsavan.motiv.app.code_word.data.models.CodeWordRequest
import ru.zalsavan.motiv.app.code_word.data.models.CodeWordResponse
import ru.zalsavan.motiv.app.code_word.data.models.VerifiedCodeWordResponse
import ru.zalsavan.motiv.app.fragments.myNotifications.DataPhoneEmail
import ru.zalsavan.motiv.app.main.models.PackageIndicatorResponse
import ru.zalsavan.motiv.app.main.models.StoryResponse
import ru.zalsavan.motiv.app.main.models.StoryViewedResponse
import ru.zalsavan.motiv.app.models.DeferredPaymentInfoResponse
import ru.zalsavan.motiv.app.models.DeleteAccountRequest
import ru.zalsavan.motiv.app.models.DeleteAdditionalNumberRequest
import ru.zalsavan.motiv.app.models.EmailCosts
import ru.zalsavan.motiv.app.models.ExchangeResponse
import ru.zalsavan.motiv.app.models.MyNotificationsResponse
import ru.zalsavan.motiv.app.models.PaymentSum
import ru.zalsavan.motiv.app.models.RemainsResponse
import ru.zalsavan.motiv.app.models.SubBalanceResponse
import ru.zalsavan.motiv.app.models.SubInfoResponse
import ru.zalsavan.motiv.app.models.TariffResponse
import ru.zalsavan.motiv.app.models.catalogTariff.CatalogServicesResponse
import ru.zalsavan.motiv.app.models.check_balance.CheckBalanceRequest
import ru.zalsavan.motiv.app.models.check_balance.CheckBalanceResponse
import ru.zalsavan.motiv.app.models.logout.LogoutRequest
import ru.zalsavan.motiv.app.models.main.AutoPaymentResponse
import ru.zalsavan.motiv.app.models.main.AvailableTariffs
import ru.zalsavan.motiv.app.models.main.BannersResponse
import ru.zalsavan.motiv.app.models.main.BlockUnblockRequest
import ru.zalsavan.motiv.app.models.main.BlockUnblockResponse
import ru.zalsavan.motiv.app.models.main.CashbackResponse
import ru.zalsavan.motiv.app.models.main.ChangePassRequest
import ru.zalsavan.motiv.app.models.main.ExchangeRequest
import ru.zalsavan.motiv.app.models.main.FAQResponse
import ru.zalsavan.motiv.app.models.main.IconsResponse
import ru.zalsavan.motiv.app.models.main.QuestionModel
import ru.zalsavan.motiv.app.models.main.ServiceStatusResponse
import ru.zalsavan.motiv.app.models.main.ServicesListResponse
import ru.zalsavan.motiv.app.models.main.ServicesListShow
import ru.zalsavan.motiv.app.models.main.SubPaymentsResponse
import ru.zalsavan.motiv.app.models.main.SubscriberStatusResponse
import ru.zalsavan.motiv.app.models.main.TariffChangeRequest
import ru.zalsavan.motiv.app.models.main.TariffChangeResponse
import ru.zalsavan.motiv.app.models.main.additionalNumbers.AdditionalNumberInfo
import ru.zalsavan.motiv.app.models.main.additionalNumbers.AdditionalNumberInfoRequest
import ru.zalsavan.motiv.app.models.main.additionalNumbers.AdditionalNumbersList
import ru.zalsavan.motiv.app.models.main.costsDetalization.CostsDetalizationModel
import ru.zalsavan.motiv.app.models.main.offices.CompanyOffices
import ru.zalsavan.motiv.app.models.main.offices.OfficesResponse
import ru.zalsavan.motiv.app.models.main.offices.ProposedOffice
import ru.zalsavan.motiv.app.models.main.ownTariff.CreateOwnTariffRequest
import ru.zalsavan.motiv.app.models.main.ownTariff.OwnTariffInfo
import ru.zalsavan.motiv.app.models.main.ownTariff.RequestBodyOwnTariff
import ru.zalsavan.motiv.app.models.main.ownTariff.data.request.CreateMyTariffV3Request
import ru.zalsavan.motiv.app.models.main.ownTariff.data.request.MyTariffInfoV4Request
import ru.zalsavan.motiv.app.models.main.ownTariff.data.response.MyTariffInfoV4Response
import ru.zalsavan.motiv.app.models.main.replenish.AcquirePaymentBody
import ru.zalsavan.motiv.app.models.main.replenish.AcquirePaymentResponse
import ru.zalsavan.motiv.app.models.main.replenish.AcquiringLimitsResponse
import ru.zalsavan.motiv.app.models.main.replenish.AquirePaymentGoogleBody
import ru.zalsavan.motiv.app.payments.data.models.RecommendedAmountResponse
import ru.zalsavan.motiv.app.polls.models.SurveyListResponse
import ru.zalsavan.motiv.app.polls.models.UserPollRequest
import ru.zalsavan.motiv.app.reboot_tariff.models.RebootTariffResponse
import ru.zalsavan.motiv.app.reboot_tariff.models.ServiceActivatedResponse
import ru.zalsavan.motiv.app.reusable.VerifyCodeRequest
import ru.zalsavan.motiv.app.special_offer.data.models.OfferServiceActivatedResponse

/**
 * Subscriber API on [ru.zalsavan.motiv.app.utils.Constants.BASE_URL]: the signed-in subscriber's
 * tariff, balance, services, numbers and payments. Paths are relative, so they sit under the base
 * URL's own path. Methods returning Observable serve the RxJava callers, suspend ones the
 * coroutine callers; a few endpoints have one of each.
 */
interface SubscriberServices {

    /**
     * No request is sent until the Observable is subscribed, and each new subscription sends it
     * again.
     */
    @GET("subscriber/tariff")
    fun getSubTariff(): Observable<TariffResponse>

    @GET("subscriber/info")
    fun getSubInfo(): Observable<SubInfoResponse>

    @GET("subscriber/balance")
    fun getSubBalance(): Observable<SubBalanceResponse>

    /**
     * blockUnblock changes this status and answers with the new one.
     */
    @GET("subscriber/status")
    fun subscriberStatus(): Observable<SubscriberStatusResponse>

    /**
     * Blocks (block "block", temporarily or for loss, with the code word) or unblocks (block
     * "unblock", with the code word or the passport data) the number; the answer is the new status.
     */
    @POST("subscriber/block")
    fun blockUnblock(@Body request: BlockUnblockRequest): Observable<BlockUnblockResponse>

    /**
     * Leftovers of every package of the tariff, as the widget shows them.
     */
    @GET("subscriber/remains/total")
    fun getSubTotalRemains(): Observable<List<RemainsResponse>>

    /**
     * This is a coroutine read on subscriber/remains, a different path from the totals that
     * getSubTotalRemains reads.
     */
    @GET("subscriber/remains")
    suspend fun getRemains(): List<RemainsResponse>

    /**
     * activateDeferredPayment posts a PaymentSum to this same path.
     */
    @GET("subscriber/deferred-payment")
    fun getPaymentDaysInfo(): Observable<DeferredPaymentInfoResponse>

    /**
     * GET and POST share this path with exchangeMinutes; only the HTTP method tells them apart.
     */
    @GET("subscriber/exchange")
    fun getExchangeInfo(): Observable<ExchangeResponse>

    /** Exchanges the minutes for gigabytes at the rate getExchangeInfo gives; the answer has no body. */
    @POST("subscriber/exchange")
    fun exchangeMinutes(@Body request: ExchangeRequest): Observable<Unit>

    /**
     * Same endpoint as getIndicators; this one returns an Observable for RxJava callers.
     */
    @GET("subscriber/indicators")
    fun getIndicatorsObservable(): Observable<PackageIndicatorResponse>

    /**
     * This is the coroutine form; a failing answer is thrown from the call instead of emitted.
     */
    @GET("subscriber/indicators")
    suspend fun getIndicators(): PackageIndicatorResponse

    /**
     * The LogoutRequest goes as the JSON body, and only success or failure matters to the caller.
     */
    @POST("subscriber/logout")
    fun logout(@Body logout: LogoutRequest): Observable<Unit>

    /**
     * Same endpoint as getAdditionalNumbers; this one returns an Observable for RxJava callers.
     */
    @GET("subscriber/additional-numbers")
    fun getAdditionalNumber(): Observable<AdditionalNumbersList>

    /**
     * addPhoneNumber posts to this same path, and removeAdditionalNumber deletes on it.
     */
    @GET("subscriber/additional-numbers")
    suspend fun getAdditionalNumbers(): AdditionalNumbersList

    /**
     * A read, but sent as POST because the numbers to look up go as a JSON list in the body.
     */
    @POST("subscriber/additional-numbers/info")
    fun getAdditionalNumbersInfo(
        @Body numbers: List<AdditionalNumberInfoRequest>
    ): Observable<List<AdditionalNumberInfo>>

    /**
     * The AddPhoneNumberRequest goes as JSON. The number only counts as added once sendVerifyCode
     * succeeds.
     */
    @POST("subscriber/additional-numbers")
    suspend fun addPhoneNumber(@Body request: AddPhoneNumberRequest): AddNumberResponse

    /**
     * Confirms a number added by addPhoneNumber with the code sent to it by SMS; the answer has no
     * body.
     */
    @POST("subscriber/additional-numbers/verify")
    suspend fun sendVerifyCode(@Body request: VerifyCodeRequest)

    /**
     * The number goes in the query rather than a body, converted with toString. For example, a
     * BigInteger 12345 becomes phone_number=12345. deleteAdditionalNumber deletes on the same path
     * but sends a body instead.
     */
    @DELETE("subscriber/additional-numbers")
    suspend fun removeAdditionalNumber(@Query("phone_number") phoneNumber: BigInteger)

    @GET("subscriber/stories")
    suspend fun getStories(): List<StoryResponse>

    /**
     * The id fills the {id} segment, so id 5 requests subscriber/stories/5/view.
     */
    @POST("subscriber/stories/{id}/view")
    suspend fun viewStory(@Path("id") id: Int): StoryViewedResponse

    /**
     * Services connected to the subscriber.
     */
    @GET("subscriber/services")
    suspend fun getServices(): List<ServicesListResponse>

    /**
     * Every service of the catalog, with whether the subscriber's tariff allows it.
     */
    @GET("subscriber/services/available")
    suspend fun getAllServices(): List<ServicesListResponse>

    /**
     * Same endpoint as doActivateService; the answer ({serv_id, status}) is parsed into the model
     * of the cashback feature.
     */
    @POST("subscriber/services/{serviceId}/activate")
    suspend fun activateService(@Path("serviceId") serviceId: String): ServiceStatusResponse

    /**
     * An Int id yields the same path as activateService's String id; 12 and "12" both give
     * subscriber/services/12/activate. Only the type the answer is parsed into differs.
     */
    @POST("subscriber/services/{serviceId}/activate")
    suspend fun doActivateService(@Path("serviceId") serviceId: Int): ServiceActivatedResponse

    /**
     * Takes the id as a String, like activateService, and shares its answer type.
     */
    @POST("subscriber/services/{serviceId}/disable")
    suspend fun disableService(@Path("serviceId") serviceId: String): ServiceStatusResponse

    /**
     * A null price is left out of the query.
     */
    @POST("subscriber/offers/{serviceId}/activate")
    suspend fun activateOfferService(
        @Path("serviceId") serviceId: Int,
        @Query("price") price: Int?
    ): OfferServiceActivatedResponse

    @GET("subscriber/cashback")
    suspend fun getCashback(): CashbackResponse

    @GET("subscriber/reboot-tariff")
    suspend fun getRebootTariff(): RebootTariffResponse

    @GET("subscriber/mnp/offer")
    suspend fun getOfferMnp(): List<MnpBonusResponse>

    /**
     * The category goes as a query value on a POST that carries no body.
     */
    @POST("subscriber/mnp/cancel")
    suspend fun cancelMnp(@Query("category") category: String): MnpCancelledResponse

    /**
     * sendSurvey posts the answers to this same path.
     */
    @GET("subscriber/surveys")
    suspend fun getSurvey(): SurveyListResponse

    /**
     * The answer has no body.
     */
    @POST("subscriber/surveys")
    suspend fun sendSurvey(@Body userPoll: UserPollRequest)

    /**
     * The request body carries the code word. verifyCodeWord then confirms with the same
     * VerifyCodeRequest type that sendVerifyCode uses.
     */
    @POST("subscriber/code-word")
    suspend fun manageCodeWord(@Body request: CodeWordRequest): CodeWordResponse

    @POST("subscriber/code-word/verify")
    suspend fun verifyCodeWord(@Body request: VerifyCodeRequest): VerifiedCodeWordResponse

    /**
     * autopaymentEdit changes these settings with PUT on the same path.
     */
    @GET("subscriber/autopayment")
    suspend fun getAutopaymentInfo(): List<AutopaymentInfoResponse>

    /**
     * The answer has no body.
     */
    @PUT("subscriber/autopayment")
    suspend fun autopaymentEdit(@Body autopayment: AutopaymentRequest)

    /**
     * Payment limits of the region for the given number over the period; dates are yyyy-MM-dd.
     */
    @GET("payments/limits")
    suspend fun getAcquiringLimitsSuspend(
        @Query("region_id") regionId: Int,
        @Query("phone") phone: String,
        @Query("date_from") dateFrom: String,
        @Query("date_to") dateTo: String
    ): AcquiringLimitsResponse

    /**
     * The phone goes as a query value, sent as given.
     */
    @GET("payments/recommended-amount")
    suspend fun getRecommendedAmount(@Query("phone") phone: String): RecommendedAmountResponse

    /**
     * Card payment: the answer carries the payment form URL to open.
     */
    @POST("payments/acquire")
    suspend fun acquirePaymentSuspend(@Body body: AcquirePaymentBody): AcquirePaymentResponse

    /**
     * Takes the same body as acquirePaymentSuspend but posts to the sbp sub-path, so the answer
     * type is shared too.
     */
    @POST("payments/acquire/sbp")
    suspend fun acquirePaymentSBPSuspend(@Body body: AcquirePaymentBody): AcquirePaymentResponse

    // The legacy screens (presenters.interactors.SubscriberInteractor)

    @HTTP(method = "DELETE", path = "subscriber/additional-numbers", hasBody = true)
    fun deleteAdditionalNumber(@Body request: DeleteAdditionalNumberRequest): Observable<Response<Unit>>

    @HTTP(method = "DELETE", path = "subscriber/account", hasBody = true)
    fun deleteAccount(@Body request: DeleteAccountRequest): Observable<Unit>

    /** Changes the subscriber's password; the old one must match. */
    @PUT("subscriber/password")
    fun changePassword(@Body request: ChangePassRequest): Observable<Unit>

    /**
     * onNotification, saveNotification and offNotification write this same path with POST, PUT and
     * DELETE.
     */
    @GET("subscriber/notifications")
    fun getMyNotifications(): Observable<MyNotificationsResponse>

    /** Turns missed-call notifications on for the given number and e-mail. */
    @POST("subscriber/notifications")
    fun onNotification(@Body data: DataPhoneEmail): Observable<Unit>

    /** Changes the number and e-mail of notifications already turned on. */
    @PUT("subscriber/notifications")
    fun saveNotification(@Body data: DataPhoneEmail): Observable<Unit>

    @HTTP(method = "DELETE", path = "subscriber/notifications")
    fun offNotification(): Observable<Unit>

    /**
     * This reads subscriber/faq, not the catalog/faq that AuthServices.getFAQ reads. getAnswerFAQ
     * fetches a single answer.
     */
    @GET("subscriber/faq")
    fun getFAQ(): Observable<List<FAQResponse>>

    /**
     * For example, questionId 3 requests subscriber/faq/answer?question_id=3.
     */
    @GET("subscriber/faq/answer")
    fun getAnswerFAQ(@Query("question_id") questionId: Int): Observable<QuestionModel>

    /**
     * Returns only the status; the full settings come from getAutopaymentInfo on
     * subscriber/autopayment.
     */
    @GET("subscriber/autopayment/status")
    fun getAutoPayment(): Observable<AutoPaymentResponse>

    /**
     * changeTariff then switches to one of these with PUT on subscriber/tariff.
     */
    @GET("subscriber/tariffs/available")
    fun getAvailableTariffs(): Observable<List<AvailableTariffs>>

    /**
     * This is a PUT on the same path that getSubTariff reads with GET.
     */
    @PUT("subscriber/tariff")
    fun changeTariff(@Body request: TariffChangeRequest): Observable<TariffChangeResponse>

    /** Prices the own-tariff constructor as chosen on the screen (a read with a body). */
    @POST("subscriber/own-tariff/info")
    fun getOwnTariffInfo(
        @Body request: RequestBodyOwnTariff,
        @Query("interval") interval: String?
    ): Observable<OwnTariffInfo>

    /**
     * Creates the tariff that getOwnTariffInfo prices. That call leaves interval out of the query
     * when it is null.
     */
    @POST("subscriber/own-tariff")
    fun createOwnTariff(@Body request: CreateOwnTariffRequest?): Observable<Unit>

    /** Prices the new own-tariff constructor (a read with a body). */
    @POST("subscriber/own-tariff/v4/info")
    fun getOwnTariffInfoV4(@Body request: MyTariffInfoV4Request): Observable<MyTariffInfoV4Response>

    /**
     * The version is part of the path. Creation posts to own-tariff/v3, while getOwnTariffInfoV4
     * reads own-tariff/v4/info.
     */
    @POST("subscriber/own-tariff/v3")
    fun createMyTariffV3(@Body request: CreateMyTariffV3Request): Observable<Unit>

    /**
     * A read sent as POST, because the CheckBalanceRequest goes as the JSON body.
     */
    @POST("subscriber/balance/check")
    fun checkBalance(@Body request: CheckBalanceRequest): Observable<CheckBalanceResponse>

    /**
     * Both calc and period go as query values. Here period is an Int, while getPayments takes its
     * period as a String.
     */
    @GET("subscriber/costs")
    fun getCosts(
        @Query("calc") calc: String,
        @Query("period") period: Int
    ): Observable<CostsDetalizationModel>

    /**
     * The period String is sent as given, with no formatting here.
     */
    @GET("subscriber/payments")
    fun getPayments(@Query("period") period: String): Observable<List<SubPaymentsResponse>>

    /** Orders the detailed bill for the period (dates "yyyy-MM-dd") sent to the e-mails. */
    @POST("subscriber/costs/email")
    fun sendCostsEmail(@Body request: EmailCosts): Observable<Unit>

    /**
     * Takes no filters, unlike AuthServices.getBanners on catalog/media.
     */
    @GET("subscriber/banners")
    fun getBanners(): Observable<List<BannersResponse>>

    @GET("subscriber/services/catalog")
    fun getCatalogServices(): Observable<CatalogServicesResponse>

    /**
     * The PaymentSum goes as the JSON body, and only success or failure matters to the caller.
     */
    @POST("subscriber/deferred-payment")
    fun activateDeferredPayment(@Body paymentSum: PaymentSum): Observable<Unit>

    /**
     * getProposedOffices narrows offices by search text, and getOffice narrows them by company.
     */
    @GET("subscriber/offices")
    fun getOffices(): Observable<OfficesResponse>

    /**
     * The query text is URL-encoded, so spaces and Cyrillic letters are escaped on the way.
     */
    @GET("subscriber/offices/search")
    fun getProposedOffices(@Query("query") query: String): Observable<List<ProposedOffice>>

    @GET("subscriber/office")
    fun getOffice(@Query("company_id") companyId: Int): Observable<CompanyOffices>

    /**
     * Sends only region_id; getAcquiringLimitsSuspend reads payments/limits with phone and dates
     * as well.
     */
    @GET("subscriber/payments/limits")
    fun getAcquiringLimits(@Query("region_id") regionId: Int): Observable<AcquiringLimitsResponse>

    /**
     * Posts to subscriber/payments/card, which is a different path from acquirePaymentSuspend's
     * payments/acquire even though the body type is the same.
     */
    @POST("subscriber/payments/card")
    fun acquirePayment(@Body body: AcquirePaymentBody): Observable<AcquirePaymentResponse>

    /**
     * Takes its own body type, unlike the other payment calls, and the answer is not read.
     */
    @POST("subscriber/payments/gpay")
    fun acquirePaymentGoogle(@Body body: AquirePaymentGoogleBody): Observable<Unit>

    /**
     * The Boolean goes into the query as true or false.
     */
    @GET("subscriber/services/list")
    fun getServicesList(@Query("enabled") enabled: Boolean): Observable<List<ServicesListShow>>

    /**
     * These icons sit under subscriber/, apart from the catalog/icons that AuthServices reads.
     */
    @GET("subscriber/services/icons")
    fun getServiceIcons(): Observable<List<IconsResponse>>
}
