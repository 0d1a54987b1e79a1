/*
 * Carries one tariff; @Parcelize generates its Parcelable code for passing in Bundles.
 */
package ru.zalsavan.motiv.app.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Tariff (
    val id: Int,
    val constructor: Constructor?,
    val name: String,
    val abon_sum: String?
) : Parcelable
