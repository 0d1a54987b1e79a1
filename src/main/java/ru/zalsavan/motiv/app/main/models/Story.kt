/*
 * Plain story record with no Gson annotations; looked and requiresToken may stay null.
 */
package ru.zalsavan.motiv.app.main.models

data class Story(
    val id: Int,
    val name: String,
    val rank: Int,
    val path: String,
    val looked: Boolean? = null,
    val link: String,
    val requiresToken: Boolean? = null
)
