/*
 * Implements the autopayment repository over the injected subscriber service: each method wraps
 * one service call in a cold flow, converts the reply with toExternal and emits it once, running
 * on the IO dispatcher.
 */
package ru.zalsavan.motiv.app.repository.autopayment

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import ru.zalsavan.motiv.app.api.SubscriberServices
import ru.zalsavan.motiv.app.autopayment.models.Autopayment
import ru.zalsavan.motiv.app.autopayment.models.AutopaymentEdit
import ru.zalsavan.motiv.app.autopayment.models.AutopaymentInfo
import ru.zalsavan.motiv.app.autopayment.utils.toExternal
import ru.zalsavan.motiv.app.autopayment.utils.toNetwork

@Singleton
class AutopaymentRepositoryImpl @Inject constructor(
    val subService: SubscriberServices
) : AutopaymentRepository {

    override fun getAutopaymentInfo(): Flow<List<AutopaymentInfo>> {
        return flow {
            val response = subService.getAutopaymentInfo()
            emit(response.toExternal())
        }.flowOn(Dispatchers.IO)
    }

    override fun editAutoPayment(autopayment: Autopayment): Flow<AutopaymentEdit> {
        // Nothing is sent until the flow is collected, and each new collection repeats the edit
        // request; a failing call is thrown to the collector.
        return flow {
            val response = subService.autopaymentEdit(autopayment.toNetwork())
            emit(response.toExternal())
        }.flowOn(Dispatchers.IO)
    }
}
