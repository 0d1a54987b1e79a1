package ru.zalsavan.motiv.app.models.main

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Charging interval of a service, an id with its display name (the same shape as Status).
 */
@Parcelize
data class Interval(
    val id: Int,
    val name: String
) : Parcelable
