/*
 * Region data for Gson; linkAppeals reads the link_appeals JSON key.
 */
package ru.zalsavan.motiv.app.models

import com.google.gson.annotations.SerializedName

data class Region(
    val id: Int,
    val name: String,
    @SerializedName("link_appeals")
    val linkAppeals: String? = null
)
