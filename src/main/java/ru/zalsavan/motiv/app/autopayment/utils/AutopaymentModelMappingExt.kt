/*
 * Converts autopayment models between the network and app layers. msisdn becomes phoneNumber and
 * level becomes minLevel on the way in; null sums and levels pass through unchanged. On the way
 * out, minLevel becomes level again.
 */
package ru.zalsavan.motiv.app.autopayment.utils

import ru.zalsavan.motiv.app.autopayment.models.Autopayment
import ru.zalsavan.motiv.app.autopayment.models.AutopaymentEdit
import ru.zalsavan.motiv.app.autopayment.models.AutopaymentInfo
import ru.zalsavan.motiv.app.autopayment.models.AutopaymentInfoResponse
import ru.zalsavan.motiv.app.autopayment.models.AutopaymentRequest

/**
 * Keeps list order and size.
 */
fun List<AutopaymentInfoResponse>.toExternal(): List<AutopaymentInfo> =
    map { AutopaymentInfo(phoneNumber = it.msisdn, sum = it.sum, minLevel = it.level) }

/**
 * Maps the empty (Unit) answer of an edit to the AutopaymentEdit singleton.
 */
fun Unit.toExternal(): AutopaymentEdit = AutopaymentEdit

/**
 * For example, Autopayment(sum = 300, minLevel = 100) becomes AutopaymentRequest(sum = 300, level
 * = 100), which is sent as autopay_sum and autopay_level.
 */
fun Autopayment.toNetwork(): AutopaymentRequest = AutopaymentRequest(sum = sum, level = minLevel)
