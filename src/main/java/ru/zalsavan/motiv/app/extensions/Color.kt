package ru.zalsavan.motiv.app.extensions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * The colour as "#RRGGBB" for CSS; alpha is dropped. Color(0xFF1C1C1E) gives "#1C1C1E".
 */
fun Color.toHex(): String = String.format("#%06X", toArgb() and 0xFFFFFF)
