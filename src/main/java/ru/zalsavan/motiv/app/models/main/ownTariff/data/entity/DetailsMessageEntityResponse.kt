/*
 * Describes a JSON node read by Gson that can contain nested nodes of the same type.
 */
package ru.zalsavan.motiv.app.models.main.ownTariff.data.entity

import com.google.gson.annotations.SerializedName

/**
 * including holds child nodes of this same class, so parsing recurses into a tree; an absent key
 * leaves it null.
 */
data class DetailsMessageEntityResponse(
    @SerializedName("type") val type: String?,
    @SerializedName("param") val param: String,
    @SerializedName("value") val value: String,
    @SerializedName("including") val including: List<DetailsMessageEntityResponse>?
)
