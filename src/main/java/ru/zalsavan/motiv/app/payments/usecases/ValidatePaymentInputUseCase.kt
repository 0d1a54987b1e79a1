/*
 * Checks a phone number and sum against acquiring limits, returning error flags together with the
 * limits so the caller can show the allowed range.
 */
package ru.zalsavan.motiv.app.payments.usecases

import javax.inject.Inject

import ru.zalsavan.motiv.app.payments.data.models.AcquiringLimits

class ValidatePaymentInputUseCase @Inject constructor() {

    data class ValidationResult(
        val isBadNumber: Boolean,
        val isBadSum: Boolean,
        val minSum: Int,
        val sum: Int?,
        val maxSum: Int,
    )

    fun execute(
        phoneDigits: String,
        sum: Int?,
        limits: AcquiringLimits,
        abonAmount: Int,
    ): ValidationResult {
        /**
         * Exactly ten digits pass; 9 or 11 digits both fail.
         */
        val isBadNumber = phoneDigits.length != 10

        /**
         * Null counts as 0; sum 500 with abonAmount 300 gives 800.
         */
        val newSum = (sum ?: 0) + abonAmount
        /**
         * Null, below the minimum, above the total max, or above it once abonAmount is added all
         * mark the sum bad.
         */
        val isBadSum =
            sum == null ||
            sum < limits.paymentMinSum ||
            newSum > limits.paymentTotalMaxSum ||
            sum > limits.paymentTotalMaxSum

        return ValidationResult(
            isBadNumber = isBadNumber,
            isBadSum = isBadSum,
            minSum = limits.paymentMinSum,
            sum = sum,
            maxSum = limits.paymentTotalMaxSum,
        )
    }
}
