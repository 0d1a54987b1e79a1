package com.pririnor.pririnor_sdk.domain.entities

/**
 * @property payload the payload of button
 * @property color the color of button
 * @property url the url of button
 * @property text the text of button
 */
data class Button(
    val type: String,
    val text: String,
    val color: String? = null,
    val url: String? = null,
    val payload: String? = null,
)
