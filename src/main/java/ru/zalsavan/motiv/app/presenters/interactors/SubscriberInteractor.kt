/*
 * Builds its own SubscriberServices client and an AUTH_PREFS handle when it is constructed. It
 * then offers one method per screen action, each returning an RxJava Observable that wraps one
 * request, or several joined with zip, and maps the reply to one state of that screen's state
 * type. Nothing here subscribes or picks a thread; the presenters do both. Most methods end in
 * onErrorReturn, so a failed request becomes a final error state, while the rest let the error
 * reach the presenter. The validation methods answer with Observable.just and send no request.
 */
package ru.zalsavan.motiv.app.presenters.interactors

import android.content.Context

import io.reactivex.Observable
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4

import retrofit2.HttpException

import ru.zalsavan.motiv.app.api.SubscriberServices
import ru.zalsavan.motiv.app.di.NetworkModule
import ru.zalsavan.motiv.app.fragments.myNotifications.DataPhoneEmail
import ru.zalsavan.motiv.app.fragments.myNotifications.MyNotificationsState
import ru.zalsavan.motiv.app.fragments.myNotifications.SendNotificationsState
import ru.zalsavan.motiv.app.models.DeleteAdditionalNumberRequest
import ru.zalsavan.motiv.app.models.EmailCosts
import ru.zalsavan.motiv.app.models.EmailDetalModel
import ru.zalsavan.motiv.app.models.PaymentSum
import ru.zalsavan.motiv.app.models.catalogTariff.CatalogTariffResponse
import ru.zalsavan.motiv.app.models.catalogTariff.Tariff
import ru.zalsavan.motiv.app.models.check_balance.CheckBalanceRequest
import ru.zalsavan.motiv.app.models.main.AutoPaymentActive
import ru.zalsavan.motiv.app.models.main.AutoPaymentNotActive
import ru.zalsavan.motiv.app.models.main.MainPageAccumData
import ru.zalsavan.motiv.app.models.main.MyTariffAboutData
import ru.zalsavan.motiv.app.models.main.SettingsDataModel
import ru.zalsavan.motiv.app.models.main.TariffShow
import ru.zalsavan.motiv.app.models.main.additionalNumbers.AdditionalNumberInfoRequest
import ru.zalsavan.motiv.app.models.main.additionalNumbers.PreLoadModelRequest
import ru.zalsavan.motiv.app.models.main.ownTariff.OwnTariffConstructor
import ru.zalsavan.motiv.app.models.main.ownTariff.RequestBodyOwnTariff
import ru.zalsavan.motiv.app.models.main.ownTariff.data.request.CreateMyTariffV3Request
import ru.zalsavan.motiv.app.models.main.ownTariff.data.request.MyTariffInfoV4Request
import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.ConstructorEntity
import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.CostType
import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.MyTariffInfoV4Entity
import ru.zalsavan.motiv.app.models.main.ownTariff.domain.mappers.mapToData
import ru.zalsavan.motiv.app.models.main.ownTariff.domain.mappers.mapToDomain
import ru.zalsavan.motiv.app.models.main.replenish.AcquirePaymentBody
import ru.zalsavan.motiv.app.models.main.replenish.AquirePaymentGoogleBody
import ru.zalsavan.motiv.app.models.main.replenish.ReplenishData
import ru.zalsavan.motiv.app.models.main.replenish.ReplenishFilledData
import ru.zalsavan.motiv.app.states.main.AdditionalNumbersState
import ru.zalsavan.motiv.app.states.main.AnswerFAQState
import ru.zalsavan.motiv.app.states.main.AutoPaymentState
import ru.zalsavan.motiv.app.states.main.ChangeTariffState
import ru.zalsavan.motiv.app.states.main.CostAndReplenishmentPartialState
import ru.zalsavan.motiv.app.states.main.CostsEmailState
import ru.zalsavan.motiv.app.states.main.DeferredPaymentState
import ru.zalsavan.motiv.app.states.main.FAQState
import ru.zalsavan.motiv.app.states.main.NewMyTariffState
import ru.zalsavan.motiv.app.states.main.OfficesPartialState
import ru.zalsavan.motiv.app.states.main.OwnTariffState
import ru.zalsavan.motiv.app.states.main.ReplenishPageState
import ru.zalsavan.motiv.app.states.main.ServiceListState
import ru.zalsavan.motiv.app.states.main.ServicesPartialState
import ru.zalsavan.motiv.app.states.main.SettingsState
import ru.zalsavan.motiv.app.utils.HttpErrorHandler
import ru.zalsavan.motiv.app.utils.PreferenceHelper
import ru.zalsavan.motiv.app.utils.StringUtils
import ru.zalsavan.motiv.app.utils.TimeUtils

