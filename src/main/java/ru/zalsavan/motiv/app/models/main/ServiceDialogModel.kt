package ru.zalsavan.motiv.app.models.main

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the service confirmation dialog shows and sends: the service, its prices, the date, whether
 * it is switched on (true) or off, and the charging period. Parcelable for the dialog's arguments.
 */
@Parcelize
data class ServiceDialogModel(
    val id: String? = null,
    val serviceName: String? = null,
    val activPrice: String? = null,
    val price: String? = null,
    val description: String? = null,
    val subFee: String? = null,
    val date: String? = null,
    val isServiceOnOff: Boolean = false,
    val period: String? = null
) : Parcelable
