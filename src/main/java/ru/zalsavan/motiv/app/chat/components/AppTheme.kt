/*
 * Exposes the chat theme's extended text styles to composables.
 */
package ru.zalsavan.motiv.app.chat.components

import androidx.compose.runtime.Composable

object AppTheme {
    val typography: ExtendedTypography
        @Composable
        get() = LocalExtendedTypography.current
}