/**
 * The legacy MVI presenters' gateway to the subscriber API: each member makes its requests through
 * [SubscriberServices] and maps the replies to the screen's states. Members whose presenter has no
 * error handling of its own turn a failure into the screen's error state. The region of the
 * subscriber is read from AUTH_PREFS "region".
 */
class SubscriberInteractor(private val ctx: Context) {

    /**
     * The region getter and the bearer-token interceptor built below both use this one handle.
     */
    private val authPrefs = PreferenceHelper.customPrefs(ctx, "AUTH_PREFS")

    /** The same client as the rest of the app's, as the Hilt network module builds it. */
    private val api: SubscriberServices = NetworkModule.run {
        // The provider runs again each time a SubscriberInteractor is constructed, and the
        // interceptors go in the order listed.
        provideSubscriberServicesApiService(
            provideTokenAuthenticator(ctx),
            provideBearerTokenInterceptor(authPrefs),
            provideJsonContentTypeInterceptor(),
            provideIdentificatorsInterceptor(ctx),
            provideAdditionalNumberInterceptor()
        )
    }

    /**
     * This is a getter, not a stored value, so every request reads the region afresh. When
     * AUTH_PREFS has no "region" entry, 0 is sent.
     */
    private val region: Int
        get() = authPrefs.getInt("region", 0)

    /** The API itself, for the calls a presenter makes directly. */
    fun getSubService(): SubscriberServices = api

    // Missed-call notifications

    fun getMyNotifications(): Observable<MyNotificationsState> =
        api.getMyNotifications().map { MyNotificationsState.MainData(it) }

    /**
     * Checks the entered contacts on the device: a phone, when given, must have 11 digits, and an
     * e-mail, when given, must look like one.
     */
    fun checkNumber(data: DataPhoneEmail): Observable<SendNotificationsState> {
        // Null fields count as empty, and an empty field is never flagged, so only what was
        // entered is checked. Example: "+7 (900) 123-45-67" keeps the digits 79001234567, which is
        // eleven, so isBadPhone is false, while "123" gives true.
        val phone = data.number.orEmpty()
        val email = data.email.orEmpty()
        return Observable.just(
            SendNotificationsState.CheckPhoneAndEmail(
                isBadPhone = phone.isNotEmpty() && phone.filter(Char::isDigit).length != 11,
                isBadEmail = email.isNotEmpty() && !StringUtils.isEmailValid(email)
            )
        )
    }

    /**
     * offNotification, onNotification and saveNotification have no onErrorReturn, so a failure
     * reaches the presenter as an error. On success the reply body is dropped and a fixed state is
     * emitted.
     */
    fun offNotification(): Observable<SendNotificationsState> =
        api.offNotification().map { SendNotificationsState.OffNotificationState }

    fun onNotification(data: DataPhoneEmail): Observable<SendNotificationsState> =
        api.onNotification(data).map { SendNotificationsState.OnNotificationState }

    fun saveNotification(data: DataPhoneEmail): Observable<SendNotificationsState> =
        api.saveNotification(data).map { SendNotificationsState.SaveNotificationState }

    // Additional numbers

    fun getAdditionalNumbersData(request: PreLoadModelRequest): Observable<AdditionalNumbersState> =
        api.getAdditionalNumbersInfo(request.numbers.map { AdditionalNumberInfoRequest(it.number, it.city) })
            .map { AdditionalNumbersState.ShowDataState(it, request.permissionGrantend) }

