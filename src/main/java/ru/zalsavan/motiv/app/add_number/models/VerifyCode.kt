package ru.zalsavan.motiv.app.add_number.models

/**
 * A confirmed SMS code; the answer carries no data, so one shared instance stands for it.
 */
object VerifyCode
