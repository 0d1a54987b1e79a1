package ru.zalsavan.motiv.app.autopayment.models

/**
 * A saved autopayment edit; the answer carries no data, so one shared instance stands for it.
 */
object AutopaymentEdit
