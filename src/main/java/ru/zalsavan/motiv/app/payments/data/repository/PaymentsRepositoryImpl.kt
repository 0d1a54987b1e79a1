/*
 * Loads payment data from the subscriber service and starts payments, with each public method
 * switching to the IO dispatcher before calling the service. loadReplenishMainData merges this
 * month's acquiring limits with the balance and fee response. makePayment builds a request body
 * for the chosen method and returns either a URL to open or an error result instead of throwing.
 * Phone numbers are reduced to digits before every service call. The limits response is turned
 * into the domain model by the private mapper at the end.
 */
package ru.zalsavan.motiv.app.payments.data.repository

import java.util.Calendar
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import ru.zalsavan.motiv.app.api.SubscriberServices
import ru.zalsavan.motiv.app.extensions.errorResponse
import ru.zalsavan.motiv.app.extensions.onlyDigitsFromPhoneNumber
import ru.zalsavan.motiv.app.models.main.additionalNumbers.AdditionalNumbersList
import ru.zalsavan.motiv.app.models.main.replenish.AcquirePaymentBody
import ru.zalsavan.motiv.app.models.main.replenish.AcquiringLimitsResponse
import ru.zalsavan.motiv.app.payments.data.models.AcquiringLimits
import ru.zalsavan.motiv.app.payments.data.models.PaymentMethodDomain
import ru.zalsavan.motiv.app.payments.data.models.PaymentRequest
import ru.zalsavan.motiv.app.payments.data.models.PaymentResult
import ru.zalsavan.motiv.app.payments.data.models.RecommendedAmountResponse
import ru.zalsavan.motiv.app.payments.data.models.ReplenishMainData
import ru.zalsavan.motiv.app.utils.TimeUtils

@Singleton
class PaymentsRepositoryImpl @Inject constructor(
    private val subService: SubscriberServices
) : PaymentsRepository {
    override suspend fun loadReplenishMainData(
        regionId: Int,
        phone: String
    ): ReplenishMainData = withContext(Dispatchers.IO) {
        // Unlike the balance call below, a failure here is not caught, so the whole load fails.
        val limits = getAcquiringLimitsFor(regionId, phone)
        // A failed balance request leaves balance and abon empty instead of failing the whole load
        val balanceResponse = runCatching { getRecommendedAmount(phone) }.getOrNull()
        val balance = balanceResponse?.balance
        // An empty or "0" fee becomes null so no fee is reported; for example, "0" gives null and
        // "350" stays "350".
        val abon = balanceResponse?.abon?.takeIf { it.isNotEmpty() && it != "0" }
        ReplenishMainData(
            limits = limits,
            balance = balance,
            subscriptionFee = abon
        )
    }

    override suspend fun getAcquiringLimitsFor(regionId: Int, phone: String): AcquiringLimits = withContext(Dispatchers.IO) {
        // The range runs from day 1 of the current month to now, so a call on day 17 asks for days
        // 1 through 17.
        val startCalendar = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }
        val startDate = TimeUtils.dateToString(startCalendar)
        val endCalendar = Calendar.getInstance()
        val endDate = TimeUtils.dateToString(endCalendar)
        // Dates are first written as dd.MM.yyyy and then converted to yyyy-MM-dd; the not-null
        // assertions throw if a conversion returns null, and that error reaches the caller.
        val response = subService.getAcquiringLimitsSuspend(
            regionId,
            phone.onlyDigitsFromPhoneNumber,
            TimeUtils.changeFormat(startDate, "dd.MM.yyyy", "yyyy-MM-dd")!!,
            TimeUtils.changeFormat(endDate, "dd.MM.yyyy", "yyyy-MM-dd")!!
        )
        response.toDomain()
    }

    override suspend fun makePayment(request: PaymentRequest): PaymentResult = withContext(Dispatchers.IO) {
        try {
            val normalizedPhone = request.phone.onlyDigitsFromPhoneNumber
            when (request.method) {
                PaymentMethodDomain.CARD -> {
                    // Card payments send the sum multiplied by 100, so a sum of 150 is sent as
                    // 15000, while the SBP branch sends the sum unscaled.
                    val body = AcquirePaymentBody(
                        number = normalizedPhone,
                        payment_sum = (request.sum * 100).toString(),
                        forward_url = "https://app.example/deeplink/trueyes",
                        error_url = "https://app.example/deeplink/falseno",
                        mode_view = "MOBILE",
                        auto_payment = request.isAutoPayment,
                        min_sum = request.minSum
                    )
                    PaymentResult.OpenUrl(subService.acquirePaymentSuspend(body).form_url)
                }
                PaymentMethodDomain.SBP, PaymentMethodDomain.SBP_WEBVIEW -> PaymentResult.OpenUrl(
                    subService.acquirePaymentSBPSuspend(
                        AcquirePaymentBody(
                            number = normalizedPhone,
                            payment_sum = request.sum.toString(),
                            forward_url = null,
                            error_url = null,
                            mode_view = "MOBILE"
                        )
                    ).form_url
                )
                else -> PaymentResult.Error("Неподдерживаемый способ оплаты")
            }
        } catch (t: Throwable) {
            // For HTTP failures the description is read from the parsed error body; otherwise the
            // exception message is used, and a null from either falls back to the fixed text.
            val msg = if (t is HttpException) {
                t.errorResponse.errorDescription
            } else {
                t.message
            } ?: "Ошибка"
            PaymentResult.Error(msg)
        }
    }

    /**
     * Also called by loadReplenishMainData, where its failure is swallowed.
     */
    override suspend fun getRecommendedAmount(phone: String): RecommendedAmountResponse = withContext(Dispatchers.IO) {
        subService.getRecommendedAmount(phone.onlyDigitsFromPhoneNumber)
    }

    override suspend fun getAdditionalNumbers(): AdditionalNumbersList = withContext(Dispatchers.IO) {
        subService.getAdditionalNumbers()
    }
}

/**
 * A null list of payment method codes becomes an empty list, and the fee amount is converted with
 * toInt.
 */
private fun AcquiringLimitsResponse.toDomain(): AcquiringLimits = AcquiringLimits(
    paymentMinSum = this.paymentMinSum,
    paymentInitialSum = this.paymentInitialSum,
    paymentAbonAmount = this.paymentAbonAmount.toInt(),
    paymentTotalMaxSum = this.paymentTotalMaxSum,
    paymentMethodCodes = this.paymentMethod ?: emptyList(),
    paymentSumVariants = this.paymentSumVariants
)