    /**
     * A missing subs list becomes an empty one, so PreloadNumbersList always gets a list.
     */
    fun getAdditionalNumbers(): Observable<AdditionalNumbersState> =
        api.getAdditionalNumber().map { AdditionalNumbersState.PreloadNumbersList(it.subs.orEmpty()) }

    /** Any 2xx, an empty 204 included, is a deletion; another status fails as an HttpException. */
    fun deleteAdditionalNumber(number: String): Observable<AdditionalNumbersState> =
        api.deleteAdditionalNumber(DeleteAdditionalNumberRequest(number.toBigInteger()))
            .map {
                // The exception is thrown inside map, so it ends the stream with an error, and
                // nothing here turns it into a state. The number must be a decimal integer string:
                // toBigInteger runs when the method is called, before any Observable exists, and
                // throws NumberFormatException otherwise.
                if (!it.isSuccessful) throw HttpException(it)
                AdditionalNumbersState.DeleteAdditionalNumberState
            }

    // FAQ

    fun getFAQ(): Observable<FAQState> =
        api.getFAQ()
            .map<FAQState> { list -> FAQState.QuestionsLoaded(list.map { it.toCategoryQuestionList() }) }
            .onErrorReturn { FAQState.ShowErrorMessage(errorText(it)) }

    /**
     * A missing answer text becomes an empty string. The explicit type on map is what lets
     * onErrorReturn emit ShowErrorMessage, a different subtype, into the same stream.
     */
    fun getAnswerFAQ(questionId: Int): Observable<AnswerFAQState> =
        api.getAnswerFAQ(questionId)
            .map<AnswerFAQState> { AnswerFAQState.QuestionsLoaded(it.question_text, it.answer_text.orEmpty()) }
            .onErrorReturn { AnswerFAQState.ShowErrorMessage(errorText(it)) }

    // Auto payment

    fun getAutoPaymentData(): Observable<AutoPaymentState> =
        api.getAutoPayment()
            .map<AutoPaymentState> {
                // Each branch reads different fields of content. additional_description is used in
                // both: as the active note here and as the feature info in the other branch.
                if (it.status) {
                    AutoPaymentState.ActiveState(
                        AutoPaymentActive(
                            sum = it.autopay_sum,
                            minLevel = it.autopay_level,
                            additionalDescription = it.content.additional_description,
                            deactivationDescription = it.content.sms_deactivation_info
                        )
                    )
                } else {
                    AutoPaymentState.NotActiveState(
                        AutoPaymentNotActive(
                            description = it.content.autopay_about,
                            activationDescription = it.content.activation_info,
                            featureInfo = it.content.additional_description
                        )
                    )
                }
            }
            .onErrorReturn { AutoPaymentState.ShowErrorMessage(errorText(it)) }

    // Tariffs

    /** Each tariff carries its id in aboutData.catalogTariff, for the change request. */
    fun getTariffs(): Observable<ChangeTariffState> =
        api.getAvailableTariffs()
            .map<ChangeTariffState> { tariffs ->
                ChangeTariffState.MainDataLoaded(tariffs.map {
                    // The CatalogTariffResponse wrapper holds a single Tariff with an empty first
                    // list, so the id, name and readyTariff travel with the row. A null
                    // subscriptionFee leaves price null rather than the text "null".
                    TariffShow(
                        name = it.name,
                        price = it.subscriptionFee?.toString(),
                        aboutData = MyTariffAboutData(
                            catalogTariff = CatalogTariffResponse(listOf(Tariff(emptyList(), it.id, it.name, it.readyTariff)))
                        )
                    )
                })
            }
            .onErrorReturn { ChangeTariffState.ShowErrorMessage(errorText(it)) }

