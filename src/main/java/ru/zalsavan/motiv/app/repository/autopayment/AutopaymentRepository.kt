/*
 * Declares autopayment data access: one flow lists autopayment info, another submits an
 * autopayment edit and yields the edit result.
 */
package ru.zalsavan.motiv.app.repository.autopayment

import kotlinx.coroutines.flow.Flow
import ru.zalsavan.motiv.app.autopayment.models.Autopayment
import ru.zalsavan.motiv.app.autopayment.models.AutopaymentEdit
import ru.zalsavan.motiv.app.autopayment.models.AutopaymentInfo

interface AutopaymentRepository {
    fun getAutopaymentInfo(): Flow<List<AutopaymentInfo>>
    fun editAutoPayment(autopayment: Autopayment): Flow<AutopaymentEdit>
}
