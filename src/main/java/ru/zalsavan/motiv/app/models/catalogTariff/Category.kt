/*
 * Number and name pair, where Gson reads the name from the JSON key category.
 */
package ru.zalsavan.motiv.app.models.catalogTariff

import com.google.gson.annotations.SerializedName

data class Category(
    val number: Int,
    @SerializedName("category")
    val categoryName: String
)