    /**
     * The request carries the stored region and a null third field. interval goes as a separate
     * argument and also decides which state is emitted.
     */
    fun getOwnTariffData(constructor: OwnTariffConstructor, interval: String?): Observable<OwnTariffState> =
        api.getOwnTariffInfo(RequestBodyOwnTariff(region, constructor, null), interval)
            .map<OwnTariffState> {
                // With interval "30", the result is ManualInputClose(reply, "30"), handing the
                // same value back with the reply. A null interval gives MainData.
                if (interval == null) OwnTariffState.MainData(it) else OwnTariffState.ManualInputClose(it, interval)
            }
            .onErrorReturn { OwnTariffState.ShowErrorMessage(errorText(it)) }

    /**
     * Domain values are mapped to the request model only when present; a null costType or
     * constructorEntity goes out as null. Errors pass true as the second ShowErrorMessage
     * argument, as in the two methods below.
     */
    fun getOwnTariffDataV4(
        costType: CostType?,
        userCost: Int?,
        constructorEntity: ConstructorEntity?
    ): Observable<NewMyTariffState> =
        api.getOwnTariffInfoV4(
            MyTariffInfoV4Request(region, null, costType?.mapToData(), userCost, null, constructorEntity?.mapToData())
        )
            .map<NewMyTariffState> { NewMyTariffState.MainData(it.mapToDomain()) }
            .onErrorReturn { NewMyTariffState.ShowErrorMessage(errorText(it), true) }

    /** An empty e-mail is sent as null. */
    fun createMyTariffV3(email: String, tariff: MyTariffInfoV4Entity): Observable<NewMyTariffState> =
        api.createMyTariffV3(CreateMyTariffV3Request(region, null, email.ifEmpty { null }, tariff.mapToData()))
            .map<NewMyTariffState> { NewMyTariffState.SuccessfulCreateTariff }
            .onErrorReturn { NewMyTariffState.ShowErrorMessage(errorText(it), true) }

    /**
     * This emits into NewMyTariffState, so the balance result lands on the same state stream as
     * the tariff builder.
     */
    fun checkBalanceNewMyTariff(request: CheckBalanceRequest): Observable<NewMyTariffState> =
        api.checkBalance(request)
            .map<NewMyTariffState> { NewMyTariffState.CheckBalance(it) }
            .onErrorReturn { NewMyTariffState.ShowErrorMessage(errorText(it), true) }

    // Costs and replenishment history

    fun costsMainData(): Observable<CostAndReplenishmentPartialState> =
        Observable.zip(
            api.getSubTariff(),
            api.getSubTotalRemains(),
            api.getSubInfo(),
            api.getSubBalance(),
            Function4 { tariff, remains, subInfo, balance ->
                CostAndReplenishmentPartialState.ShowMainDataState(MainPageAccumData(tariff, remains, subInfo, balance))
            }
        )
            .map<CostAndReplenishmentPartialState> { it }
            .onErrorReturn { costsError(it) }

    /**
     * costsMainData above, this method and getReplenishmentData all fail into costsError, which
     * also passes on the handler's appIsDeprecated flag. costsMainData uses zip, so it emits once
     * all four requests have answered, and any single failure replaces the whole result with the
     * error state.
     */
    fun getCostsData(calc: String, period: Int): Observable<CostAndReplenishmentPartialState> =
        api.getCosts(calc, period)
            .map<CostAndReplenishmentPartialState> { CostAndReplenishmentPartialState.ShowCostsLayout(it) }
            .onErrorReturn { costsError(it) }

    /** No payments in the period shows the empty replenishment layout. */
    fun getReplenishmentData(period: String): Observable<CostAndReplenishmentPartialState> =
        api.getPayments(period)
            .map {
                // An empty payment list and a non-empty one give different states, and only the
                // non-empty one carries the list.
                if (it.isEmpty()) CostAndReplenishmentPartialState.ShowReplenishmentLayout
                else CostAndReplenishmentPartialState.ShowReplenishmentData(it)
            }
            .onErrorReturn { costsError(it) }

