/*
 * Gson model of a named category that carries its list of options.
 */
package ru.zalsavan.motiv.app.models.main.ownTariff.data.entity

import com.google.gson.annotations.SerializedName

data class CategoriesEntityResponse(
    @SerializedName("name")
    val name: String,
    @SerializedName("options")
    val options: List<CategoriesOptionsEntityResponse>
)
