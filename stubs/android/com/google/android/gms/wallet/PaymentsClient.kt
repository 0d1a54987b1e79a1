/*
 * Stand-in for Google Pay's PaymentsClient (play-services-wallet, not served here). There is no
 * Google Pay behind it, so it takes no payment: every loadPaymentData task fails with a cancelled
 * status (payment not completed). Test hook: a test may set completedPaymentForTest (the payment
 * data JSON) to get a successful task instead, and must set it back to null; app code never sets it.
 */
package com.google.android.gms.wallet

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class PaymentsClient {

    /**
     * Ignores the request, so every request gets the same task.
     */
    fun loadPaymentData(request: PaymentDataRequest): Task<PaymentData> =
        completedPaymentForTest?.let { Tasks.forResult(PaymentData(it)) }
            ?: Tasks.forException(ApiException(Status(CommonStatusCodes.CANCELED)))

    companion object {
        /** Test hook only (see the top of this file). */
        @JvmStatic
        var completedPaymentForTest: String? = null
    }
}
