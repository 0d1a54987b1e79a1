/*
 * Groups five named text styles so chat components can pass them as one value.
 */
package ru.zalsavan.motiv.app.chat.components

import androidx.compose.ui.text.TextStyle

data class ExtendedTypography(
    val body: TextStyle,
    val title: TextStyle,
    val bodyWhite: TextStyle,
    val bodyOrange: TextStyle,
    val titleSmall: TextStyle
)
