/*
 * Attribute shape filled by Gson, where number and the additional_categories list may be absent
 * from the JSON and stay null.
 */
package ru.zalsavan.motiv.app.models.catalogTariff

import com.google.gson.annotations.SerializedName

data class AttributeX(
    val id: Int,
    val name: String,
    val system_name: String,
    val unit: String,
    val value: String,
    val number: Int? = null,
    @SerializedName("additional_categories")
    val additionalCategories: List<Category>? = null
)
