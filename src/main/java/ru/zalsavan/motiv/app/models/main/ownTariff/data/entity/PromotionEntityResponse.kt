/*
 * Gson fills this from promotion JSON, mapping snake_case keys such as save_price to properties;
 * category is the only property typed as nullable.
 */
package ru.zalsavan.motiv.app.models.main.ownTariff.data.entity

import com.google.gson.annotations.SerializedName

data class PromotionEntityResponse(
    @SerializedName("category") val category: String?,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String,
    @SerializedName("priority") val priority: Int,
    @SerializedName("applied") val applied: Boolean,
    @SerializedName("save_price") val savePrice: Boolean
)
