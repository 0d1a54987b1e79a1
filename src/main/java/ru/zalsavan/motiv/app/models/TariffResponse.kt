/*
 * Bundles a tariff with its option list, status and roaming fields; options and tariff are the
 * only non-null properties.
 */
package ru.zalsavan.motiv.app.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TariffResponse (
    val charge_date: String?,
    val options: List<Option>,
    val tariff: Tariff,
    val status_id: String?,
    val roaming_type: String?,
    val notice_roaming: String?,
    val roaming_description: String?
) : Parcelable
