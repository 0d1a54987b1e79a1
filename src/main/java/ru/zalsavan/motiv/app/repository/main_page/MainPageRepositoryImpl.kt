/*
 * Supplies the main screen's data by combining RxJava calls on SubscriberServices and AuthServices
 * with DAO tables and the auth SharedPreferences. The tariff summary, service icons and banners
 * share one flow. A forced refresh clears the table, then fetches and maps network data and
 * inserts it. The result then goes through a helper that tries the database first and falls back
 * to the remote stream, so it emits at most once. Some calls store preference keys that others
 * read: getMainInfo stores the region used for banners, and getPhoneNumber stores the number used
 * for offers. Simpler reads map one response, or wrap one suspending call in a Flow on the IO
 * dispatcher.
 */
package ru.zalsavan.motiv.app.repository.main_page

import android.content.SharedPreferences
import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function5
import io.reactivex.schedulers.Schedulers

import java.net.SocketTimeoutException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import retrofit2.HttpException

import ru.zalsavan.motiv.app.api.AuthServices
import ru.zalsavan.motiv.app.api.SubscriberServices
import ru.zalsavan.motiv.app.db.dao.AboutTariffDao
import ru.zalsavan.motiv.app.db.dao.IconDao
import ru.zalsavan.motiv.app.db.dao.IndicatorDao
import ru.zalsavan.motiv.app.db.dao.MediaDao
import ru.zalsavan.motiv.app.db.entities.AboutTariffEntity
import ru.zalsavan.motiv.app.db.entities.MediaEntity
import ru.zalsavan.motiv.app.db.entities.ServiceIconEntity
import ru.zalsavan.motiv.app.db.mappers.iconsResponseToEntity
import ru.zalsavan.motiv.app.db.mappers.mainPageMediaToEntity
import ru.zalsavan.motiv.app.di.AuthSharedPreferences
import ru.zalsavan.motiv.app.main.models.PackageIndicator
import ru.zalsavan.motiv.app.main.models.PackageIndicatorResponse
import ru.zalsavan.motiv.app.main.models.Story
import ru.zalsavan.motiv.app.main.models.StoryViewed
import ru.zalsavan.motiv.app.main.utils.toExternal
import ru.zalsavan.motiv.app.models.DeferredPaymentInfoResponse
import ru.zalsavan.motiv.app.models.ErrorResponse
import ru.zalsavan.motiv.app.models.ExchangeResponse
import ru.zalsavan.motiv.app.models.RoamingType
import ru.zalsavan.motiv.app.models.TariffResponse
import ru.zalsavan.motiv.app.models.logout.Logout
import ru.zalsavan.motiv.app.models.logout.toNetwork
import ru.zalsavan.motiv.app.models.main.IconsResponse
import ru.zalsavan.motiv.app.models.main.MainPageMedia
import ru.zalsavan.motiv.app.models.main.PopUpResponse
import ru.zalsavan.motiv.app.models.main.SalesService
import ru.zalsavan.motiv.app.models.main.toExternal
import ru.zalsavan.motiv.app.models.main.additionalNumbers.AdditionalNumberInfo
import ru.zalsavan.motiv.app.models.main.additionalNumbers.AdditionalNumberInfoRequest
import ru.zalsavan.motiv.app.models.main.additionalNumbers.AdditionalNumbersList
import ru.zalsavan.motiv.app.session.SessionManager
import ru.zalsavan.motiv.app.special_offer.data.models.OfferListResponse
import ru.zalsavan.motiv.app.utils.PreferenceHelper
import ru.zalsavan.motiv.app.utils.TimeUtils

/**
 * Has no mutable fields of its own; all state it reads or writes lives in the DAOs and
 * sharedPrefs.
 */
