/*
 * Exposes cashback data and service actions as flows. Each flow performs its network calls on the
 * IO dispatcher and emits once. getCashback combines four subscriber calls: connected services,
 * services offered on the tariff, cashback settings and remains. It derives three flags from these
 * and attaches amounts when a matching remain exists.
 */
package ru.zalsavan.motiv.app.repository.cashback

import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import ru.zalsavan.motiv.app.api.AuthServices
import ru.zalsavan.motiv.app.api.SubscriberServices
import ru.zalsavan.motiv.app.cashback.models.Cashback
import ru.zalsavan.motiv.app.cashback.models.FAQ
import ru.zalsavan.motiv.app.cashback.models.ServiceStatus
import ru.zalsavan.motiv.app.cashback.utils.toExternal
import ru.zalsavan.motiv.app.cashback.utils.toExternalFAQ

class CashbackRepositoryImpl @Inject constructor(
  private val authService: AuthServices,
  private val subService: SubscriberServices,
) : CashbackRepository {

  override fun getBannerPath(regionId: Int?): Flow<String> = flow {

    // Takes the first path of the first media entry and emits an empty string when either list is
    // empty or the path is null.
    val path = authService.getMedia(
      regionId = regionId,
      systemName = CASHBACK_TYPE,
      active = true,
    ).firstOrNull()?.media?.firstOrNull()?.path.orEmpty()

    emit(path)
  }.flowOn(Dispatchers.IO)

  override fun getCashback(): Flow<Cashback> = flow {

    val services = subService.getServices().map { it.id }.toSet()

    // A null notAvailableOnTariff counts as available, so only an explicit true excludes a
    // service.
    val cashbackServicesAvailable = subService.getAllServices()
      .filterNot { it.notAvailableOnTariff == true }
      .map { it.id }
      .toSet()

    val response = subService.getCashback()
    // A failed remains call is swallowed, so the cashback is still emitted, just without amounts.
    val remains = try {
      subService.getRemains()
    } catch (e: Exception) {
      emptyList()
    }

    val cashbackId = response.cashbackId
    val remainId = response.remainsId
    val chargeRest = response.chargeRest

    val isActive = cashbackId in services
    // Requesting is allowed only while cashback is connected and chargeRest is null.
    val isRequestAllow = chargeRest == null && isActive
    // For example, a connected service with a non-null chargeRest allows deactivation if the
    // tariff offers it.
    val isDeactivateAllow = !isRequestAllow && cashbackId in cashbackServicesAvailable

    // Remains are matched by their service id against remainsId; with no match the plain
    // conversion below is used.
    val cashback = remains
      .firstOrNull { remain -> remain.services?.id == remainId }
      ?.let { remain ->

        // Amounts are divided by 1024 and rounded up to two decimals
        val totalAmount = BigDecimal.valueOf(remain.total_amount / 1024.0)
          .setScale(2, RoundingMode.UP).toDouble()
        // Example: 1000 / 1024 = 0.9765625, which rounds UP to 0.98.
        val remainAmount = BigDecimal.valueOf(remain.rest_amount / 1024.0)
          .setScale(2, RoundingMode.UP).toDouble()

        response.toExternal(
          isCashbackEnabled = isActive,
          isCashbackEnabledButNotFound = isRequestAllow,
          isCashbackAvailable = isDeactivateAllow,
          totalAmount = totalAmount,
          restAmount = remainAmount,
          dueDate = remain.due_date,
          serviceName = remain.services?.name
        )

      } ?: response.toExternal(
      isCashbackEnabled = isActive,
      isCashbackEnabledButNotFound = isRequestAllow,
      isCashbackAvailable = isDeactivateAllow,
    )

    emit(cashback)
  }.flowOn(Dispatchers.IO)

  override fun activateService(serviceId: Int): Flow<ServiceStatus> = flow {
    // The API takes the service id as a string, so the Int is converted.
    val status = subService.activateService(serviceId = serviceId.toString()).toExternal()
    emit(status)
  }.flowOn(Dispatchers.IO)

  override fun disableService(serviceId: Int): Flow<ServiceStatus> = flow {
    val status = subService.disableService(serviceId = serviceId.toString()).toExternal()
    emit(status)
  }.flowOn(Dispatchers.IO)

  override fun getFAQList(
    regionId: Int?,
    questionId: Int?,
    systemName: String?,
  ): Flow<List<FAQ>> = flow {

    val faqList = authService.getFAQ(regionId, questionId, systemName)
      .toExternalFAQ()

    emit(faqList)
  }.flowOn(Dispatchers.IO)

  companion object {
    // Used as the systemName filter when fetching banner media.
    private const val CASHBACK_TYPE = "cashback"
  }
}
