/*
 * Banner entry whose fields are all nullable; media defaults to an empty list.
 */
package ru.zalsavan.motiv.app.models.main

data class BannersResponse(
    val id: Int?,
    val name: String?,
    val media: List<MainPageMedia>? = listOf()
)