@Singleton
class MainPageRepositoryImpl @Inject constructor(
    private val authService: AuthServices,
    val subService: SubscriberServices,
    private val aboutTariffDao: AboutTariffDao,
    private val indicatorDao: IndicatorDao,
    private val mediaDao: MediaDao,
    private val iconDao: IconDao,
    @AuthSharedPreferences private val sharedPrefs: SharedPreferences
) : MainPageRepository {

    /**
     * Refreshes cached profile flags rather than returning data. Each request is wrapped in a
     * Result, so one failure does not cancel the other. Callers receive Unit whether the requests
     * succeeded or failed, so the emission carries no status.
     */
    override fun getMainInfo(): Observable<Unit> {
        // is_own_tariff becomes true only when the tariff carries a constructor.
        val tariff = subService.getSubTariff()
            .doOnNext { result ->
                PreferenceHelper.set(
                    sharedPrefs,
                    "is_own_tariff",
                    result.tariff.constructor != null
                )
            }
            .map { Result.success(it) }
            .onErrorReturn {
                // A failed tariff request resets the flag to false, so a true value stored by an
                // earlier call is not kept.
                PreferenceHelper.set(sharedPrefs, "is_own_tariff", false)
                Result.failure(it)
            }

        // The region id stored here is what getBannersMediaFromNetworkAndUpdateDb reads back;
        // until this succeeds, that read falls back to 0.
        val info = subService.getSubInfo()
            .doOnNext { result ->
                PreferenceHelper.set(sharedPrefs, "region", result.region.id)
                PreferenceHelper.set(sharedPrefs, "link_appeals", result.region.linkAppeals)
                PreferenceHelper.set(sharedPrefs, "is_blocked", result.blocked)
                PreferenceHelper.set(sharedPrefs, "user_full_name", result.full_name)

            }
            .map { Result.success(it) }
            .onErrorReturn {
                // As with the tariff flag, a failed profile request clears is_blocked instead of
                // leaving an earlier value in place.
                PreferenceHelper.set(sharedPrefs, "is_blocked", false)
                Result.failure(it)
            }

        // The combiner throws only when both Results failed; with one success it returns Unit.
        // That error, like any other in the chain, is logged and replaced by a single Unit, so
        // this stream does not end in error.
        return Observable
            .combineLatest(tariff, info, { firstResult, secondResult ->
                if (firstResult.isFailure && secondResult.isFailure) throw Exception("Оба запроса завершились с ошибкой")
            })
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext { error: Throwable ->
                Log.e("MainPageActivity", "Error in getMainInfo", error)
                Observable.just(Unit)
            }
    }

    /**
     * Besides returning the number, stores it under "phone number".
     * getAllServiceIconsFromNetworkAndUpdateDb falls back to that key when SessionManager has no
     * selected number.
     */
    override fun getPhoneNumber(): Observable<String> {
        return subService.getSubInfo()
            .subscribeOn(Schedulers.io())
            .map {
                val phoneNumber = it.msisdn
                PreferenceHelper.set(
                    sharedPrefs,
                    "phone number",
                    it.msisdn
                )
                phoneNumber
            }
    }

    override fun getProfilePicStatus(): Observable<Boolean> {
        return subService.getSubInfo()
            .subscribeOn(Schedulers.io())
            .map {
                // A missing change_it value counts as false.
                it.change_it ?: false
            }
    }

    override fun getStatus(): Observable<Boolean> {
        return subService.subscriberStatus()
            .subscribeOn(Schedulers.io())
            .map {
                // Emits true only when the status id equals 4; errors from the service pass
                // through unchanged.
                it.status.id == 4
            }
    }

    override fun logout(logout: Logout): Observable<Boolean> {
        return subService.logout(logout.toNetwork())
            .subscribeOn(Schedulers.io())
            .map {
                // Any response maps to true, so a failed logout shows up only as an error, never
                // as false.
                true
            }
    }

    /**
     * Picks the first pop-up marked for Android, or emits nothing when none is.
     */
    override fun getMainPopUp(): Observable<PopUpResponse> {
        return authService.getMainPopUp()
            .subscribeOn(Schedulers.io())
            .flatMap { popUpResponse ->
                popUpResponse.find { it.system == ANDROID }
                    ?.let { Observable.just(it) }
                    ?: Observable.empty<PopUpResponse>()
            }
    }

    /**
     * A forced refresh fetches the balance and stores it as a string. Otherwise the stored string
     * is parsed back. When nothing has been stored yet, the stream completes without emitting.
     */
    override fun getAccountBalance(forceRefresh: Boolean): Observable<Double> {
        return when {
            forceRefresh -> {
                subService.getSubBalance()
                    .subscribeOn(Schedulers.io())
                    .map { balance ->
                        PreferenceHelper.set(
                            sharedPrefs,
                            "account_balance",
                            balance.value.toString()
                        )
                        balance.value
                    }
            }
            else -> {
                val savedBalance =
                    PreferenceHelper
                        .get<String>(sharedPrefs, "account_balance")?.toDouble()
                if (savedBalance != null) Observable.just(savedBalance)
                else Observable.empty()
            }
        }
    }

    /**
     * A forced refresh deletes the stored tariff row before the network path runs; without force,
     * only the database is read.
     */
    override fun getAboutTariff(forceRefresh: Boolean): Observable<AboutTariffEntity> {
        return when {
            forceRefresh -> {
                aboutTariffDao.deleteAboutTariff()
                    .subscribeOn(Schedulers.io())
                    .andThen(getAboutTariffFromNetworkAndUpdateDb())
            }
            else -> getAboutTariffFromDb()
        }
    }

    private fun getAboutTariffFromDb(): Observable<AboutTariffEntity> {
        return aboutTariffDao.getAboutTariff()
            .subscribeOn(Schedulers.io())
    }

    /**
     * Zips the tariff and deferred-payment responses into one AboutTariffEntity and inserts it.
     * The entity is paired with a read of the table and passed through observeData. HTTP errors
     * become a Throwable carrying the server's error description.
     */
    private fun getAboutTariffFromNetworkAndUpdateDb(): Observable<AboutTariffEntity> {
        val tariffInfo = subService.getSubTariff()
        // Both requests are built here but only run when zip subscribes to them; zip needs one
        // item from each before it builds an entity.
        val deferredPaymentInfo = subService.getPaymentDaysInfo()

        return Observable.zip(
            tariffInfo,
            deferredPaymentInfo,
            BiFunction { subTariff: TariffResponse, paymentInfo: DeferredPaymentInfoResponse ->
                AboutTariffEntity(
                    name = if (
                        subTariff.roaming_type == RoamingType.LOCAL.codeName ||
                        subTariff.roaming_type == RoamingType.INTERNATIONAL.codeName
                    ) {
                        // Local and international roaming show the tariff name; every other
                        // roaming type gets a fixed caption.
                        subTariff.tariff.name
                    } else {
                        "Остатки в поездках по России"
                    },
                    chargeDate =
                        if (subTariff.status_id != null && subTariff.status_id == "3") {
                            // Status "3" replaces the charge date with a price reminder from
                            // setChargeDate. Other statuses format charge_date through
                            // TimeUtils.debitDate. When there is no charge date, the field is an
                            // empty string.
                            setChargeDate(subTariff, paymentInfo)
                        } else {
                            subTariff.charge_date?.let {
                                // The amount is the first non-null of constructor abon_discount,
                                // constructor abon and tariff abon_sum, else an empty string.
                                val amount = subTariff
                                    .tariff
                                    .constructor?.abon_discount
                                    ?: subTariff
                                        .tariff
                                        .constructor
                                        ?.abon
                                    ?: subTariff.tariff.abon_sum ?: ""
                                TimeUtils.debitDate(subTariff.charge_date, amount = amount)
                            } ?: ""
                        },
                    roamingDescription = subTariff.roaming_description,
                    daysUntil = daysUntil(subTariff.charge_date)
                )
            }
        )
            .observeOn(Schedulers.io())
            .doOnNext { aboutTariff ->
                aboutTariffDao.insertAboutTariff(aboutTariff)
            }
            .zipWith(
                aboutTariffDao.getAboutTariff()
                    .subscribeOn(Schedulers.io()),
                BiFunction { _: AboutTariffEntity, dbResult: AboutTariffEntity ->
                    dbResult
                }
            )
            .subscribeOn(Schedulers.io())
            .observeData(
                aboutTariffDao.getAboutTariff()
                    .subscribeOn(Schedulers.io())
            )
            .onErrorResumeNext { throwable: Throwable ->
                if (throwable is HttpException) {
                    // The error body is read here; a missing, empty or non-JSON body yields a
                    // Throwable whose message is an empty string.
                    val errorBody = throwable.response()?.errorBody()?.string()
                    val errorMessage = parseErrorDescription(errorBody)
                    Observable.error(Throwable(errorMessage))
                } else {
                    // Non-HTTP failures, such as network errors, are passed on unchanged.
                    Observable.error(throwable)
                }
            }
    }

    /**
     * Counts whole calendar days from today to the given date. A date three days ahead gives 3,
     * today gives 0 and yesterday gives -1. Null, blank or unparseable input gives null.
     */
    fun daysUntil(
        dateString: String?,
        pattern: String = "yyyy-MM-dd",
        locale: Locale = Locale.getDefault()
    ): Long? {
        if(dateString.isNullOrBlank()) return null
        return try {
            val formatter = DateTimeFormatter.ofPattern(pattern, locale)
            val target = LocalDate.parse(dateString, formatter)
            // Today is taken from the system clock in the default time zone, so the count can
            // shift by one around midnight.
            val today = LocalDate.now()
            ChronoUnit.DAYS.between(today, target)
        } catch (e: DateTimeParseException) {
            null
        }
    }

    /**
     * Returns the errorDescription field of a JSON error body. Returns an empty string when the
     * body is null, malformed or lacks the field.
     */
    private fun parseErrorDescription(errorBody: String?): String {
        return try {
            val errorResponse: ErrorResponse? = Gson().fromJson(errorBody, ErrorResponse::class.java)
            errorResponse?.errorDescription ?: ""
        } catch (e: JsonSyntaxException) {
            ""
        }
    }

    /**
     * Builds a tariff cost reminder in place of a charge date. Price falls back from constructor
     * abon_discount to abon to abon_sum. With no price at all, the whole text is an empty string.
     */
    private fun setChargeDate(
        subTariffResponse: TariffResponse,
        deferredPaymentInfoResponse: DeferredPaymentInfoResponse
    ): String {
        val text = subTariffResponse.tariff.constructor

        val price = text?.abon_discount ?: text?.abon ?: subTariffResponse.tariff.abon_sum ?: return ""
        // When payment_available is true, the text also suggests deferred payment; otherwise it
        // only asks for a top-up.
        return if (deferredPaymentInfoResponse.payment_available) {
            "Стоимость вашего тарифа $price руб. Пополните баланс или подключите отложенный платеж и оставайтесь на связи."
        } else {
            "Стоимость вашего тарифа $price руб. Пожалуйста, пополните баланс."
        }
    }

    /**
     * Same choice as getAboutTariff: a forced refresh clears the icon table before the network
     * path, otherwise only stored icons are read.
     */
    override fun getServiceIcons(forceRefresh: Boolean): Observable<List<ServiceIconEntity>> {
        return when {
            forceRefresh -> {
                iconDao.deleteAllIcons()
                    .subscribeOn(Schedulers.io())
                    .andThen(getServiceIconsFromNetworkAndUpdateDb())
            }
            else -> getServiceIconsFromDb()
        }
    }

    private fun getServiceIconsFromNetworkAndUpdateDb(): Observable<List<ServiceIconEntity>> {
        return authService.getCatalogIcons()
            .subscribeOn(Schedulers.io())
            .map { icons ->
                Log.d("REPO", "getServiceIconsFromNetworkAndUpdateDb: I'm in")
                // Unlike getAllServiceIconsFromNetworkAndUpdateDb, this path drops the exchangemin
                // and offer icons outright instead of checking whether they are available.
                val filteredIcons = icons.filter { icon ->
                    icon.serv_name != "exchangemin" && icon.serv_name != "offer"
                }
                val iconsListEntity = iconsResponseToEntity(filteredIcons).toMutableList()
                // Stored rank and visibility are applied before the insert, so hidden icons are
                // never written to the table.
                optimizeIconsList(iconsListEntity)
            }
            .doOnNext { iconList ->
                iconDao.insertAllIcons(iconList)
            }
            .observeListData(
                iconDao.getAllIcons()
                    .subscribeOn(Schedulers.io())
                    .map { optimizeIconsList(it.toMutableList()) }
            )
            .onErrorResumeNext { throwable: Throwable ->
                if (throwable is HttpException) {
                    val errorBody = throwable.response()?.errorBody()?.string()
                    val errorMessage = parseErrorDescription(errorBody)
                    Observable.error(Throwable(errorMessage))
                } else {
                    Observable.error(throwable)
                }
            }
    }

    /**
     * Always clears the icon table and rebuilds it from the five combined sources, with no cached
     * shortcut.
     */
    override fun getAllServiceIcons(): Observable<List<ServiceIconEntity>> {
        return iconDao.deleteAllIcons()
            .subscribeOn(Schedulers.io())
            .andThen(
                getAllServiceIconsFromNetworkAndUpdateDb()
            )
    }

    private fun getAllServiceIconsFromNetworkAndUpdateDb(): Observable<List<ServiceIconEntity>> {
        val catalogIcons = authService.getCatalogIcons()
            .subscribeOn(Schedulers.io())

        val subExchangeInfo = subService.getExchangeInfo()
            .subscribeOn(Schedulers.io())

        // Prefers the number selected in SessionManager. If that is empty, uses the cached "phone
        // number", and then an empty string.
        val selectedPhoneNumber = SessionManager.selectedPhoneNumber.ifEmpty {
            sharedPrefs.getString(
                "phone number",
                null
            ).orEmpty()
        }

        val offerServicesList = authService.getOfferServicesList(
            phoneNumber = selectedPhoneNumber
        )
            .subscribeOn(Schedulers.io())
            .onErrorReturn {
                // Offer, indicator and additional-number failures are replaced with empty
                // defaults, so they cannot fail the combined stream. Catalog icon and exchange
                // info errors still can.
                OfferListResponse(listOf())
            }

        val indicatorsObservable = subService.getIndicatorsObservable()
            .subscribeOn(Schedulers.io())
            .onErrorReturn {
                PackageIndicatorResponse()
            }

        val additionalNumberObservable = subService.getAdditionalNumber()
            .subscribeOn(Schedulers.io())
            .onErrorReturn {
                AdditionalNumbersList(null)
            }
            .flatMap { response ->
                val numbers = response.subs?.map {
                    // Only number and city are sent on for the detailed info request.
                    AdditionalNumberInfoRequest(it.number, it.city)
                }

                // The additional-numbers icon is flagged when any linked number has a low balance.
                // No numbers, or a failed info request, gives false.
                if (!numbers.isNullOrEmpty()) {
                    subService.getAdditionalNumbersInfo(numbers)
                        .flatMap { numberInfoList ->
                            Observable.fromIterable(numberInfoList)
                                .map { numberInfo ->
                                    isNumberLowBalance(numberInfo)
                                }
                                .toList()
                                .toObservable()
                        }
                        .map { booleanList ->
                            booleanList.any { it }
                        }
                        .onErrorReturn { false }
                } else {
                    Observable.just(false)
                }
            }

        // combineLatest waits until all five sources have emitted, then recomputes the whole list
        // whenever any of them emits again. Each result is inserted and reordered.
        return Observable.combineLatest(
            catalogIcons,
            subExchangeInfo,
            additionalNumberObservable,
            offerServicesList,
            indicatorsObservable,
            Function5 { icons: List<IconsResponse>,
                        subExchangeInfo: ExchangeResponse,
                        additionalNumbersIconIsVisible: Boolean,
                        offerExistResponse: OfferListResponse,
                        indicatorsResponse: PackageIndicatorResponse ->

                val updatedIcons = iconsResponseToEntity(icons).map { icon ->
                    when (icon.servName) {
                        "mynumbers" -> {
                            // Only the mynumbers and mytariff icons are changed. A missing
                            // discount becomes an empty string.
                            icon.additionalNumbersIconIsVisible = additionalNumbersIconIsVisible
                        }
                        "mytariff" -> {
                            icon.discount = indicatorsResponse.discount ?: ""
                        }
                    }
                    icon
                }

                // Availability filtering runs before stored rank and visibility are applied.
                val filterIcons = filterIconsByConditions(updatedIcons, subExchangeInfo, offerExistResponse.offers.isNotEmpty())
                optimizeIconsList(filterIcons.toMutableList())
            }
        )
            .subscribeOn(Schedulers.io())
            .doOnNext { iconList ->
                iconDao.insertAllIcons(iconList)
            }
            .observeListData(
                iconDao.getAllIcons()
                    .subscribeOn(Schedulers.io())
                    .map { optimizeIconsList(it.toMutableList()) }
            )
            .onErrorResumeNext { throwable: Throwable ->
                if (throwable is HttpException) {
                    val errorBody = throwable.response()?.errorBody()?.string()
                    val errorMessage = parseErrorDescription(errorBody)
                    Observable.error(Throwable(errorMessage))
                } else {
                    Observable.error(throwable)
                }
            }
    }

    /**
     * A balance is low when the charge date is at most seven days away and the balance does not
     * exceed the fee. With a charge 5 days ahead, balance 100.0 and abon "300", the result is
     * true; with balance 400.0 it is false. A missing tariff or charge date gives false.
     */
    private fun isNumberLowBalance(additionalNumberInfo: AdditionalNumberInfo): Boolean {
        val tariff = additionalNumberInfo.tariff ?: return false
        val chargeDate = tariff.charge_date ?: return false

        return try {

            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val chargeDateParsed = dateFormat.parse(chargeDate)
            val currentDate = Date()
            // The millisecond difference divided by one day truncates toward zero. A charge 36
            // hours ahead counts as 1 day. Past dates give zero or negative values, which also
            // count as within seven days.
            val daysLeft = (chargeDateParsed?.let { it.time - currentDate.time } ?: 0L) / (1000 * 60 * 60 * 24)

            // The fee falls back from abon_discount to abon, then to "0"; a missing balance counts
            // as 0.0.
            val tariffSum = tariff.abon_discount ?: tariff.abon ?: "0"
            val balanceValue = additionalNumberInfo.balance?.value ?: 0.0
            daysLeft <= 7 && balanceValue <= tariffSum.toDouble()
        } catch (e: ParseException) {
            false
        }
    }

    /**
     * Changes the given icons in place. Each id is looked up as a string in the RANKS and
     * VISIBILITIES JSON maps, and matching entries overwrite rank and visibility. The stored maps
     * are applied only when RANKS exists.
     */
    private fun optimizeIconsList(iconsList: MutableList<ServiceIconEntity>): List<ServiceIconEntity> {
        val ranksMap = sharedPrefs.getString("RANKS", null)
        val visibleMap = sharedPrefs.getString("VISIBILITIES", null)

        if (ranksMap != null) {
            val ranks: Map<String, Int> =
                Gson().fromJson(ranksMap, object : TypeToken<Map<String, Int>>() {}.type)
            val visibilities: Map<String, Boolean> =
                Gson().fromJson(visibleMap, object : TypeToken<Map<String, Boolean>>() {}.type)
            iconsList.forEach {
                visibilities[it.id.toString()]?.let { visibility ->
                    it.visibility = visibility
                }
                ranks[it.id.toString()]?.let { rank ->
                    it.rank = rank
                }
            }
        }

        // Only icons whose visibility equals false are removed; every other icon stays.
        iconsList.removeAll { icon ->
            icon.visibility == false
        }

        // sortedBy is stable, so icons with equal rank keep their incoming order.
        return iconsList.sortedBy { icon -> icon.rank }
    }

    private fun filterIconsByConditions(
        icons: List<ServiceIconEntity>,
        subExchangeInfo: ExchangeResponse,
        isOfferAvailable: Boolean
    ): List<ServiceIconEntity> {
        return icons.filter { icon ->
            when {
                // exchangemin and offer icons are dropped only when they are not primary and the
                // matching service is unavailable; primary ones always stay.
                icon.servName == "exchangemin" && !icon.primary && !subExchangeInfo.available -> false
                icon.servName == "offer" && !icon.primary && !isOfferAvailable -> false
                else -> true
            }
        }
    }

    /**
     * Uses an empty list as the remote source. Empty lists are filtered out, so that list reaches
     * the caller only through the timeout or error fallback, which skips the filter. Otherwise the
     * caller gets the first non-empty stored list.
     */
    private fun getServiceIconsFromDb(): Observable<List<ServiceIconEntity>> {
        return Observable.just(listOf<ServiceIconEntity>())
            .observeListData(
                iconDao.getAllIcons()
                    .subscribeOn(Schedulers.io())
                    .map { icons ->
                        optimizeIconsList(icons.toMutableList())
                    }
            )
    }

    /**
     * Same choice as getAboutTariff: a forced refresh clears the media table first, otherwise only
     * stored media are read.
     */
    override fun getBannersMedia(forceRefresh: Boolean): Observable<List<MediaEntity>> {
        return when {
            forceRefresh -> {
                mediaDao.deleteAllMedia()
                    .subscribeOn(Schedulers.io())
                    .andThen(getBannersMediaFromNetworkAndUpdateDb())
            }
            else -> getBannersMediaFromDb()
        }
    }

    /**
     * Each collection makes one suspending call on the IO dispatcher and emits its single mapped
     * result; exceptions reach the collector.
     */
    override fun getSalesServices(): Flow<List<SalesService>> {
        return flow {
            val response = authService.getSalesServices().toExternal()
            emit(response)
        }.flowOn(Dispatchers.IO)
    }

    override fun getStories(): Flow<List<Story>> {
        return flow {
            // Same pattern: one call per collection, mapped with toExternal.
            val response = subService.getStories()
            emit(response.toExternal())
        }.flowOn(Dispatchers.IO)
    }

    override fun viewStory(id: Int): Flow<StoryViewed> {
        return flow {
            // Marks the story with this id through the service and emits the mapped reply once per
            // collection.
            val response = subService.viewStory(id)
            emit(response.toExternal())
        }.flowOn(Dispatchers.IO)
    }

    override fun getIndicators(): Flow<PackageIndicator> {
        return flow {
            // A single snapshot per collection; unlike getIndicatorsObservable, failures here are
            // not replaced by defaults.
            val response = subService.getIndicators()
            emit(response.toExternal())
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Builds banner media from four named banners. Keeps only active media and tags each item with
     * the banner it came from. Then sorts the media and stores them.
     */
    private fun getBannersMediaFromNetworkAndUpdateDb(): Observable<List<MediaEntity>> {
        // The region stored by getMainInfo; 0 when it has not been stored yet.
        val regionId = sharedPrefs.getInt("region", 0)
        val bannersName = listOf(
            MAIN_BANNER,
            MAIN_BANNER_LOYALTY,
            MAIN_OBMENGB,
            MAIN_STAT
        )
        return authService.getBanners(regionId, null, null, true)
            .map { banners ->
                val filteredBanners = banners.filter { banner ->
                    banner.name in bannersName
                }
                val list = mutableListOf<MainPageMedia>()
                filteredBanners.forEach { banner ->
                    val updatedMedia = banner.media?.filter { it.active }?.map { media ->
                        media.apply {
                            // The flags are set on the response objects themselves via apply,
                            // before they are mapped to entities. Exactly one flag is true, except
                            // for main_banner, where all three are false.
                            when (banner.name) {
                                MAIN_BANNER -> {
                                    isLoyalty = false
                                    isObmen = false
                                    isStat = false
                                }
                                MAIN_BANNER_LOYALTY -> {
                                    isLoyalty = true
                                    isObmen = false
                                    isStat = false
                                }
                                MAIN_OBMENGB -> {
                                    isLoyalty = false
                                    isObmen = true
                                    isStat = false
                                }
                                MAIN_STAT -> {
                                    isLoyalty = false
                                    isObmen = false
                                    isStat = true
                                }
                            }
                        }
                    }
                    // Banners without media add nothing.
                    list.addAll(updatedMedia.orEmpty())
                }
                // Sorted by ascending rank, with ties by descending id. Ranks 1, 1, 2 with ids 5,
                // 9, 3 come out as ids 9, 5, 3.
                mainPageMediaToEntity(
                    list.sortedWith(
                        compareBy<MainPageMedia> { it.rank }
                            .thenByDescending { it.id }
                    )
                )
            }
            .doOnNext { mediaList ->
                mediaDao.insertAllMedia(mediaList)
            }
            .subscribeOn(Schedulers.io())
            .observeListData(
                mediaDao.getAllMedia()
                    .subscribeOn(Schedulers.io())
            )
            .onErrorResumeNext { throwable: Throwable ->
                if (throwable is HttpException) {
                    val errorBody = throwable.response()?.errorBody()?.string()
                    val errorMessage = parseErrorDescription(errorBody)
                    Observable.error(Throwable(errorMessage))
                } else {
                    Observable.error(throwable)
                }
            }
    }

    private fun getBannersMediaFromDb(): Observable<List<MediaEntity>> {
        return Observable.just(listOf<MediaEntity>())
            .observeListData(
                mediaDao.getAllMedia()
                    .subscribeOn(Schedulers.io())
            )
    }

    // Emits the first non-empty list from the database, then from this (remote) source;
    // falls back to the remote source on timeout or error.
    private fun <T> Observable<List<T>>.observeListData(db: Observable<List<T>>): Observable<List<T>> {
        // Subscribes to the database and then the remote source in order. A SocketTimeoutException
        // resubscribes the whole concat. The 100 ms timeout applies to each gap between items,
        // including the wait for the first. On timeout or any other error, the remote source is
        // subscribed again without the emptiness filter.
        return Observable.concat(db, this)
            .subscribeOn(Schedulers.io())
            .retry { throwable ->
                throwable is SocketTimeoutException
            }
            .filter { list ->
                list.isNotEmpty()
            }
            .timeout(100, TimeUnit.MILLISECONDS)
            .onErrorResumeNext(this)
            .firstElement()
            .toObservable()
    }

    // Same as observeListData, for non-empty maps.
    private fun <K, V> Observable<Map<K, V>>.observeMapData(db: Observable<Map<K, V>>): Observable<Map<K, V>> {
        return Observable.concat(db, this)
            .subscribeOn(Schedulers.io())
            .retry { throwable ->
                throwable is SocketTimeoutException
            }
            .filter { map ->
                map.isNotEmpty()
            }
            .timeout(100, TimeUnit.MILLISECONDS)
            .onErrorResumeNext(this)
            .firstElement()
            .toObservable()
    }

    // Emits the first item from the database, then from this (remote) source;
    // falls back to the remote source on timeout or error.
    private fun <T> Observable<T>.observeData(db: Observable<T>): Observable<T> {
        // There is no emptiness filter here, so whatever the database emits first is returned.
        return Observable.concat(db, this)
            .subscribeOn(Schedulers.io())
            .retry { throwable ->
                throwable is SocketTimeoutException
            }
            .timeout(100, TimeUnit.MILLISECONDS)
            .onErrorResumeNext(this)
            .firstElement()
            .toObservable()
    }
    
    /**
     * Banner names accepted by getBannersMediaFromNetworkAndUpdateDb, and the system value matched
     * in getMainPopUp.
     */
    companion object {
        private const val ANDROID = "ANDROID"
        private const val MAIN_BANNER = "main_banner"
        private const val MAIN_BANNER_LOYALTY = "main_banner_loyalty"
        private const val MAIN_OBMENGB = "main_obmengb"
        private const val MAIN_STAT = "main_stat"
    }
}
