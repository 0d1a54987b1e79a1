/*
 * Banner record with rank, path and optional link; only the three nullable flags can change after
 * creation, and they default to false.
 */
package ru.zalsavan.motiv.app.db.entities

data class MediaEntity(
    val id: Int,
    val bannerName: String,
    val rank: Int,
    val path: String,
    val link: String? = null,
    val active: Boolean,
    var isLoyalty: Boolean? = false,
    var isObmen: Boolean? = false,
    var isStat: Boolean? = false
)
