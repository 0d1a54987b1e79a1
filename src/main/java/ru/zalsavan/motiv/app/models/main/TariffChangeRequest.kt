/*
 * Request body carrying a tariff id as a string, plus an optional alternative option.
 */
package ru.zalsavan.motiv.app.models.main

import com.google.gson.annotations.SerializedName

data class TariffChangeRequest(val id: String,
                               @SerializedName("alternative_option")
                               val alternativeOption: String? = null)
