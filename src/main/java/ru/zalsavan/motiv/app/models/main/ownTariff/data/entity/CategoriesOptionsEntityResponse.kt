package ru.zalsavan.motiv.app.models.main.ownTariff.data.entity

import com.google.gson.annotations.SerializedName

/**
 * An option listed in a category of the tariff builder: its type code and name.
 */
data class CategoriesOptionsEntityResponse(
    @SerializedName("type")
    val type: String,
    @SerializedName("name")
    val name: String
)