    /**
     * Orders the detailed bill to the e-mail. The period is "dd.MM.yyyy - dd.MM.yyyy" or one day
     * "dd.MM.yyyy", as the period picker shows it; it goes out as "yyyy-MM-dd" dates.
     */
    fun sendCostsEmail(data: EmailDetalModel): Observable<CostsEmailState> {
        // Splitting on " - " gives two parts for a range and one part for a single day. In the
        // single-day case first and last are the same string, so both ends of the request get that
        // day. Each part is trimmed before reformatting, and the trimmed e-mail goes as a
        // one-element list.
        val days = data.period.split(" - ")
        return api.sendCostsEmail(
            EmailCosts(
                TimeUtils.changeFormat(days.first().trim(), "dd.MM.yyyy", "yyyy-MM-dd"),
                TimeUtils.changeFormat(days.last().trim(), "dd.MM.yyyy", "yyyy-MM-dd"),
                mutableListOf(data.email.trim())
            )
        )
            .map<CostsEmailState> { CostsEmailState.EmailSent }
            .onErrorReturn { CostsEmailState.ErrorShown(errorText(it)) }
    }

    // Deferred payment

    fun getDeferredPaymentData(): Observable<DeferredPaymentState> =
        Observable.zip(
            api.getBanners(),
            api.getPaymentDaysInfo(),
            api.getCatalogServices(),
            Function3 { banners, paymentInfo, catalog ->
                DeferredPaymentState.MainDataState(banners, paymentInfo, catalog)
            }
        )

    /**
     * Neither this method nor getDeferredPaymentData above has onErrorReturn, so failures go to
     * the presenter as errors. The zip there emits only after the banners, payment days and
     * catalog have all answered.
     */
    fun activateService(paymentSum: PaymentSum): Observable<DeferredPaymentState> =
        api.activateDeferredPayment(paymentSum).map { DeferredPaymentState.ServiceActivated }

    // Offices

    fun getProposedOffices(query: String): Observable<OfficesPartialState> =
        api.getProposedOffices(query).map { OfficesPartialState.QueryChangedState(it) }

    /**
     * Only the companies list of the reply is passed on.
     */
    fun getOffices(): Observable<OfficesPartialState> =
        api.getOffices().map { OfficesPartialState.OfficesLoadedState(it.companies) }

    fun getOffice(companyId: Int): Observable<OfficesPartialState> =
        api.getOffice(companyId).map { OfficesPartialState.OfficeSelectedState(it) }

    // Replenishment

    /** The payment limits for the subscriber's region. */
    val replenishMainData: Observable<ReplenishPageState>
        get() = api.getAcquiringLimits(region).map { ReplenishPageState.MainData(ReplenishData(it)) }

    /**
     * A number that is not 11 digits or a sum outside the region's limits gives CheckNumberAndSum
     * and no request; otherwise the card payment page's address. The gateway takes the sum in
     * kopecks.
     */
    fun paymentReplenish(data: ReplenishFilledData): Observable<ReplenishPageState> {
        // Only digits count, so any formatting typed into the field is ignored.
        val phone = data.phone.filter(Char::isDigit)
        // A sum that is not an integer becomes 0 and is then checked against the limits like any
        // other value.
        val sum = data.sum.toIntOrNull() ?: 0
        val limits = data.acquiringLimitsResponse
        val isBadNumber = phone.length != 11
        // Both bounds are inclusive. Example: with paymentMinSum 10 and paymentTotalMaxSum 15000,
        // the sums 10 and 15000 pass and 9 fails.
        val isBadSum = sum < limits.paymentMinSum || sum > limits.paymentTotalMaxSum
        // Both flags are computed before returning, so the screen can mark the number field and
        // the sum field at once.
        if (isBadNumber || isBadSum) {
            return Observable.just(
                ReplenishPageState.CheckNumberAndSum(isBadNumber, isBadSum, limits.paymentMinSum, sum, limits.paymentTotalMaxSum)
            )
        }
        // The sum is in whole units up to here and is multiplied by 100 for the gateway: 150 is
        // sent as "15000". The success and error deep links, the "MOBILE" channel, the
        // auto-payment flag and its minSum go with it. The reply's form_url is the page to open,
        // and there is no onErrorReturn on this request.
        return api.acquirePayment(
            AcquirePaymentBody(
                phone,
                (sum * 100).toString(),
                PAYMENT_SUCCESS_URL,
                PAYMENT_ERROR_URL,
                "MOBILE",
                data.isAutoPayment,
                data.minSum
            )
        ).map { ReplenishPageState.ShowUrlState(it.form_url) }
    }

