/*
 * Holds an id and name, plus an optional codeword flag and info text.
 */
package ru.zalsavan.motiv.app.models.main

data class StatusX(
    val id: Int,
    val name: String,
    val codeword: Boolean?,
    val info_text: String?
)