    /** paymentData is the Google Pay token. */
    fun paymentCardGPayReplenish(data: ReplenishFilledData): Observable<ReplenishPageState> =
        api.acquirePaymentGoogle(
            AquirePaymentGoogleBody(
                data.paymentData.orEmpty(),
                data.phone.filter(Char::isDigit),
                data.sum.toIntOrNull() ?: 0,
                PAYMENT_SUCCESS_URL
            )
        ).map { ReplenishPageState.ShowGPaySuccess }

    // Services

    /** enabled = true gives the subscriber's services, false those available to connect. */
    fun getEnabledServices(enabled: Boolean): Observable<ServicesPartialState> =
        api.getServicesList(enabled)
            .map {
                // Enabled services are passed on as returned. The full list is copied into a
                // MutableList for FetchAllService.
                if (enabled) ServicesPartialState.FetchEnabledService(it)
                else ServicesPartialState.FetchAllService(it.toMutableList())
            }
            .onErrorReturn { ServicesPartialState.ShowErrorMessage(errorText(it)) }

    /**
     * zip waits for the icons, the additional numbers and the exchange info, then emits one
     * availableData state. There is no onErrorReturn, so if any of the three fails, the error
     * reaches the presenter.
     */
    fun getAvailableServicesData(): Observable<ServiceListState> =
        Observable.zip(
            api.getServiceIcons(),
            api.getAdditionalNumber(),
            api.getExchangeInfo(),
            Function3 { icons, numbers, exchange -> ServiceListState.availableData(icons, numbers, exchange) }
        )

    // Settings

    /** The fingerprint flag comes from ALTERNATIVE_AUTHORIZATION "FINGERPRINT_ENABLED". */
    fun getSettingsMainData(): Observable<SettingsState> =
        // The status (blocked or not, code word, its note) is what the blocking screen works from.
        api.getSubInfo().zipWith(api.subscriberStatus()) { it, status -> it to status.status }
            .map<SettingsState> { (it, status) ->
                SettingsState.MainDataLoaded(
                    SettingsDataModel(
                        full_name = it.full_name,
                        statusId = status.id,
                        msisdn = it.msisdn,
                        pers_account = it.personal_account.toString(),
                        contractInfo = it.contract_number,
                        region = it.region.name,
                        fingerprintEnabled = PreferenceHelper.customPrefs(ctx, "ALTERNATIVE_AUTHORIZATION")
                            .getBoolean("FINGERPRINT_ENABLED", false),
                        codeword = status.codeword,
                        infoText = status.info_text,
                        change_it = it.change_it
                    )
                )
            }
            .onErrorReturn { SettingsState.ShowErrorMessage(errorText(it)) }

    /**
     * A new HttpErrorHandler is made for each failure, and only its message text is kept.
     */
    private fun errorText(throwable: Throwable): String = HttpErrorHandler(ctx).getErrorMessage(throwable).errorMessage

    /**
     * Unlike errorText, this also carries the handler's appIsDeprecated flag into the costs
     * screen's error state.
     */
    private fun costsError(throwable: Throwable): CostAndReplenishmentPartialState {
        val message = HttpErrorHandler(ctx).getErrorMessage(throwable)
        return CostAndReplenishmentPartialState.ShowErrorState(message.errorMessage, message.appIsDeprecated)
    }

    /**
     * Both payment requests use these links; the Google Pay request sends only the success link.
     */
    private companion object {
        // The payment page returns to the app through these deep links ("trueyes" / "falseno").
        const val PAYMENT_SUCCESS_URL = "https://app.example/deeplink/trueyes"
        const val PAYMENT_ERROR_URL = "https://app.example/deeplink/falseno"
    }
}
